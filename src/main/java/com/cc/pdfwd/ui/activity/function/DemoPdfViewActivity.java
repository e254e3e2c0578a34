/*
 * Shows a PDF full screen. start passes a path and a title; init sets the title and loads the path
 * into pdfView. The page listener keeps the latest page number in pageIndex.
 */
package com.cc.pdfwd.ui.activity.function;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.databinding.ActivityDemoPdfViewBinding;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.zhlm.pdflibrary.pdf.PdfView;

public class DemoPdfViewActivity extends BaseViewBindingActivity<ActivityDemoPdfViewBinding> {
    /**
     * Holds the page number that onPageChanged last reported.
     */
    private int pageIndex;
    private String currLoadPath;

    public static void start(Context context,String filePath ,String fileName){
        Intent intent = new Intent(context,DemoPdfViewActivity.class);
        intent.putExtra("path",filePath);
        intent.putExtra("name",fileName);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(v -> finish());

        currLoadPath = getIntent().getStringExtra("path");

        binding.tvTitle.setText(getIntent().getStringExtra("name"));

        // The worker thread does no loading itself. It checks that the activity isn't finishing,
        // then posts back to the UI thread, where pdfView gets a main-looper Handler and loads the
        // file. The catch covers only creating and starting the thread, so anything thrown inside
        // run() is not caught here.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String pdf = currLoadPath;
                    if (!DemoPdfViewActivity.this.isFinishing()) {
                       runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // initHandler is called before loadPdf so the view already has its
                                // Handler when loading begins; false is passed as loadPdf's second
                                // argument.
                                binding.pdfView.initHandler(new Handler(Looper.getMainLooper()));
                                binding.pdfView.loadPdf(pdf , false);
                            }
                        });
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    @Override
    protected void initView() {
        binding.pdfView.setOnPdfPageChangeListener(new PdfView.onPdfPageChangeListener() {
            @Override
            public void onInitiallyRendered(final int pageCount) {
            }

            @Override
            public void onPageChanged(final int page, final int pageCount) {
                pageIndex = page;
            }
        });
    }

    @Override
    protected void initData() {

    }
}
