/*
 * Runs Tesseract through Tess4J on the bitmap; unlike OcrLite, the context, output and maxSideLen
 * are ignored.
 */
package com.benjaminwan.ocrlibrary;

import android.content.Context;
import android.graphics.Bitmap;

import net.sourceforge.tess4j.Tesseract;

import java.awt.image.BufferedImage;
import java.io.File;

/**
 * Stand-in for OcrLite (native, not served): hands the bitmap on to Tesseract through Tess4J, with
 * Debian's tesseract-ocr data (Simplified Chinese and English).
 */
public class OcrEngine {
    private static final String[] TESSDATA = {"/usr/share/tesseract-ocr/5/tessdata", "/usr/share/tesseract-ocr/4.00/tessdata", "/usr/share/tessdata"};
    private boolean doAngle = true;

    public OcrEngine(Context context) {
    }

    public void setDoAngle(boolean doAngle) {
        this.doAngle = doAngle;
    }

    /** Recognises the text of input; output and maxSideLen are kept for the caller's form. */
    public OcrResult detect(Bitmap input, Bitmap output, int maxSideLen) {
        int w = input.getWidth(), h = input.getHeight();
        int[] pixels = new int[w * h];
        input.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        Tesseract tesseract = new Tesseract();
        for (String dir : TESSDATA) {
            if (new File(dir, "chi_sim.traineddata").isFile()) {
                tesseract.setDatapath(dir);
                break;
            }
        }
        tesseract.setLanguage("chi_sim+eng");
        tesseract.setPageSegMode(doAngle ? 1 : 3);
        try {
            return new OcrResult(tesseract.doOCR(image).trim());
        } catch (Exception e) {
            return new OcrResult("");
        }
    }
}
