package com.xdlm.basemodule;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/** Stand-in for the maker's base module: loads getUrl() into the page's WebView with progress. */
public abstract class BaseWebViewActivity extends BaseActivity {
    protected WebView webView;

    public abstract int getWebViewId();

    public abstract int getProgressBarId();

    public abstract String getUrl();

    @Override
    public void init() {
        webView = findViewById(getWebViewId());
        ProgressBar progressBar = findViewById(getProgressBarId());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(getUrl());
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
