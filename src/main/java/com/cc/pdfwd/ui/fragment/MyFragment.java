/*
 * Builds the profile screen, where taps on its rows open the feedback, about, agreement and
 * privacy pages, the app's market listing and an ad screen. Clearing the cache follows a fixed
 * order. A confirm dialog leads to an interstitial ad and then the loading view. The clearCache
 * runnable then runs on a new thread and messages the handler, which toasts on success and hides
 * the loading view. Each onResume calls UpdateLogin to redraw the avatar, name and ID from
 * SharedPrefUtil, and paySwitch decides whether login state matters.
 */
package com.cc.pdfwd.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.CacheDataManager;
import com.cc.pdfwd.Utils.Dialog.DialogToolClass;
import com.cc.pdfwd.databinding.FragmentMyBinding;
import com.cc.pdfwd.ui.activity.home.AboutActivity;
import com.cc.pdfwd.ui.activity.home.YhxyFanKuiDetailActivity;
import com.cc.pdfwd.ui.activity.home.YhxyWebShowActivity;
import com.xdlm.ad.AdHelp;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.BaseViewBindingFragment;
import com.xdlm.basemodule.utils.GlideUtils;
import com.xdlm.basemodule.utils.LogUtils;
import com.xdlm.basemodule.utils.MarketManager;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.widget.OnMultiAdClickListener;

public class MyFragment extends BaseViewBindingFragment<FragmentMyBinding> {


    /**
     * Built with no looper argument, so it handles messages on the thread that constructs the
     * fragment. The worker thread in clearCache posts here, so the toast and hideLoadView run on
     * that thread rather than on the worker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only clearCache sends messages: 0 once the cache size reads as zero, 1 when some
            // remains. The loading view goes in both cases.
            if (msg.what == 0) {
                Toast.makeText(getActivity(), "清理完成", Toast.LENGTH_SHORT).show();
            }
            hideLoadView();
        }
    };

    @Override
    public void init(View view) {
        binding.animFeedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, YhxyFanKuiDetailActivity.class));
            }
        });

        binding.aboutLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, AboutActivity.class));
            }
        });

        // The agreement and privacy rows open the same web screen and differ only in the title and
        // the URL that BaseConstants returns.
        binding.userAgreement.setOnClickListener(v -> YhxyWebShowActivity.start(mActivity, "用户协议", BaseConstants.getYHXY()));
        binding.privacyPolicy.setOnClickListener(v -> YhxyWebShowActivity.start(mActivity, "隐私政策", BaseConstants.getYSZC()));
        binding.animEmptyCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dialog buttons first show an interstitial ad through AdHelp.showCp, whose
                // close callback only logs. Clearing starts only on agree.
                DialogToolClass.netWorkErrorDialog(mActivity, "是否清除缓存", "取消", "确定", new DialogToolClass.onDeleteDialogClickListener() {
                    @Override
                    public void onAgree() {
                        AdHelp.showCp(mActivity, () -> LogUtils.showLog("关闭插屏"));
                        showLoadView("正在清理缓存");
                        // Clearing runs off the UI thread. The loading view stays up until the
                        // handler receives its message.
                        new Thread(new clearCache()).start();
                    }

                    @Override
                    public void onCancel() {
                        AdHelp.showCp(mActivity, () -> LogUtils.showLog("关闭插屏"));
                    }
                });

            }
        });

        binding.animScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a market page for this app's own package name.
                MarketManager.toAutoMarket(mActivity, mActivity.getPackageName());
            }
        });

        binding.advLayout.setOnClickListener(new OnMultiAdClickListener(mActivity) {
            @Override
            public void onMultiClick(View v) {
                AdHelp.openStyleAdActivity(mContext);
            }
        });

    }

    /**
     * 添加清理缓存的线程
     */

    class clearCache implements Runnable {

        @Override
        public void run() {
            // Steps run in order: clear, wait 3000 ms so the loading view shows for at least three
            // seconds, then read the size again. Any exception ends the run without sending a
            // message to the handler.
            try {
                CacheDataManager.clearAllCache(getActivity());
                Thread.sleep(3000);
                // Message 0 is sent when the reported size string starts with "0", else message 1.
                if (CacheDataManager.getTotalCacheSize(getActivity()).startsWith("0")) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header each time the fragment resumes, so login details saved to
        // SharedPrefUtil while another screen was open appear on return.
        UpdateLogin();
    }

    /**
     * With paySwitch on, a logged-in user gets their image (head_icon when empty), their name (the
     * app name when empty) and a visible ID. A logged-out user gets head_icon, the login prompt
     * and a hidden ID. With paySwitch off, login state is ignored: the ID row shows, the title is
     * the app name, and the avatar is not touched here.
     */
    private void UpdateLogin() {
        if (SharedPrefUtil.getBoolean("paySwitch")){
            if (SharedPrefUtil.getLoginInfo().isLogin()) {
                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getImg())) {
                    GlideUtils.loadCircleBitmap(mContext, R.mipmap.head_icon, binding.ivLogin);
                } else {
                    GlideUtils.loadCircleBitmap(mContext, SharedPrefUtil.getLoginInfo().getImg(), binding.ivLogin);
                }

                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getUserName())) {
                    binding.tvLogin.setText(getString(R.string.app_name));
                } else {
                    binding.tvLogin.setText(SharedPrefUtil.getLoginInfo().getUserName());
                }
                binding.tvUserId.setText("ID："+SharedPrefUtil.getLoginInfo().getUserAlia());
                binding.tvUserId.setVisibility(View.VISIBLE);
            } else {
                GlideUtils.loadCircleBitmap(mContext, R.mipmap.head_icon, binding.ivLogin);
                binding.tvLogin.setText("登录/注册");
                binding.tvUserId.setVisibility(View.GONE);
            }
        }else {
            binding.tvUserId.setVisibility(View.VISIBLE);
            binding.tvUserId.setText("ID："+SharedPrefUtil.getLoginInfo().getUserAlia());
            binding.tvLogin.setText(getString(R.string.app_name));
        }
    }
}
