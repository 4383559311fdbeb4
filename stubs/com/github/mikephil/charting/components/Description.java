// Stand-in for MPAndroidChart 3.1.0 Description (library not served): new Description(),
// setText; the text stays readable for tests.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }
}
