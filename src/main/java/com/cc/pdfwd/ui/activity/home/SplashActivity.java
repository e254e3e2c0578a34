/*
 * Runs the launch sequence. On first launch it shows an agreement dialog and stores acceptance
 * under "flag". It then fetches the remote configuration, saves the pay switch, initialises the
 * SDK and the base settings, and either lets AdHelp.showSplash take over or opens MainActivity
 * directly. The AdHelp path comes back through onActivityResult with AdHelp.REQUEST_CODE_SPLASH,
 * which also opens MainActivity. If the configuration fetch fails, a retry dialog calls init
 * again, which repeats the agreement check.
 */
package com.cc.pdfwd.ui.activity.home;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cc.pdfwd.MyApplication;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.Dialog.DialogToolClass;
import com.cc.pdfwd.databinding.ActivitySplashBinding;
import com.cc.pdfwd.http.MyHttpRetrofit;
import com.xdlm.ad.AdHelp;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.mode.BaseSetInfo;
import com.xdlm.basemodule.request.BaseObserver;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.widget.MessageDialog;

public class SplashActivity extends BaseViewBindingActivity<ActivitySplashBinding> {


    @Override
    public void init() {
        // "flag" becomes true only after the user agrees. Cancelling finishes the activity without
        // saving it, so the dialog appears again on the next launch.
        if (SharedPrefUtil.getBoolean("flag", false)) {
            startMain();
        } else {
            DialogToolClass.agreement_Dialog(this, new DialogToolClass.onDeleteDialogClickListener() {
                @Override
                public void onAgree() {
                    SharedPrefUtil.saveBoolean("flag", true);
                    startMain();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
    }

    public void startMain() {
        MyHttpRetrofit.getConfigAll(new BaseObserver<BaseSetInfo>() {
            @Override
            public void onSuccess(BaseSetInfo info) {
                // The stored value is compared before it is overwritten on the next line, so each
                // launch compares against the switch saved by the previous successful fetch.
                if (SharedPrefUtil.getBoolean("paySwitch") != info.getInfo().getInfo().isPaySwitch()) {
                    //如果支付开关有变化，则清除登录信息
                    SharedPrefUtil.outLogin();
                }
                SharedPrefUtil.saveBoolean("paySwitch", info.getInfo().getInfo().isPaySwitch());
                //初始化SDK
                MyApplication.initSdk();
                BaseConstants.initBaseSetInfo(info);
                checkUpdate();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                MessageDialog dialog = new MessageDialog(mContext);
                dialog.setTitle("温馨提示")
                        .setMessage("查询更新信息失败，请确保网络通畅后重试！")
                        .hideRightBtn()
                        .setLeftBtn("重试", view -> {
                            dialog.dismiss();
                            // Retrying goes back through init rather than startMain, so the
                            // agreement flag is read again before the next fetch.
                            init();
                        })
                        .show();
            }
        });
    }

    private void checkUpdate() {
        // A false return means showSplash started nothing, so MainActivity opens at once; when it
        // returns true, onActivityResult continues the flow.
        if (!AdHelp.showSplash(mActivity, R.mipmap.app_logo, getString(R.string.app_name))) {
            startMainActivity();
        }
    }

    public void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for the splash request opens MainActivity, whatever resultCode says.
        if (requestCode == AdHelp.REQUEST_CODE_SPLASH) {
            startMainActivity();
        }
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
