/*
 * Checks the PDFs the app builds on the device by opening them with PDFBox, rendering pages at 72
 * DPI so that one pixel is one point, and probing pixels with coloured(). Image-to-PDF runs once
 * through the UI, from MainActivity to the viewer and the history table. The other image and text
 * cases go straight through WordManager.wordToPDF via the wordToPdf helper, which waits for its
 * callback. The ID-photo cases call CunZhaoHelpTwo directly and count photos per page with
 * photosPerPage.
 */
package com.cc.pdfwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;

import com.cc.pdfwd.callback.OnCompleteCallBack;
import com.cc.pdfwd.db.FileInfoHistory;
import com.cc.pdfwd.host.Host;
import com.cc.pdfwd.manager.CunZhaoHelpTwo;
import com.cc.pdfwd.manager.WordManager;
import com.cc.pdfwd.ui.activity.function.DemoPdfViewActivity;
import com.cc.pdfwd.ui.activity.function.EditWordActivity;
import com.cc.pdfwd.ui.activity.home.MainActivity;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The PDFs written on the device: image to PDF, text to PDF, and the ID-photo grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalPdfTest {
    private final Host host = new Host();

    @Test
    public void pickedImageBecomesACentredA4Page() throws Exception {
        File png = Inputs.image("DCIM/wide.png", 1200, 600, Color.RED);
        SharedPrefUtil.saveBoolean("flag", true);
        host.start(MainActivity.class, new Intent());
        host.click("ll_imgToPDF");
        // Cancelling the picker must close the screen that opened it.
        host.pick(null);
        assertTrue(host.top() instanceof MainActivity); // a cancelled picker closes its screen
        host.click("ll_imgToPDF");
        assertTrue(host.pickerWaiting());
        host.pick(png);
        assertTrue(host.top() instanceof EditWordActivity);
        // Only MainActivity and EditWordActivity remain.
        assertEquals(2, host.stack.size()); // the picker's screen closed
        host.click("start_conversion_layout");
        host.settle(1000);
        assertTrue(host.top() instanceof DemoPdfViewActivity);
        List<FileInfoHistory> rows = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("图片转PDF", rows.get(0).getFileType());
        // The conversion leaves its image cache folder under PrintDownload/pdfSave.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PrintDownload/pdfSave/ImageCache_LuBan").isDirectory());
        try (PDDocument doc = PDDocument.load(new File(rows.get(0).getFilePath()))) {
            assertEquals(1, doc.getNumberOfPages());
            PDRectangle box = doc.getPage(0).getMediaBox();
            // Sizes are in points; 0.5 allows for float rounding.
            assertEquals(CunZhaoHelpTwo.Build.a4Width, box.getWidth(), 0.5);
            assertEquals(CunZhaoHelpTwo.Build.a4Height, box.getHeight(), 0.5);
            BufferedImage page = new PDFRenderer(doc).renderImageWithDPI(0, 72);
            int w = page.getWidth(), h = page.getHeight();
            // 1200 x 600 fitted to the width: 1168 high, from 1099 down.
            assertEquals(0xFF0000, page.getRGB(w / 2, h / 2) & 0xFFFFFF);
            // The last painted row is 1099 + 1168 - 1 = 2266. Probes sit one pixel inside each
            // edge and two outside, so anti-aliased edge rows decide nothing.
            assertTrue(coloured(page, w / 2, 1100) && coloured(page, w / 2, 2265));
            assertTrue(!coloured(page, w / 2, 1097) && !coloured(page, w / 2, 2268));
        }

        File broken = new File(Environment.getExternalStorageDirectory(), "DCIM/broken.png");
        // Bytes that are not an image make the conversion fail.
        java.nio.file.Files.write(broken.toPath(), "not an image".getBytes());
        host.back();
        host.click("ll_imgToPDF");
        host.pick(broken);
        host.click("start_conversion_layout");
        host.settle(1000);
        assertEquals("转换失败,请稍后再试！", ShadowToast.getTextOfLatestToast());
        // A failed conversion adds no history row.
        assertEquals(1, MyApplication.daoSession.getFileInfoHistoryDao().loadAll().size());
    }

    @Test
    public void tallImageIsFittedToThePageHeightAndCentredAcross() throws Exception {
        File png = Inputs.image("DCIM/tall.png", 300, 1200, Color.BLUE);
        // Goes straight through wordToPDF with a bare activity, skipping the UI.
        try (PDDocument doc = PDDocument.load(wordToPdf(Robolectric.buildActivity(Activity.class).setup().get(), png))) {
            BufferedImage page = new PDFRenderer(doc).renderImageWithDPI(0, 72);
            int h = page.getHeight();
            // 300 x 1200 fitted to the height: 841 wide, from 748 across.
            assertTrue(coloured(page, 749, h / 2) && coloured(page, 1587, h / 2));
            assertTrue(!coloured(page, 746, h / 2) && !coloured(page, 1590, h / 2));
            // Rows 1 and h - 2 are painted, so the picture spans the full page height.
            assertTrue(coloured(page, 1000, 1) && coloured(page, 1000, h - 2));
        }
    }

    @Test
    public void textFileBecomesAPdfOfItsTextInEachCharset() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String charset : Arrays.asList("UTF-8", "UTF-16LE", "GBK")) {
            File txt = new File(Environment.getExternalStorageDirectory(), "Documents/notes-" + charset + ".txt");
            txt.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(txt)) {
                // Only the UTF-16LE file gets a byte-order mark; UTF-8 and GBK are written without
                // one.
                if (charset.equals("UTF-16LE")) out.write(new byte[]{(byte) 0xFF, (byte) 0xFE});
                out.write("会议纪要 Meeting notes\n第二行".getBytes(Charset.forName(charset)));
            }
            try (PDDocument doc = PDDocument.load(wordToPdf(activity, txt))) {
                String text = new PDFTextStripper().getText(doc);
                // Both lines, CJK text included, must come back in the text extracted from the
                // PDF.
                assertTrue(charset + ": " + text, text.contains("会议纪要 Meeting notes") && text.contains("第二行"));
            }
        }
    }

    @Test
    public void idPhotoFillsTheTurnedPageAndCopiesRunOverPages() throws Exception {
        File red = Inputs.image("DCIM/red.png", 300, 420, Color.RED);
        File blue = Inputs.image("DCIM/blue.png", 300, 420, Color.BLUE);
        AtomicReference<String> result = new AtomicReference<>();
        // The activity is built but not set up. The result is read right after the call, so
        // onComplete is expected to have run by then.
        CunZhaoHelpTwo.Img2PdfTwo(Robolectric.buildActivity(Activity.class).get(), red.getPath(), new CunZhaoHelpTwo.Build(),
                new com.cc.pdfwd.callback.FileSearchCallBackTwo<String>() {
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onComplete(String s) {
                        result.set(s);
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
        // 7 x 7 photos fit the A4 page; turned, 10 x 5 do, so the page is turned.
        assertEquals(Arrays.asList(50), photosPerPage(result.get(), CunZhaoHelpTwo.Build.a4Height, CunZhaoHelpTwo.Build.a4Width));

        // Two photos with 30 copies each make 60 on portrait pages. The first page holds 49 (7 x
        // 7) and the other 60 - 49 = 11 spill onto the second, so copies run on across photos and
        // pages.
        String path = CunZhaoHelpTwo.Img2PdfTwo(Arrays.asList(new CunZhaoHelpTwo.ImageConfig(red.getPath(), 30),
                new CunZhaoHelpTwo.ImageConfig(blue.getPath(), 30)), new CunZhaoHelpTwo.Build());
        assertEquals(Arrays.asList(49, 11), photosPerPage(path, CunZhaoHelpTwo.Build.a4Width, CunZhaoHelpTwo.Build.a4Height));
    }

    /** The PDF WordManager.wordToPDF writes from the file (a failure gives a path that does not exist). */
    private File wordToPdf(Activity activity, File source) {
        AtomicReference<String> result = new AtomicReference<>("failed");
        WordManager.wordToPDF(activity, source.getPath(), new OnCompleteCallBack<String>() {
            @Override
            public void onComplete(String path) {
                result.set(path);
            }

            @Override
            public void onFailed(String msg) {
            }
        });
        // Lets the background conversion finish and call back before the path is read.
        host.settle(500);
        return new File(result.get());
    }

    /** Counts the photos on each page: the top-left corners of coloured rectangles. */
    private static List<Integer> photosPerPage(String pdf, int width, int height) throws Exception {
        List<Integer> counts = new java.util.ArrayList<>();
        try (PDDocument doc = PDDocument.load(new File(pdf))) {
            for (int p = 0; p < doc.getNumberOfPages(); p++) {
                // Every page must have the expected size, which also tells a turned page from an
                // upright one.
                assertEquals(width, doc.getPage(p).getMediaBox().getWidth(), 0.5);
                assertEquals(height, doc.getPage(p).getMediaBox().getHeight(), 0.5);
                BufferedImage image = new PDFRenderer(doc).renderImageWithDPI(p, 72);
                int count = 0;
                // Loops start at 1 so each pixel has a left and an upper neighbour. A corner is a
                // coloured pixel with neither neighbour coloured, so photos touching without a gap
                // would count as one.
                for (int y = 1; y < image.getHeight(); y++) {
                    for (int x = 1; x < image.getWidth(); x++) {
                        if (coloured(image, x, y) && !coloured(image, x - 1, y) && !coloured(image, x, y - 1)) count++;
                    }
                }
                counts.add(count);
            }
        }
        return counts;
    }

    private static boolean coloured(BufferedImage image, int x, int y) {
        int rgb = image.getRGB(x, y);
        // A pixel is coloured when R + G + B is below 500. Pure red or blue sums to 255 and white
        // to 765, so pale anti-aliased edges stay out.
        return ((rgb >> 16) & 0xFF) + ((rgb >> 8) & 0xFF) + (rgb & 0xFF) < 500;
    }
}
