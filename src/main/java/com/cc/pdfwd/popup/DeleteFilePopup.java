/*
 * Shows a confirm-delete dialog built from popup_delete that the back key does not close. The
 * cancel view only dismisses it. The confirm view calls the subclass's onClickDelete and then
 * dismisses, so the deletion itself is left to whoever creates the popup.
 */
package com.cc.pdfwd.popup;

import android.content.Context;
import android.view.View;

import com.cc.pdfwd.R;
import com.cc.pdfwd.databinding.PopupDeleteBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * 删除文件
 */
public abstract class DeleteFilePopup extends BasePopupWindow {
    //ViewBinding
    PopupDeleteBinding binding;

    public DeleteFilePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_delete);
        setBackPressEnable(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = PopupDeleteBinding.bind(contentView);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the subclass acts while the popup is still
                // showing.
                onClickDelete();
                dismiss();
            }
        });
    }

    //点击确认
    public abstract void onClickDelete();
}
