/*
 * Merges two PDF files chosen earlier into one new PDF named by the user, then records and opens
 * the result. init loads the history rows, the saved "pdflist" JSON list and the incoming path
 * list. onClick checks the name and calls merge, which runs PDFBox on a background thread and
 * reports through the Handler hd, with arg1 1 for success or 2 for failure. On success the handler
 * adds the file to the saved list and to the history table, asks the media scanner to index it,
 * opens the viewer and closes the screen. The fields path and fileName are written by the worker
 * thread and read by the handler.
 */
package com.cc.pdfwd.ui.activity.function;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.cc.pdfwd.MyApplication;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.FileManager;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.bean.PickerBean;
import com.cc.pdfwd.constant.AppConstant;
import com.cc.pdfwd.databinding.ActivityPdfhbXinxiBinding;
import com.cc.pdfwd.db.FileInfoHistory;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.FileUtils;
import com.xdlm.basemodule.utils.GsonUtils;
import com.xdlm.basemodule.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PdfhbXinxiActivity extends BaseViewBindingActivity<ActivityPdfhbXinxiBinding>
        implements View.OnClickListener {
    private EditText pdfhb_xinxi_name;
    /**
     * History rows loaded once in init; the handler matches the merged path against this snapshot,
     * not against a fresh query.
     */
    private List<FileInfoHistory> info = new ArrayList<>();
    private String fileName;
    private FileInfoHistory history;
    private SharedPreferences sharedPreferences;
    List<String> stringList;
    /**
     * Full path of the merged file, set in merge before the success message is sent so the handler
     * can read it.
     */
    String path = "";
    /**
     * Saved picker list, newest first, persisted as JSON under the "pdflist" key of the
     * "zhkjpdfreader" preferences.
     */
    List<PickerBean> fileBeanList = new ArrayList<>();
    /**
     * Created as a field of the activity, so it is bound to the main thread's looper and
     * handleMessage runs on the UI thread even though merge sends from a worker thread.
     */
    Handler hd = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // The loading view is hidden for both outcomes before arg1 is checked.
            hideLoadView();
            if (msg.arg1 == 1) {
                Toast.makeText(PdfhbXinxiActivity.this, "合并成功", Toast.LENGTH_SHORT).show();
                File destinationFile = new File(path);
                if (destinationFile.exists()) {
                    destinationFile.mkdirs();
                }
                String suffix = FileManager.getSuffix(destinationFile.getName());
                PickerBean pickerBean = new PickerBean();
                pickerBean.setCheck(false);
                pickerBean.setFileName(destinationFile.getName());
                pickerBean.setFileDate(FileUtils.longToString(destinationFile.lastModified()));
                pickerBean.setFilePath(destinationFile.getAbsolutePath());
                pickerBean.setSuffix(suffix);
                // An empty list gets the entry directly; otherwise the entry is added at the front
                // only when no saved entry has the same path, so merging twice to the same name
                // leaves one entry.
                if (fileBeanList.size() == 0) {
                    fileBeanList.add(0, pickerBean);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("pdflist", GsonUtils.GsonString(fileBeanList));
                    editor.commit();
                } else {
                    boolean isExit = false;
                    for (int i = 0; i < fileBeanList.size(); i++) {
                        if (fileBeanList.get(i).getFilePath().equals(path)) {
                            isExit = true;
                        }
                    }
                    if (!isExit) {
                        fileBeanList.add(0, pickerBean);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("pdflist", GsonUtils.GsonString(fileBeanList));
                        editor.commit();
                    }
                }

                // 先将文件的全路径传值给媒体库
                MediaScannerConnection.scanFile(PdfhbXinxiActivity.this, new String[]{path}, null, null);
                // 打开文件
                if (FileManager.isWord(path)) {
                    ToastUtil.showToast("暂时不支持查看格式！");
                } else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    // Minute-precision creation time, stored only when a new history row is
                    // inserted.
                    String createTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                    boolean isExit = false;
                    // History rows are matched by file path. A row that already has this path is
                    // updated as loaded, with no new values, instead of being duplicated.
                    // Otherwise a new row is inserted with the merged file's length.
                    if (info.size() == 0) {
                        history = new FileInfoHistory(null, path,
                                fileName, MyApplication.type, createTime, new File(path).length());
                        MyApplication.daoSession.getFileInfoHistoryDao().insert(history);
                    } else {
                        for (int i = 0; i < info.size(); i++) {
                            if (info.get(i).getFilePath().equals(path)) {
                                isExit = true;
                                MyApplication.daoSession.getFileInfoHistoryDao().update(info.get(i));
                            }
                        }
                        if (!isExit) {
                            history = new FileInfoHistory(null, path,
                                    fileName, MyApplication.type, createTime, new File(path).length());
                            MyApplication.daoSession.getFileInfoHistoryDao().insert(history);
                        }
                    }
                    DemoPdfViewActivity.start(mContext, path, fileName);
                }
                // The screen closes after any success, whether or not the file was opened.
                finish();
            } else if (msg.arg1 == 2) {
                // arg1 2 is sent for any exception in merge, so this message is shown for every
                // failure, including files that cannot be read.
                Toast.makeText(PdfhbXinxiActivity.this, "合并失败,该文件已经加密", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        binding.btnMainLeft.setOnClickListener(view -> finish());
        // Snapshot of all history rows, used later by the handler to avoid inserting a second row
        // for the same path.
        info = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
        pdfhb_xinxi_name = findViewById(R.id.pdfhb_xinxi_name);
        findViewById(R.id.pdfhb_xinxi_lj);
        TextView pdf_hb_path = findViewById(R.id.pdf_hb_path);
        // Shows the output folder; merge writes into the same AppConstant.filePc, so the displayed
        // folder and the destination agree.
        pdf_hb_path.setText(AppConstant.filePc);
        TextView pdfhb_xinxi_ok = findViewById(R.id.pdfhb_xinxi_ok);
        pdfhb_xinxi_ok.setOnClickListener(this);
        sharedPreferences = getSharedPreferences("zhkjpdfreader", Context.MODE_PRIVATE);
        String pdfFilJson = sharedPreferences.getString("pdflist", "");
        // Without a saved list, fileBeanList stays the empty list from its initializer.
        if(pdfFilJson != null && !pdfFilJson.equals("")){
            fileBeanList = GsonUtils.jsonToList(pdfFilJson, PickerBean.class);
        }
        // Paths of the files to merge, passed by the caller as a serializable extra; onClick uses
        // only its first two entries.
        stringList = (List<String>) getIntent().getSerializableExtra("stringList");
    }

    @Override
    protected void initData() {
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pdfhb_xinxi_ok) {
            String name = pdfhb_xinxi_name.getText().toString().trim();
            // The name is trimmed first, so a name made only of spaces is rejected.
            if (name.equals("")) {
                Toast.makeText(this, "文件名不能为空", Toast.LENGTH_SHORT).show();
            } else {
                // For example "report" becomes "report.pdf", while a name already containing
                // ".pdf" anywhere is kept as typed.
                if (!name.contains(".pdf")) {
                    name = name + ".pdf";
                }
                // Requires stringList to hold at least two paths; the first path supplies the
                // first pages of the output.
                merge(stringList.get(0), stringList.get(1), name);
            }
        }
    }

    public void merge(final String filePath1, final String filePath2, final String fileName) {
        showLoadView("合并中...");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PDDocument document1 = null;
                PDDocument document2 = null;
                try {
                    String filePc = AppConstant.filePc;
                    File firstFile = new File(filePath1);
                    // Both sources are loaded as documents before merging, so a file PDFBox cannot
                    // open throws here and the failure message is sent without any merge.
                    document1 = PDDocument.load(firstFile);
                    File secondFile = new File(filePath2);
                    document2 = PDDocument.load(secondFile);
                    PDFMergerUtility pdfMergerUtility = new PDFMergerUtility();
                    // Written before the success message is sent, so the handler reads the
                    // finished destination; the folder string is joined directly with the name,
                    // with no separator added.
                    path = filePc + fileName;

                    pdfMergerUtility.setDestinationFileName(filePc + fileName);
                    PdfhbXinxiActivity.this.fileName = fileName;
                    pdfMergerUtility.addSource(firstFile);
                    pdfMergerUtility.addSource(secondFile);
                    // The merge buffers everything in main memory, so memory use grows with the
                    // combined size of both inputs.
                    pdfMergerUtility.mergeDocuments(com.tom_roush.pdfbox.io.MemoryUsageSetting.setupMainMemoryOnly());
                    Message message = new Message();
                    message.arg1 = 1;
                    hd.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.arg1 = 2;
                    hd.sendMessage(message);
                } finally {
                    if (document1 != null) {
                        try {
                            document1.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (document2 != null) {
                        try {
                            document2.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        new Thread(runnable).start();
    }

}
