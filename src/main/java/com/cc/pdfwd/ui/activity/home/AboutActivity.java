/*
 * Shows the about screen: init makes the status bar transparent with dark icons, and initView
 * wires the back button, shows the app version name, and opens the user agreement and privacy
 * policy pages in YhxyWebShowActivity using URLs from BaseConstants.
 */
package com.cc.pdfwd.ui.activity.home;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.databinding.ActivityAboutBinding;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.LazyUtils;

public class AboutActivity extends BaseViewBindingActivity<ActivityAboutBinding> {

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        // Gives the base class the bannerBox container from this layout.
        return binding.bannerBox;
    }

    @Override
    protected void initView() {
        binding.btnMainLeft.setOnClickListener(view->{
            finish();
        });
        // The label is followed by "v" and the version name, so a version name of 1.2.0 shows as
        // 版本号：v1.2.0.
        binding.tvVersionName.setText("版本号：v"+ LazyUtils.getAppVersionName(AboutActivity.this));
        binding.userAgreement.setOnClickListener(view->{
            YhxyWebShowActivity.start(mActivity,"用户协议",BaseConstants.getYHXY());
        });
        binding.privacyPolicy.setOnClickListener(view->{
            YhxyWebShowActivity.start(mActivity,"隐私政策",BaseConstants.getYSZC());
        });
    }

    @Override
    protected void initData() {

    }
}
