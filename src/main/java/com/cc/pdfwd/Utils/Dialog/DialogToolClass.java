/*
 * Builds the app's three modal dialogs from view bindings on the AlphaDialog style. Each dialog
 * closes only through one of its two buttons, which first dismiss it and then call onAgree or
 * onCancel on the caller's listener. The agreement dialog also builds its message with two
 * tappable links that open the agreement page, using a title and an address from BaseConstants.
 */
package com.cc.pdfwd.Utils.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.cc.pdfwd.R;
import com.cc.pdfwd.databinding.DialogNetworkErrorBinding;
import com.cc.pdfwd.databinding.DialogStoragePublicBinding;
import com.cc.pdfwd.databinding.DialogUserLayout1Binding;
import com.cc.pdfwd.ui.activity.home.YhxyShowActivity;
import com.xdlm.basemodule.BaseConstants;

/**
 * 公共弹窗：用户协议、存储权限说明、确认提示。
 */
public class DialogToolClass {

    /**
     * Callback for the two buttons of every dialog here; it runs after the dialog has been
     * dismissed.
     */
    public interface onDeleteDialogClickListener {
        void onAgree();

        void onCancel();
    }

    private static Dialog dialog(Activity activity, View content) {
        Dialog dialog = new Dialog(activity, R.style.AlphaDialog);
        dialog.setContentView(content);
        // Not cancelable, so back presses and outside taps don't close it; only the buttons do.
        dialog.setCancelable(false);
        return dialog;
    }

    /** 用户协议与隐私政策弹窗：两处链接打开对应页面。 */
    public static void agreement_Dialog(Activity activity, onDeleteDialogClickListener listener) {
        DialogUserLayout1Binding binding = DialogUserLayout1Binding.inflate(activity.getLayoutInflater());
        Dialog dialog = dialog(activity, binding.getRoot());
        String name = activity.getString(R.string.app_name);
        // The message is built in order: greeting, first link, "和", second link, closing sentence.
        // Each link's span covers exactly the characters that link appended.
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + name + "！请您仔细阅读");
        link(text, activity, "《用户协议》", "用户协议", BaseConstants.getYHXY());
        text.append("和");
        link(text, activity, "《隐私政策》", "隐私政策", BaseConstants.getYSZC());
        text.append("，同意后开始使用我们的服务。");
        binding.tvContent.setText(text);
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the links would
        // be plain text.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvUserAgree.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onAgree();
        });
        binding.tvUserCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel();
        });
        dialog.show();
    }

    /**
     * Appends label at the end of text and marks only that range as clickable. If text is 20
     * characters long, the six-character label 《用户协议》 takes 20 to 26. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps later appends such as "和" out of the link.
     */
    private static void link(SpannableStringBuilder text, Activity activity, String label, String title, String url) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // title and url are captured per call, so each span opens its own page.
                YhxyShowActivity.start(activity, title, url);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** 存储权限说明弹窗。 */
    public static void StorageDialog(Activity activity, onDeleteDialogClickListener listener) {
        DialogStoragePublicBinding binding = DialogStoragePublicBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = dialog(activity, binding.getRoot());
        binding.animStorageAgree.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onAgree();
        });
        binding.animStorageCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel();
        });
        dialog.show();
    }

    /** 确认提示弹窗：内容、取消与确定按钮的文字由调用方给出。 */
    public static void netWorkErrorDialog(Activity activity, String content, String cancel, String agree, onDeleteDialogClickListener listener) {
        DialogNetworkErrorBinding binding = DialogNetworkErrorBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = dialog(activity, binding.getRoot());
        binding.dialogToolContent.setText(content);
        binding.tvDeleteCancel.setText(cancel);
        binding.tvDeleteAgree.setText(agree);
        binding.tvDeleteAgree.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onAgree();
        });
        binding.tvDeleteCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel();
        });
        dialog.show();
    }
}
