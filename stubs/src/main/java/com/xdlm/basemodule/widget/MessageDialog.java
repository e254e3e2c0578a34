package com.xdlm.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the maker's base module: a title, a message and up to two buttons. */
public class MessageDialog extends Dialog {
    private final TextView title;
    private final TextView message;
    private final TextView leftBtn;
    private final TextView rightBtn;

    public MessageDialog(Context context) {
        super(context);
        LinearLayout layout = ExitDialog.panel(context);
        title = ExitDialog.text(context, layout, "");
        message = ExitDialog.text(context, layout, "");
        LinearLayout buttons = new LinearLayout(context);
        layout.addView(buttons);
        leftBtn = ExitDialog.text(context, buttons, "取消");
        rightBtn = ExitDialog.text(context, buttons, "确定");
        leftBtn.setOnClickListener(v -> dismiss());
        rightBtn.setOnClickListener(v -> dismiss());
        setContentView(layout);
        setCancelable(false);
    }

    public MessageDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public MessageDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public MessageDialog hideRightBtn() {
        rightBtn.setVisibility(View.GONE);
        return this;
    }

    public MessageDialog setLeftBtn(String text, View.OnClickListener listener) {
        leftBtn.setText(text);
        leftBtn.setOnClickListener(listener);
        return this;
    }
}
