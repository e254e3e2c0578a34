/*
 * Shows a rename dialog with one text field. As the user types, a character counter and a clear
 * button follow the text. The cancel and confirm views call the subclass's onClickCancel or
 * onClickDetermine before dismissing, and since the back key does not close the dialog, one of
 * those two views ends it.
 */
package com.cc.pdfwd.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cc.pdfwd.R;
import com.cc.pdfwd.databinding.PopupRenameBinding;
import com.xdlm.basemodule.utils.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 文件重命名
 */
public abstract class RenamePopup extends BasePopupWindow {
    //ViewBinding
    PopupRenameBinding binding;

    public RenamePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_rename);
        setBackPressEnable(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = PopupRenameBinding.bind(contentView);

        // Clearing focus and then requesting it puts the cursor in the field when the dialog
        // opens.
        binding.etSearch.clearFocus();
        binding.etSearch.requestFocus();

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                        binding.btClear.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.showToast("请输入关键词");
                    }
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the untrimmed length, so typing "report " (with a trailing
                // space) shows "7/15".
                binding.tvNumber.setText(s.toString().length()+"/15");
                // Text made only of spaces trims to empty and hides the clear button.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.btClear.setVisibility(View.VISIBLE);
                } else {
                    binding.btClear.setVisibility(View.GONE);
                }
            }
        });

        binding.btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which resets the counter to "0/15"
                // and hides this button.
                binding.etSearch.setText("");
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickCancel();
                dismiss();
            }
        });
        binding.tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is passed on exactly as typed, untrimmed and unchecked, so it may be
                // empty.
                onClickDetermine(binding.etSearch.getText().toString());
                dismiss();
            }
        });
    }

    //点击取消
    public abstract void onClickCancel();

    //点击确认
    public abstract void onClickDetermine(String name);
}
