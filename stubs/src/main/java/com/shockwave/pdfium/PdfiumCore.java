package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for PdfiumAndroid (its engine is native code that cannot load here): opens and renders
 * pages through pdfbox-android's renderer.
 */
public class PdfiumCore {
    public PdfiumCore(Context context) {
        PDFBoxResourceLoader.init(context.getApplicationContext());
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return new PdfDocument(PDDocument.load(new FileInputStream(fd.getFileDescriptor())));
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    public long openPage(PdfDocument doc, int index) {
        // Returns the index and loads nothing, while PdfiumAndroid opens the page natively here.
        return index;
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        // This works without openPage, while PdfiumAndroid gives 0 for an unopened page.
        return (int) box(doc, index).getWidth();
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) box(doc, index).getHeight();
    }

    private static PDRectangle box(PdfDocument doc, int index) {
        return doc.document.getPage(index).getMediaBox();
    }

    /** Draws the page scaled into the bitmap's (x, y, width, height) area on white. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int index, int x, int y, int width, int height) {
        try {
            float scale = width / box(doc, index).getWidth();
            Bitmap page = new PDFRenderer(doc.document).renderImage(index, scale);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(Bitmap.createScaledBitmap(page, width, height, true), x, y, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
        }
    }
}
