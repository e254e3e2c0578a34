/*
 * Previews a document inside the app. The start helpers put either a PickerBean or a path into the
 * intent, and init picks the source; a web address is first downloaded to a local file unless that
 * file is already saved. openFile then routes by name: Word-type files go to the TBS reader,
 * images go to Glide, and HTML files are handed to PublicWebActivity before this screen closes.
 * Opening an existing Word-type file records it through LatelyManager, and so does starting from
 * an existing local file that has a suffix.
 */
package com.cc.pdfwd.ui.activity.function;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.FileManager;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.bean.PickerBean;
import com.cc.pdfwd.databinding.ActivityBrowseBinding;
import com.cc.pdfwd.manager.LatelyManager;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.mode.FileBean;
import com.xdlm.basemodule.utils.DownloadUtils;
import com.xdlm.basemodule.utils.FileUtils;
import com.xdlm.basemodule.utils.LogUtils;
import com.xdlm.basemodule.widget.LoadingDialog;

import java.io.File;

public class BrowseActivity extends BaseViewBindingActivity<ActivityBrowseBinding> {

    private String filePath;
    /**
     * Set only when the intent carried a PickerBean. showWord compares against it to decide
     * whether to refresh this entry or build a new recent entry.
     */
    private PickerBean pickerBean;

    public static void start(Context context, PickerBean pickerBean) {
        Intent intent = new Intent(context, BrowseActivity.class);
        intent.putExtra("pickerBean", pickerBean);
        context.startActivity(intent);
    }

    /**
     * For an existing file with a non-empty suffix, this builds a PickerBean, adds it to the
     * recent list at once and attaches it next to the raw path. init prefers the bean, so the path
     * extra is used only when no bean was built.
     */
    public static void start(Context context, String filePath) {
        Intent intent = new Intent(context, BrowseActivity.class);
        File file = new File(filePath);
        if (file.exists()) {
            String suffix = FileManager.getSuffix(file.getName());
            if (!TextUtils.isEmpty(suffix)) {
                PickerBean pickerBean = new PickerBean();
                pickerBean.setCheck(false);
                pickerBean.setFileName(file.getName());
                pickerBean.setFileDate(FileUtils.longToString(file.lastModified()));
                pickerBean.setFilePath(file.getAbsolutePath());
                pickerBean.setFileTime(System.currentTimeMillis());
                pickerBean.setSuffix(suffix);
                Log.e("TAG", "保存的时间：" + pickerBean.getFileTime());
                intent.putExtra("pickerBean", pickerBean);
                pickerBean.setFileTime(System.currentTimeMillis());
                LatelyManager.addLately(context, pickerBean);
            }
        }
        intent.putExtra("filePath", filePath);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(BrowseActivity.this, true);
        binding.btnMainLeft.setOnClickListener(v -> {
            finish();
        });

        //查看其他文件
        pickerBean = (PickerBean) getIntent().getSerializableExtra("pickerBean");
        if (pickerBean != null) {
            filePath = pickerBean.getFilePath();
            if (TextUtils.isEmpty(filePath)) return;
            openFile(filePath);
        } else {
            filePath = getIntent().getStringExtra("filePath");
            // Any path containing "http" is treated as a web address. The downloaded copy is named
            // from the URL and kept under ResumeFilePath, so opening the same URL again skips the
            // download.
            if (filePath.contains("http") || filePath.contains("https")) {
                // 在线文档：已下载则直接打开，否则先下载
                LoadingDialog loadingDialog = new LoadingDialog(BrowseActivity.this);
                loadingDialog.showLoadView("正在加载...");
                String savePath = FileUtils.FilePath.ResumeFilePath + DownloadUtils.getUrlFileName(filePath);
                File file = new File(savePath);
                if (file.exists()) {
                    filePath = savePath;
                    if (TextUtils.isEmpty(filePath)) return;
                    openFile(filePath);
                    loadingDialog.hideLoadView();
                } else {
                    DownloadUtils.downloadFile(new DownloadUtils.DownloadSet(filePath, savePath), new DownloadUtils.DownloadCallback() {
                        @Override
                        public void complete(boolean success, String msg, final File file, DownloadUtils.DownloadSet dset) {
                            // The result is applied on the UI thread because it hides the dialog
                            // and builds the viewer.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    filePath = file.getAbsolutePath();
                                    loadingDialog.hideLoadView();
                                    if (TextUtils.isEmpty(filePath)) return;
                                    openFile(filePath);
                                }
                            });
                        }

                        @Override
                        public void progress(int progress) {

                        }
                    });
                }
            } else {
                if (TextUtils.isEmpty(filePath)) return;
                openFile(filePath);
            }
        }
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }


    /**
     * Only three branches act. A name that is not Word-type, not an image and does not end in
     * "html" leaves both preview areas as the layout sets them. The html branch is a bare suffix
     * test, so "a.xhtml" matches it too.
     */
    private void openFile(String fileName) {
        if (FileManager.isWord(fileName)) {
            showWord(fileName);
        } else if (FileManager.isImage(fileName)) {
            showImg(fileName);
        } else if (fileName.toLowerCase().endsWith("html")) {
            PublicWebActivity.startAct(BrowseActivity.this, pickerBean);
            finish();
        }
    }

    //预览图片
    private void showImg(String fileName) {
        // Swaps the document frame for the image view. Glide then loads with both memory and disk
        // caching off, so each open reads the file as it is now rather than a cached copy.
        binding.fileImg.setVisibility(View.VISIBLE);
        binding.flFrame.setVisibility(View.GONE);

        //预览图片
        Glide.with(this)
                .load(fileName)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.fileImg);
        // Asks the system media scanner to scan this file into the media database.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileName)));
        sendBroadcast(intent);
    }

    //预览office文档
    private void showWord(String fileName) {
        binding.flFrame.setVisibility(View.VISIBLE);
        binding.fileImg.setVisibility(View.GONE);

        Log.e("TAG", "文件地址:" + fileName);
        File file = new File(fileName);
        if (!file.exists()) {
            Log.e("TAG", "文件不存在!:" + fileName);
        } else {
            // Takes the text after the last dot of the filePath field; for example,
            // "/docs/report.docx" gives "docx". With no dot, lastIndexOf returns -1, so the whole
            // path is used. Each shown call passes filePath to openFile, so the field and fileName
            // match.
            String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
            LogUtils.showLog("预览文件:" + extension);
            Bundle bundle = new Bundle();
            bundle.putString("filePath", filePath);
            bundle.putString("fileExt", extension);
            // The reader gets the path, its extension and a temporary directory from
            // DownloadUtils, and it renders into flFrame. Its callback only logs the result.
            bundle.putString("tempPath", DownloadUtils.getPath(mContext));
            LogUtils.showLog("打开文档：" + bundle);
            TbsFileInterfaceImpl.getInstance().openFileReader(mContext, bundle, (i, o, o2) -> {
                LogUtils.showLog("打开文档结果：" + i + ", " + o + ", " + o2);
            }, binding.flFrame);

            // If the activity was opened with a bean for this same path, that entry gets a fresh
            // time. Otherwise a new recent entry is built from FileBean's name, path, date and
            // time.
            if (pickerBean != null && pickerBean.getFilePath().equals(fileName)) {
                pickerBean.setFileTime(System.currentTimeMillis());
                LatelyManager.addLately(mContext, pickerBean);
            } else {
                FileBean fileBean = new FileBean(fileName);
                PickerBean recentBean = new PickerBean();
                recentBean.setFileName(fileBean.getFileName());
                recentBean.setFilePath(fileBean.getFilePath());
                recentBean.setFileDate(fileBean.getFileDate());
                recentBean.setFileTime(fileBean.getFileTimeLong());
                LatelyManager.addLately(mContext, recentBean);
            }
        }
    }
}
