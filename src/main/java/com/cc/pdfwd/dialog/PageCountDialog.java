/*
 * Centred dialog that shows a fixed layout and closes when its cancel text is tapped.
 */
package com.cc.pdfwd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.cc.pdfwd.R;

/**
 * pdf  页数不足
 */
public class PageCountDialog extends Dialog {
    private Context mContext;

    public PageCountDialog(Context context) {
        super(context, R.style.AlphaDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_page_count);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // mContext must be an Activity for this cast; the width is 8/10 of its display, e.g. 1080
        // px gives 864 px.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth() * 8 / 10;
        window.setAttributes(p);
        // Back cancels the dialog and an outside tap does not, so the cancel text and back are the
        // ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        initView();
    }

    private void initView() {
        findViewById(R.id.txt_cancel).setOnClickListener(v -> {
            dismiss();
        });
    }

}
