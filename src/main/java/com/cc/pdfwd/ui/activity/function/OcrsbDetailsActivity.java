/*
 * Shows the text passed in the "name" intent extra and copies whatever the text view currently
 * displays to the system clipboard when the copy button is tapped.
 */
package com.cc.pdfwd.ui.activity.function;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.databinding.ActivityOcrsbDetailsBinding;
import com.xdlm.basemodule.BaseViewBindingActivity;

public class OcrsbDetailsActivity extends BaseViewBindingActivity<ActivityOcrsbDetailsBinding> {
    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(v -> finish());
        // The "name" extra carries the full text to display, not a file name.
        String text=getIntent().getStringExtra("name");
        binding.ocrsbDetailisText.setText(text);
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    @Override
    protected void initView() {
        //复制
        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the view's current text, not the original extra.
                copy(binding.ocrsbDetailisText.getText().toString());
            }
        });
    }
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and replaces the current clipboard contents; no confirmation is
        // shown.
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
    }
    @Override
    protected void initData() {

    }
}
