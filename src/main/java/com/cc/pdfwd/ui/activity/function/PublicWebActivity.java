/*
 * Shows a local file in a WebView. startAct packs a PickerBean into the intent, init builds a
 * file: URL from its path and sets the title, and initView configures and loads the WebView. Links
 * to http or https pages open in the same view, and the back key walks the WebView history before
 * closing the screen. JavaScript is turned off in onStop and back on in onResume.
 */
package com.cc.pdfwd.ui.activity.function;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.bean.PickerBean;
import com.cc.pdfwd.databinding.ActivityPublicWebBinding;
import com.xdlm.basemodule.BaseViewBindingActivity;

public class PublicWebActivity extends BaseViewBindingActivity<ActivityPublicWebBinding> {
    /**
     * URL being shown; it starts as the file: URL and is replaced by the URL of each page that
     * finishes loading.
     */
    private String webUrl;
    private PickerBean pickerBean;


    public static void startAct(Context context, PickerBean bean) {
        Intent intent = new Intent(context, PublicWebActivity.class);
        intent.putExtra("pickerBean", bean);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this,true);

        binding.btnMainLeft.setOnClickListener(view -> finish());

        pickerBean = (PickerBean) getIntent().getSerializableExtra("pickerBean");

        // For example the path /sdcard/a.html gives file:/sdcard/a.html; initView loads this
        // value, so it must be set here first.
        webUrl = "file:" + pickerBean.getFilePath();
        binding.tvTitle.setText(pickerBean.getFileName());
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    @Override
    protected void initView() {
        initWeb(webUrl);
    }

    @Override
    protected void initData() {

    }

    private WebSettings webSettings;

    private void initWeb(String url) {
        webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Cached content is used whenever present, even if expired, and the network only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Needed for the file: URL built in init to load.
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means the WebView never navigates on its own: http
                // and https pages are loaded here in the same view, and any other scheme is
                // dropped.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Log.e("TAG", "onPageFinished:" + url);
                webUrl = url;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and reappears with the current value for any later load.
                if (newProgress == 100) {
                    binding.progressHorizontal.setVisibility(View.GONE);
                } else {
                    binding.progressHorizontal.setVisibility(View.VISIBLE);
                    binding.progressHorizontal.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // Both branches load the URL unchanged, so file: and web URLs are handled alike.
        if (url.toLowerCase().startsWith("http")) {
            binding.webView.loadUrl(url);
        } else {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops scripts while the screen is hidden; onResume turns them back on.
        webSettings.setJavaScriptEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers onResume running before initWeb has created the settings.
        if (webSettings != null)
            webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only when there is none does the default
        // handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
