/*
 * Shows a web page on a BaseWebViewActivity screen with a title bar above it. start() puts the
 * title and URL into the launching Intent, and getUrl() and init() read them back from that
 * Intent. The base class gets the layout, WebView and progress bar ids from the getters here.
 * getBannerAdBox() returns null, so no ad container is supplied.
 */
package com.cc.pdfwd.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.xdlm.basemodule.BaseWebViewActivity;

public class YhxyWebShowActivity extends BaseWebViewActivity {
    /**
     * Both extras use the keys "title" and "url", which getUrl() and init() read back.
     */
    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, YhxyWebShowActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

    }

    @Override
    public int getWebViewId() {
        return R.id.webView;
    }

    @Override
    public int getProgressBarId() {
        return R.id.progressBar;
    }

    @Override
    public int getContentView() {
        return R.layout.yhxy_dialog_web;
    }

    @Nullable
    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;


    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void init() {
        // The base setup runs before this screen looks up tvTitle and imgBtnBack.
        super.init();
        YhxyWebShowActivity.this.setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(YhxyWebShowActivity.this, true);
        TextView textView = findViewById(R.id.tvTitle);
        View imageButton = findViewById(R.id.imgBtnBack);
        // The back arrow behaves the same as the system back key.
        imageButton.setOnClickListener(v -> onBackPressed());
        String title = getIntent().getStringExtra("title");
        textView.setText(title);
    }
}
