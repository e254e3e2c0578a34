/*
 * Writes small input files under the emulated external storage: PDFs with PDFBox, DOCX with Apache
 * POI and single-colour PNGs with Android's Bitmap. Each helper takes a path relative to the
 * storage root, creates any missing parent folders and returns the written file.
 */
package com.cc.pdfwd;

import android.graphics.Bitmap;
import android.os.Environment;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.File;
import java.io.FileOutputStream;

/** Input files the tests make under external storage. */
final class Inputs {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private Inputs() {
    }

    /** A PDF with one page for each text. */
    static File pdf(String name, String... pages) throws Exception {
        // Uses Letter size when the caller gives none.
        return pdf(name, PDRectangle.LETTER, pages);
    }

    /** A PDF with one page of that size for each text. */
    static File pdf(String name, PDRectangle size, String... pages) throws Exception {
        File pdf = new File(Environment.getExternalStorageDirectory(), name);
        pdf.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            for (String text : pages) {
                PDPage page = new PDPage(size);
                doc.addPage(page);
                // Each page's content stream is closed before the next page is added and before
                // the document is saved.
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 14);
                    // PDF coordinates start at the bottom left, so height minus 92 puts the
                    // baseline 92 points below the top edge, 72 points in from the left.
                    cs.newLineAtOffset(72, size.getHeight() - 92);
                    // Helvetica is a standard Type 1 font with a single-byte encoding, so showText
                    // rejects characters that encoding lacks, such as CJK text.
                    cs.showText(text);
                    cs.endText();
                }
            }
            doc.save(pdf);
        }
        return pdf;
    }

    static File docx(String name, String text) throws Exception {
        File docx = new File(Environment.getExternalStorageDirectory(), name);
        docx.getParentFile().mkdirs();
        // The stream and the document are closed in reverse order, after the write.
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText(text);
            doc.write(out);
        }
        return docx;
    }

    /** A PNG of one colour. */
    static File image(String name, int width, int height, int color) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
