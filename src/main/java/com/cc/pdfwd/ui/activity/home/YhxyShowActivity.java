/*
 * Shows a remote HTML document as styled text. The title and URL come from the intent extras that
 * start sets. The page is downloaded into the cache directory under the title's name, read back,
 * stripped of its head, header, script and style blocks and inline style attributes, and rendered
 * into a TextView through Html.fromHtml. The loading view shown before the download is hidden when
 * the download callback finishes.
 */
package com.cc.pdfwd.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.xdlm.basemodule.BaseActivity;
import com.xdlm.basemodule.utils.DownloadUtils;
import com.xdlm.basemodule.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class YhxyShowActivity extends BaseActivity {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, YhxyShowActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void init() {

        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);


        TextView tvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.imgBtnBack).setOnClickListener(imgBtnBackV -> onBackPressed());

        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        showLoadView();
        TextView textView = findViewById(R.id.textView);

        String url = getIntent().getStringExtra("url");
        // The file name comes from the title; for example, a title of 隐私政策 gives <cache
        // dir>/隐私政策.html.
        String savePath = getCacheDir().getAbsolutePath() + File.separator + title + ".html";

        DownloadUtils.DownloadSet downloadSet = new DownloadUtils.DownloadSet(url, savePath);

        DownloadUtils.downloadFile(downloadSet, new DownloadUtils.DownloadCallback() {
            @Override
            public void complete(boolean result, String msg, File file, DownloadUtils.DownloadSet downloadSet) {
                LogUtils.showLog(title + "下载结果：" + msg);
                // On a failed download nothing is rendered and the text view stays empty; only the
                // log records msg.
                if (result) {
                    // The file is read and the view is set inside this block, which runOnUiThread
                    // runs on the UI thread.
                    runOnUiThread(() -> {
                        try {
                            String s = DownloadUtils.inputStream2String(new FileInputStream(downloadSet.getSavePath()));

                            // These patterns are non-greedy. With DOTALL, "." crosses line
                            // breaks, so blocks over several lines are removed too.
                            // The opening tags must also have no attributes to match.
                            s = s.replaceAll("(?s)<head>.*?</head>", "");
                            s = s.replaceAll("(?s)<header>.*?</header>", "");
                            s = s.replaceAll("(?s)<script>.*?</script>", "");
                            s = s.replaceAll("(?s)<style>.*?</style>", "");
                            // Removes inline style attributes anywhere in the text; for example,
                            // <p style="color:red"> becomes <p >. Without DOTALL, a value that
                            // spans a line break is left in place.
                            s = s.replaceAll("style=\".*?\"", "");

                            // Logs at most the first 1000 characters; Math.min keeps shorter text
                            // from going out of range.
                            LogUtils.showLog(s.substring(0, Math.min(s.length(), 1000)));

                            textView.setText(Html.fromHtml(s));

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    });
                }
                // Runs whether or not the download succeeded, so the loading view is cleared in
                // both cases.
                hideLoadView();
            }

            @Override
            public void progress(int progress) {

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
        return R.layout.act_yhxy_show;
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }
}
