package com.cc.pdfwd.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's stand-in for android.graphics.pdf.PdfDocument, which Robolectric leaves unimplemented:
 * each page is drawn into a Bitmap of the page's size (one pixel a point), and writeTo writes a PDF
 * of those pages through iText.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        if (current != null) throw new IllegalStateException("Previous page not finished!");
        current = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    /**
     * Only checks that some page is open, not that the given page is the current one as
     * PdfDocument does, so the open bitmap is kept whatever page is passed.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        if (current == null) throw new IllegalStateException("page does not belong to this document");
        infos.add(page.getInfo());
        bitmaps.add(current);
        current = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (infos.isEmpty()) throw new IllegalStateException("document has no pages");
        Document document = new Document();
        try {
            PdfWriter writer = PdfWriter.getInstance(document, out);
            writer.setCloseStream(false);
            for (int i = 0; i < infos.size(); i++) {
                Rectangle size = new Rectangle(infos.get(i).getPageWidth(), infos.get(i).getPageHeight());
                document.setPageSize(size);
                document.setMargins(0, 0, 0, 0);
                if (i == 0) document.open(); else document.newPage();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                bitmaps.get(i).compress(Bitmap.CompressFormat.PNG, 100, png);
                Image image = Image.getInstance(png.toByteArray());
                image.scaleAbsolute(size.getWidth(), size.getHeight());
                image.setAbsolutePosition(0, 0);
                document.add(image);
            }
            document.close();
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns a mutable copy, where PdfDocument returns an unmodifiable list.
     */
    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return new ArrayList<>(infos);
    }

    /**
     * Never marks the document closed, so later calls don't throw as they do on PdfDocument.
     */
    @Implementation
    protected void close() {
        bitmaps.clear();
        current = null;
    }
}
