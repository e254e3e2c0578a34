/*
 * Shows FileSelect entries as selectable rows with a type icon chosen through FileManager's name
 * checks, the name, time and printed size, and a tick image that mirrors the entry's isSelect
 * flag. The adapter never changes that flag. A tap only hands the entry and its current position
 * to the registered OnCheckClickListener, which must update the flag and refresh the row for the
 * tick to change.
 */
package com.cc.pdfwd.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.FileManager;
import com.cc.pdfwd.bean.FileSelect;
import com.cc.pdfwd.databinding.FileSelectItemBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FileSelectAdapter extends BaseQuickAdapter<FileSelect, BaseViewHolder> {
    /**
     * Replaced on each convert call, so it only refers to the row currently being bound.
     */
    FileSelectItemBinding binding;
    /**
     * Must be set through setOnCheckClickListener before a row is tapped, because the click
     * handler calls it directly.
     */
    private OnCheckClickListener mOnCheckClickListener;

    public FileSelectAdapter() {
        super(R.layout.file_select_item);
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        mOnCheckClickListener = onCheckClickListener;
    }

    public interface OnCheckClickListener {
        void onCheckClick(FileSelect fileBean, int pos);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FileSelect fileBean) {
        // Binding the recycled view and then setting every field, icon included, keeps stale
        // content from a previous entry out of the row.
        binding = FileSelectItemBinding.bind(baseViewHolder.itemView);
        // The checks run in this order and the first match picks the icon; a name that matches
        // none shows no icon, whatever the reused row showed before.
        if (FileManager.isPDF(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_pdf).into(binding.fileFormatImg);
        } else if (FileManager.isWords(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_word).into(binding.fileFormatImg);
        } else if (FileManager.isPPTs(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_ppt).into(binding.fileFormatImg);
        } else if (FileManager.isXLSs(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_xls).into(binding.fileFormatImg);
        } else if (FileManager.isTxts(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_txt).into(binding.fileFormatImg);
        } else if (FileManager.isZips(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_zip).into(binding.fileFormatImg);
        } else if (FileManager.isHtmls(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_html).into(binding.fileFormatImg);
        } else if (FileManager.isImgs(fileBean.getFileName())) {
            Glide.with(getContext()).load(R.mipmap.sy_png).into(binding.fileFormatImg);
        } else {
            Glide.with(getContext()).clear(binding.fileFormatImg);
        }
        binding.tvFileName.setText(fileBean.getFileName());
        binding.tvFileTime.setText(fileBean.getFileTime());
        binding.tvFileSize.setText(FileManager.getPrintSize(fileBean.getFileSize()));
        // Both branches set the image, since a reused row may still show the other state.
        if (fileBean.isSelect()){
            binding.ivSelect.setImageResource(R.mipmap.file_select_yes);
        }else {
            binding.ivSelect.setImageResource(R.mipmap.file_select_no);
        }
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is taken at tap time, so the index stays correct after items
                // above it were added or removed.
                mOnCheckClickListener.onCheckClick(fileBean, baseViewHolder.getLayoutPosition());
            }
        });
    }
}
