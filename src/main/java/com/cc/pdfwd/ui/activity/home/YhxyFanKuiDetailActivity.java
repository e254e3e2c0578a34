/*
 * Collects a feedback message and a contact detail and posts them as a form. submit validates the
 * fields, fills a new FanKuiInfo and sends message 102 to mHandler. The handler calls submitInfo,
 * whose OkHttp callback reports back by sending 200 or 404 to the same handler, and that shows a
 * thank-you dialog or a retry dialog. The screen also copies the contact from
 * BaseConstants.getKfWx and calls LazyUtils.openWx, dials BaseConstants.getKfTell, and recolours
 * the submit button as the message field fills or empties.
 */
package com.cc.pdfwd.ui.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.hjq.shape.view.ShapeTextView;
import com.xdlm.basemodule.BaseActivity;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.http.HttpUtil;
import com.xdlm.basemodule.utils.LazyUtils;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.utils.ToastUtil;
import com.xdlm.basemodule.widget.ExitDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YhxyFanKuiDetailActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, YhxyFanKuiDetailActivity.class));
    }

    private ShapeTextView btnSubmit;
    private EditText etMessage, etCall;
    private FanKuiInfo fanKuiInfo = null;

    /**
     * Holds the values submitInfo posts. submit sets message and call, and the other fields keep
     * the defaults shown here.
     */
    private static class FanKuiInfo {
        String xinghao = "";
        int type = 1;
        String message = "";
        ArrayList<String> imgs = new ArrayList<>();
        String call = "";
    }

    @Override
    public void init() {

        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);



        findViewById(R.id.btn_main_left).setOnClickListener(view -> {
            onBackPressed();
        });

        TextView tvMessageLength = findViewById(R.id.tvMessageLength);
        etMessage = findViewById(R.id.etMessage);
        etCall = findViewById(R.id.etCall);
        View llCallWx = findViewById(R.id.llCallWx);
        View llCall = findViewById(R.id.llCall);

        llCallWx.setOnClickListener(view -> {
            LazyUtils.copy(mContext, BaseConstants.getKfWx());
            LazyUtils.openWx(mContext);
            ToastUtil.showToast("客服微信已复制至剪切板");
        });

        llCall.setOnClickListener(view -> {
            LazyUtils.cell(mContext, BaseConstants.getKfTell());
        });

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();

            }
        });
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over 500; for example, 37 characters shows
                // (37/500). It counts the untrimmed text, while submit trims before its empty
                // check.
                tvMessageLength.setText("(" + editable.toString().length() + "/500)");

                // Only the colours change here. The button stays clickable when the field is
                // empty, and submit's own check rejects an empty message.
                if (editable.toString().length() > 0) {
                    btnSubmit.getShapeDrawableBuilder()
                            .setSolidColor(Color.parseColor("#1ABBA9"))
                            .intoBackground();
                    btnSubmit.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    btnSubmit.getShapeDrawableBuilder()
                            .setSolidColor(Color.parseColor("#F0F0F0"))
                            .intoBackground();
                    btnSubmit.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
    }

    private final WeakReference<Activity> weakReference = new WeakReference<>(this);
    /**
     * Created while the activity is being constructed, so it handles messages on that thread's
     * looper, and OkHttp's background callbacks reach the UI through it. The codes are: 100 and
     * 101 show and hide a progress text, 102 starts submitInfo, 200 means success and 404 means
     * failure.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the activity is finishing, messages are dropped, so a reply that arrives after
            // the screen is left shows no dialog.
            if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                Context context = weakReference.get();
                if (msg.what == 100) {
                    showLoadView("正在处理第" + msg.obj + "张图片");
                }
                else if (msg.what == 101) {
                    hideLoadView();
                }
                else if (msg.what == 102) {
                    submitInfo();
                }
                else if (msg.what == 200) { //提交成功
                    hideLoadView();
                    ExitDialog dialog = new ExitDialog(context);
                    dialog.getTvMessage().setText("非常感谢您的支持，我们会尽快处理。");
                    dialog.getTvBtnExit().setVisibility(View.GONE);
                    dialog.getTvBtnCancel().setText("确定");
                    dialog.getTvBtnCancel().setOnClickListener(view -> {
                        dialog.dismiss();
                        finish();
                    });
                    dialog.show();
                }
                else if (msg.what == 404) { //提交失败
                    hideLoadView();
                    ExitDialog dialog = new ExitDialog(context);
                    dialog.getTvMessage().setText("网络异常，是否重新提交？");
                    dialog.getTvBtnExit().setOnClickListener(view -> {
                        dialog.dismiss();
                        finish();
                    });
                    dialog.getTvBtnCancel().setText("确定");
                    dialog.getTvBtnCancel().setOnClickListener(view -> {
                        dialog.dismiss();
                        // The retry resends the fanKuiInfo built by the last submit, not what the
                        // fields hold now.
                        submitInfo();
                    });
                    dialog.show();
                }
            }
        }
    };

    /**
     * Each call replaces fanKuiInfo. The message is trimmed, so "  hi " is stored as "hi", while
     * the contact text is checked and stored as typed, without trimming.
     */
    private void submit() {
        fanKuiInfo = new FanKuiInfo();
        String msg = etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showToast("请详细描述您要反馈的问题");
            return;
        }
        fanKuiInfo.message = msg;
        if (TextUtils.isEmpty(etCall.getText().toString())) {
            ToastUtil.showToast("请输入联系方式");
            return;
        }
        fanKuiInfo.call = etCall.getText().toString();
        // submitInfo runs later, when the handler processes 102.
        mHandler.sendEmptyMessage(102);
    }


    private void submitInfo() {
        // This progress text stays up until the 200 or 404 branch calls hideLoadView.
        showLoadView("正在提交反馈信息");
        FormBody body = new FormBody.Builder()
                .add("versionCode", LazyUtils.getAppVersionCode(mContext) + "")
                .add("appName", getPackageName())
                .add("market", "xiaomi")
                .add("model", fanKuiInfo.xinghao)
                .add("content", fanKuiInfo.message)
                .add("type", fanKuiInfo.type + "")
                .add("contactInfo", fanKuiInfo.call)
                .add("userId", SharedPrefUtil.getLoginInfo().getUserId() + "")
                .build();
        Request request = new Request.Builder()
                .url(BaseConstants.url("https://api.example/appManage/api/users/feedback"))
                .post(body)
                .build();
        // enqueue runs the callback off the main thread, so the callback only sends handler codes
        // and never touches views.
        HttpUtil.getInstant().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mHandler.sendEmptyMessage(404);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A body that parses as a JSON object under a success status counts as success,
                // whatever its fields say. An error status or a body that is not JSON counts as
                // failure. A null body sends no message.
                if (response.body() != null) {
                    String json = response.body().string();
                    try {
                        new JSONObject(json);
                        mHandler.sendEmptyMessage(response.isSuccessful() ? 200 : 404);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(404);
                    }
                }
            }
        });
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.yhxy_act_detail;
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }
}
