/*
 * Fills each row of the file_item list from a FileInfoHistory record: name, time, a size string
 * from FileManager.getPrintSize, and a type icon picked by the record's own extension checks. Taps
 * are not handled here. Each tap is passed, with the row's current position, to the listener given
 * through setOnCheckClickListener, which has to be set before any row is tapped.
 */
package com.cc.pdfwd.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.FileManager;
import com.cc.pdfwd.databinding.FileItemBinding;
import com.cc.pdfwd.db.FileInfoHistory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FileAdapter extends BaseQuickAdapter<FileInfoHistory, BaseViewHolder> {
    /**
     * Rebound on every convert call, so it points at whichever row was bound last and is only
     * meaningful inside convert.
     */
    FileItemBinding binding;
    /**
     * Receives row taps and stays null until setOnCheckClickListener is called.
     */
    private OnCheckClickListener mOnCheckClickListener;

    public FileAdapter() {
        super(R.layout.file_item);
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        mOnCheckClickListener = onCheckClickListener;
    }

    /**
     * Callback for a tapped row, given the record and its position in the list.
     */
    public interface OnCheckClickListener {
        void onCheckClick(FileInfoHistory fileBean, int pos);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FileInfoHistory fileBean) {
        // Binding against the recycled item view and then overwriting every field keeps nothing
        // from the row's previous record.
        binding = FileItemBinding.bind(baseViewHolder.itemView);
        binding.tvFileName.setText(fileBean.getFileName());
        binding.tvFileTime.setText(fileBean.getFileTime());
        binding.tvFileSize.setText(FileManager.getPrintSize(fileBean.getFileSize()));
        // The checks run in this order and the first match picks the icon; a name that matches
        // none shows no icon, whatever the reused row showed before.
        if (fileBean.isPDF(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_pdf).into(binding.fileFormatImg);
        } else if (fileBean.isWord(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_word).into(binding.fileFormatImg);
        } else if (fileBean.isPPT(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_ppt).into(binding.fileFormatImg);
        } else if (fileBean.isXLS(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_xls).into(binding.fileFormatImg);
        } else if (fileBean.isTxt(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_txt).into(binding.fileFormatImg);
        } else if (fileBean.isZip(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_zip).into(binding.fileFormatImg);
        } else if (fileBean.isHtml(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_html).into(binding.fileFormatImg);
        } else if (fileBean.isImg(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_png).into(binding.fileFormatImg);
        } else {
            Glide.with(getContext()).clear(binding.fileFormatImg);
        }
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so it
                // matches the current layout even if rows have moved since.
                mOnCheckClickListener.onCheckClick(fileBean, baseViewHolder.getLayoutPosition());
            }
        });
    }
}
