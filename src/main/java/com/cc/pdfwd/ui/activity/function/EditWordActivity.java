/*
 * Takes one document, either from a picker entry or from a path or URL, and turns it into a local
 * file, downloading remote files into a cache folder first. It shows the document's name, size and
 * type icon, and converts it to PDF through WordManager when the start area is tapped. On success
 * it opens the result in a viewer, adds or refreshes a history row, posts a FileUpdateEvent and
 * closes. init fills filePath, fileName and a snapshot of the history rows. The icon choice in
 * initView and the conversion callback both read these fields.
 */
package com.cc.pdfwd.ui.activity.function;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.cc.pdfwd.Event.FileUpdateEvent;
import com.cc.pdfwd.MyApplication;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.FileManager;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.bean.PickerBean;
import com.cc.pdfwd.callback.OnCompleteCallBack;
import com.cc.pdfwd.databinding.ActivityEditWordBinding;
import com.cc.pdfwd.db.FileInfoHistory;
import com.cc.pdfwd.manager.LatelyManager;
import com.cc.pdfwd.manager.WordManager;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.DownloadUtils;
import com.xdlm.basemodule.utils.FileUtils;
import com.xdlm.basemodule.utils.ToastUtil;
import com.xdlm.basemodule.widget.LoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditWordActivity extends BaseViewBindingActivity<ActivityEditWordBinding> {

    private PickerBean pickerBean;
    /**
     * The input that conversion reads. For a URL it is replaced by the local copy's path once that
     * copy is found or downloaded.
     */
    private String filePath;
    private String fileName;
    /**
     * Completion time of the last conversion, to the minute, stored with the history row.
     */
    private String formatDate;
    private FileInfoHistory history;
    /**
     * Snapshot of every history row, loaded once in init. toPDF matches against this list, so rows
     * added to the database after the load are not seen.
     */
    private List<FileInfoHistory> info = new ArrayList<>();


    /**
     * Passes the bean as a serializable extra under "pickerBean", so init takes its name, size and
     * path from it.
     */
    public static void start(Context context, PickerBean pickerBean){
        Intent intent = new Intent(context, EditWordActivity.class);
        intent.putExtra("pickerBean",pickerBean);
        context.startActivity(intent);
    }

    /**
     * For an existing file with a non-empty suffix, builds a PickerBean from the file's name,
     * modified time and absolute path, attaches it and records it as recently opened. A missing or
     * suffix-less path gets only the raw "filePath" extra.
     */
    public static void start(Context context,String filePath){
        Intent intent = new Intent(context, EditWordActivity.class);
        File file = new File(filePath);
        if (file.exists()) {
            String suffix = FileManager.getSuffix(file.getName());
            if (!TextUtils.isEmpty(suffix)) {
                PickerBean pickerBean = new PickerBean();
                pickerBean.setCheck(false);
                pickerBean.setFileName(FileManager.getFileName(file.getName()));
                pickerBean.setFileDate(FileUtils.longToString(file.lastModified()));
                pickerBean.setFilePath(file.getAbsolutePath());
                pickerBean.setFileTime(System.currentTimeMillis());
                pickerBean.setSuffix(suffix);
                Log.e("TAG","保存的时间："+pickerBean.getFileTime());
                intent.putExtra("pickerBean",pickerBean);
                pickerBean.setFileTime(System.currentTimeMillis());
                LatelyManager.addLately(context,pickerBean);
            }
        }
        // Always attached, so init can fall back to it when no bean was put in the intent.
        intent.putExtra("filePath",filePath);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(v-> finish());
        // Null when started through the path variant for a remote or missing file. In that case
        // fileName is the path's last part until a download completes.
        pickerBean = (PickerBean) getIntent().getSerializableExtra("pickerBean");
        if (pickerBean != null) {
            binding.tvFileName.setText(pickerBean.getFileName());
            binding.tvFileSize.setText("大小：" + FileManager.getPrintSize(pickerBean.getFileSize()));
        }
        binding.tvTitle.setText(MyApplication.type);
        // Read once here, and toPDF then works from this in-memory list.
        info = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();

        if (pickerBean !=null) {
            filePath = pickerBean.getFilePath();
            fileName = pickerBean.getFileName();
            if (TextUtils.isEmpty(filePath)){
            }

        }else {
            filePath = getIntent().getStringExtra("filePath");
            // Named after the path until a download names it.
            fileName = new File(filePath).getName();
            // Remote files are downloaded first unless a local copy already exists
            if (filePath.contains("http")||filePath.contains("https")){
                LoadingDialog loadingDialog = new LoadingDialog(this);
                loadingDialog.showLoadView("正在加载...");
                // The cache location is the download folder plus the file name taken from the URL.
                // A copy already saved there is reused instead of being downloaded again.
                String localPath = FileUtils.FilePath.ResumeFilePath
                        + DownloadUtils.getUrlFileName(filePath);
                File file = new File(localPath);
                if (file.exists()) {
                    filePath = localPath;
                    if (TextUtils.isEmpty(filePath)){
                        return;
                    }
                    // The dialog closes here only on a cache hit. In the download branch it stays
                    // up until the callback runs.
                    loadingDialog.hideLoadView();
                }else {
                    // The download runs asynchronously and init returns before it ends. Until the
                    // callback runs, filePath still holds the URL.
                    DownloadUtils.downloadFile(new DownloadUtils.DownloadSet(filePath, localPath), new DownloadUtils.DownloadCallback() {
                        @Override
                        public void complete(boolean success, String message, File file, DownloadUtils.DownloadSet set) {
                            // The fields and the dialog are touched on the UI thread because the
                            // callback may arrive on another thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    filePath = file.getAbsolutePath();
                                    fileName = file.getName();
                                    loadingDialog.hideLoadView();
                                    if (TextUtils.isEmpty(filePath)){
                                    }
                                }
                            });
                        }

                        @Override
                        public void progress(int proportion) {
                        }
                    });
                }
            }else {
                if (TextUtils.isEmpty(filePath)){
                }
            }
        }
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    /**
     * Wires the start button and picks the type icon from the fileName that init set.
     */
    @Override
    protected void initView() {
        binding.startConversionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClick(MyApplication.type);
            }
        });
        // The checks run in order PDF, Word, PPT, XLS, TXT, and the first match wins. A name
        // matching none leaves the layout's default image.
        if (FileManager.isPDFs(fileName)){
            Glide.with(mContext).load(R.mipmap.sy_pdf).into(binding.ivType);
        }else if (FileManager.isWords(fileName)){
            Glide.with(mContext).load(R.mipmap.sy_word).into(binding.ivType);
        }else if (FileManager.isPPTs(fileName)){
            Glide.with(mContext).load(R.mipmap.sy_ppt).into(binding.ivType);
        }else if (FileManager.isXLSs(fileName)){
            Glide.with(mContext).load(R.mipmap.sy_xls).into(binding.ivType);
        }else if (FileManager.isTxts(fileName)){
            Glide.with(mContext).load(R.mipmap.sy_txt).into(binding.ivType);
        }
    }

    @Override
    protected void initData() {
        binding.tvTitle.setText(MyApplication.type);
    }

    /**
     * All four recognised tags lead to the same conversion. Any other value of MyApplication.type
     * makes the tap do nothing.
     */
    private void startClick(String tag) {
        if (tag.equals("Word转PDF")){
            toPDF();
        }else if (tag.equals("PPT转PDF")){
            toPDF();
        }else if (tag.equals("Excel转PDF")){
            toPDF();
        }else if (tag.equals("图片转PDF")){
            toPDF();
        }
    }

    /**
     * Shows a loading view and asks WordManager to convert filePath. The rest of the flow happens
     * in the callback.
     */
    private void toPDF(){
        showLoadView("转换中...");
        WordManager.wordToPDF(EditWordActivity.this,filePath , new OnCompleteCallBack<String>() {
            @Override
            public void onComplete(String outPutPath) {
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                Date date = new Date(System.currentTimeMillis());
                formatDate = fmt.format(date);
                hideLoadView();
                // The output name is everything after the last '/'. For example, "/a/b/out.pdf"
                // gives "out.pdf".
                fileName = outPutPath.substring(outPutPath.lastIndexOf("/")+1);
                DemoPdfViewActivity.start(mContext,outPutPath,fileName);
                // With no stored history there is nothing to match, so a new row is inserted
                // directly.
                if (info.size()==0){
                    // The stored size is the length of the input file, not of the generated PDF.
                    history = new FileInfoHistory(null,outPutPath,fileName,MyApplication.type,formatDate,new File(filePath).length());
                    MyApplication.daoSession.getFileInfoHistoryDao().insert(history);
                }else {
                    boolean saveSuccess = false;
                    // Every row with the same output path is written back with the current date.
                    // A new row is inserted only when nothing matched.
                    for (int i = 0; i < info.size(); i++) {
                        if (info.get(i).getFilePath().equals(outPutPath)){
                            info.get(i).setFileTime(formatDate);
                            MyApplication.daoSession.getFileInfoHistoryDao().update(info.get(i));
                            saveSuccess = true;
                        }
                    }
                    // Reached when no row in the snapshot had this output path, so the conversion
                    // is recorded as a new entry.
                    if (!saveSuccess){
                        history = new FileInfoHistory(null,outPutPath,fileName,MyApplication.type,formatDate,new File(filePath).length());
                        MyApplication.daoSession.getFileInfoHistoryDao().insert(history);
                    }
                }

                // Tells subscribers that the history changed. The activity then closes, leaving
                // the viewer that was just started.
                EventBus.getDefault().post(new FileUpdateEvent());
                finish();
            }

            @Override
            public void onFailed(String msg) {
                // On failure the loading view is removed and a toast is shown. The activity stays
                // open so the user can tap again.
                hideLoadView();
                ToastUtil.showToast("转换失败,请稍后再试！");
            }
        });
    }

}
