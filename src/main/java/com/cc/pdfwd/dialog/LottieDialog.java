/*
 * Shows a centred progress dialog, 8/10 of the host Activity's width, whose message can be changed
 * while it is visible. The message from the constructor is applied in onCreate, and a default
 * waiting text is used when it is null or empty.
 */
package com.cc.pdfwd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cc.pdfwd.R;

public class LottieDialog extends Dialog {
    private Context mContext;
    private TextView txt_msg;
    private String msg;

    public LottieDialog(Context context) {
        super(context, R.style.AlphaDialog);
        this.mContext = context;
    }

    public LottieDialog(Context context, String msg) {
        super(context, R.style.AlphaDialog);
        this.mContext = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lottie);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth() * 8 / 10;
        window.setAttributes(p);
        setCanceledOnTouchOutside(false);
        // Back cancels the dialog but a tap outside does not.
        setCancelable(true);
        txt_msg = findViewById(R.id.txt_msg);

        if (TextUtils.isEmpty(msg)) {
            msg = "转换中...请耐心等待...";
        }
        txt_msg.setText(msg);
    }

    /**
     * txt_msg is only bound in onCreate, so call this after the dialog has been shown; it changes
     * the text on screen but not the stored msg.
     */
    public void setMsg(String msg) {
        txt_msg.setText(msg);
    }

}
