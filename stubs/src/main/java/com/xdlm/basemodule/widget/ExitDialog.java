package com.xdlm.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the maker's base module: a message with an exit and a cancel button. */
public class ExitDialog extends Dialog {
    private final TextView tvMessage;
    private final TextView tvBtnExit;
    private final TextView tvBtnCancel;

    public ExitDialog(Context context) {
        super(context);
        LinearLayout layout = panel(context);
        tvMessage = text(context, layout, "");
        LinearLayout buttons = new LinearLayout(context);
        layout.addView(buttons);
        tvBtnExit = text(context, buttons, "退出");
        tvBtnCancel = text(context, buttons, "取消");
        tvBtnExit.setOnClickListener(v -> dismiss());
        tvBtnCancel.setOnClickListener(v -> dismiss());
        setContentView(layout);
    }

    /** The white, padded column both dialogs are laid out in. */
    static LinearLayout panel(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.setBackgroundColor(Color.WHITE);
        return layout;
    }

    static TextView text(Context context, LinearLayout parent, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(24, 24, 24, 24);
        parent.addView(view);
        return view;
    }

    public TextView getTvMessage() { return tvMessage; }
    public TextView getTvBtnExit() { return tvBtnExit; }
    public TextView getTvBtnCancel() { return tvBtnCancel; }
}
