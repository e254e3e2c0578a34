/*
 * Lists PickerBean files in the shared file_item layout, showing an icon looked up from the
 * suffix, plus the name, time and printed size. Tapping a row opens one of two screens. Names that
 * FileManager.isPDF accepts go to MuTwoPDFActivity with the path, name, printed size and bean, and
 * every other file goes to EditWordActivity with the bean alone.
 */
package com.cc.pdfwd.adapter;

import android.view.View;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.FileManager;
import com.cc.pdfwd.bean.PickerBean;
import com.cc.pdfwd.databinding.FileItemBinding;
import com.cc.pdfwd.ui.activity.function.EditWordActivity;
import com.cc.pdfwd.ui.activity.function.MuTwoPDFActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FileConversionAdapter extends BaseQuickAdapter<PickerBean, BaseViewHolder> {
    FileItemBinding binding;

    public FileConversionAdapter() {
        super(R.layout.file_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PickerBean fileBean) {
        binding = FileItemBinding.bind(baseViewHolder.itemView);
        // The icon follows the suffix field, while the screen opened on tap follows the file name,
        // so the two can differ if suffix and name disagree.
        int icon = FileManager.getSuffixByIcon(fileBean.getSuffix());
        binding.fileFormatImg.setImageResource(icon);
        binding.tvFileName.setText(fileBean.getFileName());
        binding.tvFileTime.setText(fileBean.getFileTime());
        binding.tvFileSize.setText(FileManager.getPrintSize(fileBean.getFileSize()));
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FileManager.isPDF(fileBean.getFileName())){
                    MuTwoPDFActivity.start(getContext(),fileBean.getFilePath(),fileBean.getFileName(),FileManager.getPrintSize(fileBean.getFileSize()),fileBean);
                }else {
                    EditWordActivity.start(getContext(),fileBean);
                }
            }
        });
    }
}
