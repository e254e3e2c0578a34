package com.xdlm.basemodule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.xdlm.basemodule.widget.LoadingDialog;

/**
 * Stand-in for the maker's base module activity (not published): sets the content view, then calls
 * init(), initView() and initData() in that order; offers the loading view, status bar colours and
 * back-press-twice-to-exit.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;
    private LoadingDialog loadingDialog;
    private int backToExit;
    private long lastBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentLayout();
        init();
        initView();
        initData();
    }

    protected void setContentLayout() {
        setContentView(getContentView());
    }

    public int getContentView() {
        return 0;
    }

    public abstract void init();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    public abstract LinearLayoutCompat getBannerAdBox();

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void setStatusBarTextColor(boolean dark) {
        int flags = getWindow().getDecorView().getSystemUiVisibility();
        flags = dark ? flags | 0x2000 : flags & ~0x2000;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /** Back must be pressed this many times within two seconds to leave. */
    public void setBackToExit(int times) {
        backToExit = times;
    }

    @Override
    public void onBackPressed() {
        if (backToExit > 1) {
            long now = System.currentTimeMillis();
            if (now - lastBack > 2000) {
                lastBack = now;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        super.onBackPressed();
    }

    public void showLoadView() {
        showLoadView("加载中...");
    }

    public void showLoadView(String message) {
        runOnMain(() -> {
            if (isFinishing()) return;
            if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage(message);
            loadingDialog.show();
        });
    }

    public void hideLoadView() {
        runOnMain(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        });
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
