package com.shockwave.pdfium;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

/** Stand-in for PdfiumAndroid (its engine is native code that cannot load here): an open document. */
public class PdfDocument {
    final PDDocument document;

    PdfDocument(PDDocument document) {
        this.document = document;
    }
}
