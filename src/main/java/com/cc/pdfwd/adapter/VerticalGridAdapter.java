/*
 * Shows one cell per PDF page for choosing pages. Each cell gets a one-based page number, a check
 * mark read from the Boolean at the same position in list, and a thumbnail that Pdfium renders on
 * first need and the shared PreviewUtils cache supplies after that. Taps are only reported to the
 * GridEvent, because the adapter never changes list itself; the caller updates or replaces list
 * and then notifies.
 */
package com.cc.pdfwd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.PreviewUtils;
import com.cc.pdfwd.databinding.GridItemVerticalBinding;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.util.List;

/**
 * PDF 拆分页面的缩略图网格：每页一格，显示页码与选中状态，点击交给 GridEvent。
 */
public class VerticalGridAdapter extends RecyclerView.Adapter<VerticalGridAdapter.GridHolder> {
    /**
     * Thumbnails are 240 pixels wide, and their height follows the page's aspect ratio.
     */
    private static final int THUMB_WIDTH = 240;
    private final Context context;
    private final PdfiumCore pdfiumCore;
    private final PdfDocument pdfDocument;
    private final String name;
    /**
     * The item count comes from this value, not from list, so list must hold at least totalCount
     * entries or binding throws.
     */
    private final int totalCount;
    private List<Boolean> list;
    private GridEvent gridEvent;

    public interface GridEvent {
        void onGridItemClick(int position);
    }

    public VerticalGridAdapter(Context context, PdfiumCore pdfiumCore, PdfDocument pdfDocument, String name, int totalCount, List<Boolean> list) {
        this.context = context;
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
        this.name = name;
        this.totalCount = totalCount;
        this.list = list;
    }

    public void setList(List<Boolean> list) {
        this.list = list;
    }

    public void setGridEvent(GridEvent gridEvent) {
        this.gridEvent = gridEvent;
    }

    @NonNull
    @Override
    public GridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridHolder(GridItemVerticalBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridHolder holder, int position) {
        holder.binding.tvPagenum.setText(String.valueOf(position + 1));
        holder.binding.ivCheck.setImageResource(list.get(position) ? R.mipmap.file_select_yes : R.mipmap.file_select_no);
        holder.binding.ivPage.setImageBitmap(thumbnail(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it stays right after items above this cell
            // move.
            if (gridEvent != null) gridEvent.onGridItemClick(holder.getAdapterPosition());
        });
    }

    private Bitmap thumbnail(int page) {
        // The key is the name, then "#", then the zero-based page index; for example,
        // "report.pdf#3" is the fourth page.
        String key = name + "#" + page;
        Bitmap bitmap = PreviewUtils.getInstance().getImageCache().get(key);
        if (bitmap == null) {
            // openPage must come before the size and render calls for that page.
            pdfiumCore.openPage(pdfDocument, page);
            // Uses integer math: a 612 by 792 point page gives 240 * 792 / 612 = 310 pixels high.
            // The max calls prevent division by zero and a zero-height bitmap.
            int height = THUMB_WIDTH * pdfiumCore.getPageHeightPoint(pdfDocument, page) / Math.max(1, pdfiumCore.getPageWidthPoint(pdfDocument, page));
            bitmap = Bitmap.createBitmap(THUMB_WIDTH, Math.max(1, height), Bitmap.Config.ARGB_8888);
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, page, 0, 0, THUMB_WIDTH, bitmap.getHeight());
            PreviewUtils.getInstance().getImageCache().put(key, bitmap);
        }
        return bitmap;
    }

    @Override
    public int getItemCount() {
        return totalCount;
    }

    static class GridHolder extends RecyclerView.ViewHolder {
        final GridItemVerticalBinding binding;

        GridHolder(GridItemVerticalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
