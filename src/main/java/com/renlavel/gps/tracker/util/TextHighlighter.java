/*
 * Colours the first occurrence of a search pattern red inside a piece of text, ignoring letter
 * case. highlight lowercases both strings and finds the match with indexOfMatch under the current
 * CaseMode. It wraps the original text in a SpannableString only when a match exists;
 * setHighlightedText puts the result into a TextView.
 */
package com.renlavel.gps.tracker.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

public final class TextHighlighter {
    private StyleSpan spanStyle = new StyleSpan(Typeface.BOLD);
    private CaseMode caseMode = CaseMode.WORDS;
    /**
     * WORDS accepts a match only at the start of the text or right after a space; CHARACTERS
     * accepts one at any position.
     */
    public enum CaseMode{CHARACTERS,WORDS}

    //finds match in word. if word isn't match returns -1
    private int indexOfMatch(String whole,CharSequence match){
        if(match==null || whole==null)return -1;
        int wholeLength = whole.length();
        int matchLength = match.length();
        if(matchLength==0 || wholeLength<matchLength)return -1;
        int i,k=0;
        cLoop:for(i=0;i<=wholeLength-matchLength;i++){
            // Example in WORDS mode: for "red car" and "car", positions 1 to 3 are skipped because
            // the character before each is not a space, and the match is found at 4.
            if(caseMode==CaseMode.WORDS && i>0 && whole.charAt(i-1)!=' ')continue cLoop;
            for(k=0;k<matchLength;k++)
                if(whole.charAt(i+k)!=match.charAt(k))
                    continue cLoop;
            break;
        }
        // k equals matchLength only when the inner loop ran to its end and reached break, so any
        // other value means no position matched.
        if(k!=matchLength)return -1;
        return i;
    }

    public CharSequence highlight(CharSequence textForHighlight, CharSequence patternForHighlight){
        String lowText = textForHighlight.toString().toLowerCase();
        int start = indexOfMatch(lowText,patternForHighlight==null ? null : patternForHighlight.toString().toLowerCase());
        if (start != -1){
            SpannableString spannableString = new SpannableString(textForHighlight);
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
            // The span runs from start for the pattern's length, so the original text keeps its
            // case and only its colour changes.
            spannableString.setSpan(fcs, start, start+patternForHighlight.length(), 0);
            return spannableString;
        }else return textForHighlight;
    }

    //Sets case mode, where pattern will highlight. Words is default
    public TextHighlighter setCaseMode(CaseMode mode){
        caseMode = mode;
        return this;
    }

    public void setHighlightedText(TextView into, CharSequence text, CharSequence patternForHighlight){
        into.setText(highlight(text, patternForHighlight));
    }
}
