/*
 * Scans text by code point and reports whether any code point falls outside the XML 1.0 character
 * ranges. The text must not be null.
 */
package com.dalsaza.whds.common.utils;

public class XmlCharUtils {

    /**
     * true when text holds a character that XML 1.0 does not allow
     */
    public static boolean containsInvalidXmlChar(String text) {
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            boolean valid = c == 0x9 || c == 0xA || c == 0xD
                    || (c >= 0x20 && c <= 0xD7FF)
                    || (c >= 0xE000 && c <= 0xFFFD)
                    || (c >= 0x10000 && c <= 0x10FFFF);
            if (!valid) {
                return true;
            }
            // A surrogate pair advances i by two, so supplementary characters are checked whole. A
            // lone surrogate comes back as a value in D800–DFFF and is reported invalid.
            i += Character.charCount(c);
        }
        return false;
    }
}
