package com.zhlm.pdflibrary.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;

/**
 * Stand-in for the maker's PDF viewer: shows every page of the file, one image under another, and
 * reports the page count and the page at the top while scrolling.
 */
public class PdfView extends ScrollView {
    public interface onPdfPageChangeListener {
        void onInitiallyRendered(int pageCount);

        void onPageChanged(int page, int pageCount);
    }

    private final LinearLayout pages;
    private Handler handler;
    private onPdfPageChangeListener listener;
    private int pageCount;
    private int current = -1;

    public PdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public void initHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnPdfPageChangeListener(onPdfPageChangeListener listener) {
        this.listener = listener;
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Renders the pages at the view's width (or 720 px before layout). */
    public void loadPdf(String path, boolean fromAssets) {
        pages.removeAllViews();
        PdfiumCore core = new PdfiumCore(getContext());
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY)) {
            PdfDocument doc = core.newDocument(fd);
            pageCount = core.getPageCount(doc);
            int width = getWidth() > 0 ? getWidth() : 720;
            for (int i = 0; i < pageCount; i++) {
                int height = width * core.getPageHeightPoint(doc, i) / Math.max(1, core.getPageWidthPoint(doc, i));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                core.renderPageBitmap(doc, bitmap, i, 0, 0, width, height);
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                pages.addView(image);
            }
            core.closeDocument(doc);
        } catch (Exception e) {
            pageCount = 0;
        }
        post(() -> {
            if (listener == null) return;
            listener.onInitiallyRendered(pageCount);
            if (pageCount > 0) changed(0);
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = pages.getChildCount() - 1; i >= 0; i--) {
            if (pages.getChildAt(i).getTop() <= t) {
                changed(i);
                break;
            }
        }
    }

    private void changed(int page) {
        if (page == current || listener == null) return;
        current = page;
        Runnable r = () -> listener.onPageChanged(page, pageCount);
        if (handler != null) handler.post(r);
        else r.run();
    }
}
