/*
 * Shows a centred result dialog for a converted file at path: it prints the given message and the
 * file's parent folder, and its check button either opens the file or hands the path back to the
 * caller. The constructors only store values and the views are bound in onCreate, so setCallback
 * can be called at any time before the user taps. When open is true, a PDF goes to
 * MuTwoPDFActivity, anything else goes to EditWordActivity, and the callback receives an empty
 * string; when false, nothing is opened and the callback receives the path.
 */
package com.cc.pdfwd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.FileManager;
import com.cc.pdfwd.ui.activity.function.EditWordActivity;
import com.cc.pdfwd.ui.activity.function.MuTwoPDFActivity;
import com.xdlm.basemodule.utils.ToastUtil;

import java.io.File;

public class ConvertDialog extends Dialog {
    private Context mContext;
    private String path;
    /**
     * Default message for the two-argument constructor; the three- and four-argument constructors
     * replace it.
     */
    private String tishi = "转换成功";
    /**
     * True opens the file when check is tapped; false only returns the path through the callback.
     */
    private boolean flag = true;
    private OnCallBack onCallBack;

    public ConvertDialog(Context context, String path) {
        super(context, R.style.AlphaDialog);
        this.mContext = context;
        this.path = path;
    }

    public ConvertDialog(Context context, String path, String tishi) {
        super(context, R.style.AlphaDialog);
        this.mContext = context;
        this.path = path;
        this.tishi = tishi;
    }

    public ConvertDialog(Context context, String path, String tishi, boolean open) {
        super(context, R.style.AlphaDialog);
        this.mContext = context;
        this.path = path;
        this.tishi = tishi;
        this.flag = open;
    }

    public void setCallback(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_convert_complete);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // mContext must be an Activity, since its window manager supplies the display width; the
        // dialog takes 9/10 of it, e.g. 1080 px gives 972 px.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth() * 9 / 10;
        window.setAttributes(p);
        setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside(true), so neither back nor an outside tap
        // cancels; only the close icon or the check button dismisses the dialog.
        setCancelable(false);
        initView();
    }

    private void initView() {
        TextView txtCheck = findViewById(R.id.txt_check);
        TextView txtPath = findViewById(R.id.txt_path);
        TextView txtTs = findViewById(R.id.txt_ts);
        ImageView imgClose = findViewById(R.id.imgClose);
        txtTs.setText(tishi);

        // A missing file shows a toast and dismisses at once, and no listeners are set on the
        // buttons.
        File file = new File(path);
        if (file.exists()) {
            txtPath.setText(file.getParentFile().getAbsolutePath());
            txtCheck.setOnClickListener(view -> {
                if (flag) {
                    if (FileManager.isPDF(path)) {
                        Intent intent = new Intent(mContext, MuTwoPDFActivity.class);
                        intent.putExtra("path", path + "");
                        intent.putExtra("name", file.getName());
                        mContext.startActivity(intent);
                    } else {
                        EditWordActivity.start(mContext, path);
                    }
                    // The callback runs after dismiss, with an empty string telling the caller
                    // that the file was already opened.
                    dismiss();
                    if (onCallBack != null) {
                        onCallBack.onCallback("");
                    }
                } else {
                    dismiss();
                    if (onCallBack != null) {
                        onCallBack.onCallback(path);
                    }
                }
            });
            imgClose.setOnClickListener(view -> dismiss());
        } else {
            ToastUtil.showToast("文件不存在！");
            dismiss();
        }
    }

    public interface OnCallBack {
        void onCallback(String outputPath);
    }

}
