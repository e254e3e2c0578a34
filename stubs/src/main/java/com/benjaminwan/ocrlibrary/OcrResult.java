/*
 * Holds only the text, fewer fields than OcrLite's result.
 */
package com.benjaminwan.ocrlibrary;

/** Stand-in for OcrLite (native, not served): the recognised text. */
public class OcrResult {
    private final String strRes;

    public OcrResult(String strRes) {
        this.strRes = strRes;
    }

    public String getStrRes() {
        return strRes;
    }
}
