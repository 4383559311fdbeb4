package com.renlavel.gps.tracker.util;

import android.util.Base64;

/**
 * Decodes Base64-encoded parameter strings.
 * Splits the decoded string by "&" for multi-value extraction.
 */
public class EncodedParams {

    byte[] decoded;
    String[] parts;
    String decodedText;

    /**
     * The decoded bytes become a string in the platform default charset, which is then split on
     * "&".
     */
    public EncodedParams(String encodedString) {
        decoded = Base64.decode(encodedString, Base64.DEFAULT);
        decodedText = new String(decoded);
        parts = decodedText.split("&");
    }

    /**
     * Without any "&" this is the whole decoded text.
     */
    public String getFirstPart() {
        return parts[0];
    }
}
