/*
 * Shows a sheet of actions for one file record passed in at construction. onViewCreated fills in
 * the record's name, formatted size and time, and picks an icon by file type. It wires each action
 * area to the abstract onClickPs with a fixed code and then dismisses, leaving the subclass to
 * decide what each code does. The back key does not close the sheet, so its views are the only way
 * out.
 */
package com.cc.pdfwd.popup;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.FileManager;
import com.cc.pdfwd.databinding.FileSelectPopupBinding;
import com.cc.pdfwd.db.FileInfoHistory;

import razerdp.basepopup.BasePopupWindow;

/**
 * 文件操作选择
 */
public abstract class FileSelectPopup extends BasePopupWindow {
    //ViewBinding
    FileSelectPopupBinding binding;
    /**
     * Assigned before setContentView is called; onViewCreated reads it for the name, size, time
     * and icon.
     */
    private FileInfoHistory collectBean;

    public FileSelectPopup(Context context , FileInfoHistory collectBean) {
        super(context);
        this.collectBean = collectBean ;
        setContentView(R.layout.file_select_popup);
        setBackPressEnable(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = FileSelectPopupBinding.bind(contentView);
        binding.tvFileName.setText(collectBean.getFileName());
        binding.tvFileSize.setText(FileManager.getPrintSize(collectBean.getFileSize()));
        binding.tvFileTime.setText(collectBean.getFileTime());
        binding.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes passed to onClickPs are 1 from shareLayout, 2 from editLayout and 3 from
                // deleteLayout; the subclass maps them to actions.
                onClickPs(1);
                dismiss();
            }
        });
        binding.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPs(2);
                dismiss();
            }
        });
        binding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPs(3);
                dismiss();
            }
        });

        binding.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This area only closes the sheet and reports no code.
                dismiss();
            }
        });

        // A do-nothing listener makes the content area take its own taps, so they are consumed
        // there instead of reaching views beneath it.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The checks run in order and the first match sets the icon, so a name that two checks
        // accept gets the earlier image. If none match, fileFormatImg keeps whatever the layout
        // gives it.
        if(collectBean.isPDF(collectBean.getFileName())){
            Glide.with(getContext()).load(R.mipmap.sy_pdf).into(binding.fileFormatImg);
        }else if(collectBean.isWord(collectBean.getFileName())){
            Glide.with(getContext()).load(R.mipmap.sy_word).into(binding.fileFormatImg);
        }else if(collectBean.isPPT(collectBean.getFileName())){
            Glide.with(getContext()).load(R.mipmap.sy_ppt).into(binding.fileFormatImg);
        }else if(collectBean.isXLS(collectBean.getFileName())){
            Glide.with(getContext()).load(R.mipmap.sy_xls).into(binding.fileFormatImg);
        }else if(collectBean.isTxt(collectBean.getFileName())){
            Glide.with(getContext()).load(R.mipmap.sy_txt).into(binding.fileFormatImg);
        }else if(collectBean.isZip(collectBean.getFileName())){
            Glide.with(getContext()).load(R.mipmap.sy_zip).into(binding.fileFormatImg);
        }else if(collectBean.isHtml(collectBean.getFileName())){
            Glide.with(getContext()).load(R.mipmap.sy_html).into(binding.fileFormatImg);
        }else if(collectBean.isImg(collectBean.getFileName())){
            Glide.with(getContext()).load(R.mipmap.sy_png).into(binding.fileFormatImg);
        }
    }

    //点击确认
    public abstract void onClickPs(int ps);

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }
}
