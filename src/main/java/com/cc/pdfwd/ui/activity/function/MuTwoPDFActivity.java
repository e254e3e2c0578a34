/*
 * Runs one file operation, picked by the global MyApplication.type, on a file whose path, name,
 * size and PickerBean arrive through the launching intent. The operation is either a remote PDF
 * conversion, a tiled text watermark stamped onto a PDF with iText, or zipping the file. init
 * reads the intent and loads the stored history rows, and initData sets the button label and shows
 * the watermark input only for the watermark type. A click goes to startClick, which dispatches on
 * the type. Each success path either updates the time of the history row with the same output path
 * or inserts a new row, then posts a FileUpdateEvent.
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
import com.cc.pdfwd.Utils.PDFManager;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.bean.PickerBean;
import com.cc.pdfwd.callback.OnCompleteCallBack;
import com.cc.pdfwd.constant.AppConstant;
import com.cc.pdfwd.databinding.ActivityMuTwoPdfactivityBinding;
import com.cc.pdfwd.db.FileInfoHistory;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.DownloadUtils;
import com.xdlm.basemodule.utils.LogUtils;
import com.xdlm.basemodule.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MuTwoPDFActivity extends BaseViewBindingActivity<ActivityMuTwoPdfactivityBinding> {
    /**
     * Source path taken from the intent; the conversion and zip branches read it, while
     * watermarking reads the file through pickerBean instead.
     */
    private String filepath;
    /**
     * Starts as the display name from the intent; pdfToAll overwrites it with the result file's
     * name before recording history.
     */
    private String fileName;
    private FileInfoHistory history;
    private String formatDate;
    private PickerBean pickerBean;
    /**
     * Snapshot of every history row. pdfToAll and pdfToWatermark reload it before matching, but
     * the zip branch matches against the copy loaded in init.
     */
    private List<FileInfoHistory> info = new ArrayList<>();
    /**
     * Set to true at the start of each conversion and cleared once the viewer opens, so one
     * completion opens BrowseActivity at most once.
     */
    private boolean isPdf = true;
    private String waterMarkContent;

    /**
     * The extra keys "path", "name", "size" and "pickerBean" must match the ones init reads back;
     * the PickerBean travels as a Serializable.
     */
    public static void start(Context context, String filePath, String fileName, String fileSize, PickerBean pickerBean) {
        Intent intent = new Intent(context, MuTwoPDFActivity.class);
        intent.putExtra("path", filePath);
        intent.putExtra("name", fileName);
        intent.putExtra("size", fileSize);
        intent.putExtra("pickerBean", pickerBean);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(v -> finish());
        filepath = getIntent().getStringExtra("path");
        binding.tvFileName.setText(getIntent().getStringExtra("name"));
        fileName = getIntent().getStringExtra("name");
        binding.tvFileSize.setText("大小：" + getIntent().getStringExtra("size"));
        pickerBean = (PickerBean) getIntent().getSerializableExtra("pickerBean");
        // Loaded once here; only the zip branch relies on this copy without reloading.
        info = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }


    @Override
    protected void initView() {
        binding.startConversionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read when the button is clicked, not captured in init.
                startClick(MyApplication.type);
            }
        });

        //输出图标
        if (FileManager.isPDFs(fileName)) {
            // The checks run in order and the first match wins; a name that matches none leaves
            // the icon view as the layout set it.
            Glide.with(mContext).load(R.mipmap.sy_pdf).into(binding.ivType);
        } else if (FileManager.isWords(fileName)) {
            Glide.with(mContext).load(R.mipmap.sy_word).into(binding.ivType);
        } else if (FileManager.isPPTs(fileName)) {
            Glide.with(mContext).load(R.mipmap.sy_ppt).into(binding.ivType);
        } else if (FileManager.isXLSs(fileName)) {
            Glide.with(mContext).load(R.mipmap.sy_xls).into(binding.ivType);
        } else if (FileManager.isTxts(fileName)) {
            Glide.with(mContext).load(R.mipmap.sy_txt).into(binding.ivType);
        }
    }

    @Override
    protected void initData() {
        // Only the watermark type shows the text input that startClick later reads.
        if (MyApplication.type.equals("PDF加水印")) {
            binding.WatermarkLayout.setVisibility(View.VISIBLE);
            binding.startConversionLayout.setText("添加水印");
        } else if (MyApplication.type.equals("文件压缩")) {
            binding.WatermarkLayout.setVisibility(View.GONE);
            binding.startConversionLayout.setText("开始压缩");
        } else {
            binding.WatermarkLayout.setVisibility(View.GONE);
            binding.startConversionLayout.setText("开始转换");
        }

        binding.tvTitle.setText(MyApplication.type);
    }

    /**
     * The four conversion types differ only in the endpoint handed to pdfToAll; a type matching no
     * branch does nothing.
     */
    private void startClick(String type) {
        if (type.equals("PDF转Word")) {
            String url = BaseConstants.url("https://converter.example/pdf2/api/pdfToAll/pdfToWord");
            pdfToAll(url, false);
        } else if (type.equals("PDF转TXT")) {
            String url = BaseConstants.url("https://converter.example/pdf2/api/pdfToAll/pdfToTxt");
            pdfToAll(url, false);
        } else if (type.equals("PDF转Html")) {
            String url = BaseConstants.url("https://converter.example/pdf2/api/pdfToAll/pdfToHtml");
            pdfToAll(url, false);
        } else if (type.equals("PDF转图片")) {
            String url = BaseConstants.url("https://converter.example/pdf2/api/pdfToAll/pdfToPng");
            pdfToAll(url, false);
        } else if (type.equals("PDF加水印")) {
            // Empty text is rejected here, which drawFullPage depends on because it divides by the
            // text length.
            if (binding.etCall.getText().toString().length() != 0) {
                waterMarkContent = binding.etCall.getText().toString();
                pdfToWatermark();
            } else {
                ToastUtil.showToast("请输入水印文字！");
            }

        }else if (type.equals("文件压缩")){

            //创建源文件夹
            File file=new File(filepath);
            if (!file.exists()){
                file.mkdirs();
            }
            //zip压缩名字
            int dot=file.getName().lastIndexOf(".");
            // The name is cut at the last dot, e.g. "report.pdf" gives "report" and the zip goes
            // to AppConstant.filePc + "zip/report.zip"; "notes" has no dot, so the whole name is
            // kept.
            if (dot<0) dot=file.getName().length();
            String name=file.getName().substring(0,dot);
            String filePath=AppConstant.filePc+"zip"+File.separator+name+".zip";
            File fileZip = new File(filePath);
            //创建压缩包,将所有文件夹中的文件添加至压缩包
            DownloadUtils.ZipFolder(file,fileZip);
            // Minute precision: two runs within the same minute store the same time text.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
            String zipDate = formatter.format(curDate);
            if (info.size() == 0) {
                // Unlike the other branches, the stored size is the zip's own length rather than
                // the picked file's size.
                history = new FileInfoHistory(null, fileZip.getPath(), fileZip.getName(), MyApplication.type, zipDate, fileZip.length());
                MyApplication.daoSession.getFileInfoHistoryDao().insert(history);
            } else {
                boolean isFlagUpdate = false;
                // A matching path gets the current time in its stored row. A new row with the
                // current time is inserted only when no path matches.
                for (int i = 0; i < info.size(); i++) {
                    if (info.get(i).getFilePath().equals(fileZip.getPath())) {
                        info.get(i).setFileTime(zipDate);
                        MyApplication.daoSession.getFileInfoHistoryDao().update(info.get(i));
                        isFlagUpdate = true;
                    }
                }
                if (!isFlagUpdate) {
                    history = new FileInfoHistory(null, fileZip.getPath(), fileZip.getName(), MyApplication.type, zipDate, fileZip.length());
                    MyApplication.daoSession.getFileInfoHistoryDao().insert(history);
                }
            }
            EventBus.getDefault().post(new FileUpdateEvent());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast("压缩成功！");
                }
            });
            // The screen closes right after zipping, so this branch records history at most once
            // per screen.
            finish();
        }
    }

    /**
     * 将PDF转换为其他格式
     */
    private void pdfToAll(String url, boolean isWord) {
        // The loading view stays up until either onComplete or onFailed hides it.
        showLoadView("转换中...");
        isPdf = true;
        PDFManager.pdfToAllWord(this, filepath, url, new OnCompleteCallBack<String>() {
            @Override
            public void onComplete(String resultPath) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                formatDate = formatter.format(curDate);
                hideLoadView();
                //截取文件名
                fileName = resultPath.substring(resultPath.lastIndexOf("/") + 1);
                // Reloaded so that matching sees rows written since init.
                info = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
                // Word and text results only show a toast and close the screen, yet the history
                // write below still runs for them; other results open in BrowseActivity.
                if (FileManager.isWord(resultPath) || FileManager.isTxts(resultPath)) {
                    ToastUtil.showToast("转换成功，但暂时不支持查看格式！");
                    finish();
                } else if (isPdf) {
                    BrowseActivity.start(mContext, resultPath);
                    isPdf = false;
                }
                if (info.size() == 0) {
                    // The stored size is the source file's size from pickerBean, not the result's.
                    history = new FileInfoHistory(null, resultPath, fileName, MyApplication.type, formatDate, pickerBean.getFileSize());
                    MyApplication.daoSession.getFileInfoHistoryDao().insert(history);
                } else {
                    boolean isFlagUpdate = false;
                    // A matching path gets the current time in its stored row. A new row is
                    // inserted only when none matches.
                    for (int i = 0; i < info.size(); i++) {
                        if (info.get(i).getFilePath().equals(resultPath)) {
                            info.get(i).setFileTime(formatDate);
                            MyApplication.daoSession.getFileInfoHistoryDao().update(info.get(i));
                            isFlagUpdate = true;
                        }
                    }
                    if (!isFlagUpdate) {
                        history = new FileInfoHistory(null, resultPath, fileName, MyApplication.type, formatDate, pickerBean.getFileSize());
                        MyApplication.daoSession.getFileInfoHistoryDao().insert(history);
                    }
                }

                EventBus.getDefault().post(new FileUpdateEvent());
            }

            @Override
            public void onFailed(String s) {
                // Failure only hides the loading view; no message is shown and nothing is
                // recorded.
                hideLoadView();
            }
        });
    }

    /**
     * pdf加水印
     */
    public void pdfToWatermark() {

        // An empty string here means nothing was stamped: nothing is recorded or opened.
        String out_watermark_path = addWatermark(mContext, pickerBean);
        if (TextUtils.isEmpty(out_watermark_path)) {
            ToastUtil.showToast("水印处理失败");
            return;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        formatDate = formatter.format(curDate);
        // Reloaded so that rows written since init are matched.
        info = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
        if (info.size() == 0) {
            history = new FileInfoHistory(null, out_watermark_path, fileName, MyApplication.type, formatDate, pickerBean.getFileSize());
            MyApplication.daoSession.getFileInfoHistoryDao().insert(history);
        } else {
            boolean isFlagUpdate = false;
            // A matching path gets the current time in its stored row. A new row is inserted
            // only when none matches.
            for (int i = 0; i < info.size(); i++) {
                // The output path is always the same "watermark_yes.pdf", so every run after the
                // first only refreshes the time of one row, which keeps the name and size from its
                // first insert.
                if (info.get(i).getFilePath().equals(out_watermark_path)) {
                    info.get(i).setFileTime(formatDate);
                    MyApplication.daoSession.getFileInfoHistoryDao().update(info.get(i));
                    isFlagUpdate = true;
                }
            }
            if (!isFlagUpdate) {
                history = new FileInfoHistory(null, out_watermark_path, fileName, MyApplication.type, formatDate, pickerBean.getFileSize());
                MyApplication.daoSession.getFileInfoHistoryDao().insert(history);
            }
        }

        EventBus.getDefault().post(new FileUpdateEvent());

        // The stamped copy is what gets opened, under the source file's display name.
        DemoPdfViewActivity.start(mContext, out_watermark_path, fileName);
    }

    /**
     * Builds a "pdfSave" folder under DownloadUtils' external directory, creating it if missing
     * and logging whether mkdirs succeeded.
     */
    private static String getPdfSavePathTwo() {
        String sdcardPath = DownloadUtils.getExternalStorageDirectory("PrintDownload") + File.separator +
                "pdfSave";
        File file = new File(sdcardPath);
        if (!file.exists()) {
            boolean yes = file.mkdirs();
            Log.i("pdfSave", "父文件夹创建: " + sdcardPath + " --> " + yes);
        }
        return sdcardPath;
    }

    public String addWatermark(Context context, PickerBean pdfBean) {
        // Only paths ending in "pdf", in any letter case, are stamped. Otherwise the empty string
        // is returned, and pdfToWatermark records nothing.
        if (pdfBean == null || TextUtils.isEmpty(pdfBean.getFilePath()) || !pdfBean.getFilePath().toLowerCase().endsWith("pdf")) {
            LogUtils.showLog("非PDF文件，无法添加水印");
            return "";
        }
        LogUtils.showLog("正在处理水印...");
        // Both files have fixed names in the same folder, so each run overwrites the previous
        // input copy and output.
        String mWatermarkNoPath = DownloadUtils.getPath(context) + File.separator + "watermark_no.pdf";
        String mWatermarkYesPath = DownloadUtils.getPath(context) + File.separator + "watermark_yes.pdf";
        DownloadUtils.initFilePath(mWatermarkNoPath, true);
        DownloadUtils.initFilePath(mWatermarkYesPath, true);

        // The unmodified source is copied to watermark_no.pdf. The stamped file is read from a
        // second stream on the same bean, opened apart from the one given to copyFile.
        DownloadUtils.copyFile(pdfBean.getInputStream(context), mWatermarkNoPath);
        // Try-with-resources closes both streams on success and on failure; after an IOException
        // or DocumentException the method falls through to return "".
        try (OutputStream os = new FileOutputStream(mWatermarkYesPath);
             InputStream input = pdfBean.getInputStream(context)) {
            setWatermark(
                    os,
                    input,
                    waterMarkContent);
            LogUtils.showLog("水印处理完成...");
            return mWatermarkYesPath;
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            LogUtils.showLog("水印处理失败...");
        }

        return "";
    }

    private void setWatermark(OutputStream os, InputStream input, String waterMarkName) throws DocumentException, IOException {
        try {
            PdfReader reader = new PdfReader(input);
            PdfStamper stamper = new PdfStamper(reader, os);
            // iText numbers pages from 1, so the loop runs 1 to the page count; 3 pages give total
            // 4 and i = 1, 2, 3.
            int total = reader.getNumberOfPages() + 1;
            // A CJK font with horizontal Unicode encoding, so Chinese watermark text can be drawn;
            // the true flag asks for it to be embedded.
            BaseFont base = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", true);
            PdfGState gs = new PdfGState();
            PdfContentByte content;
            for (int i = 1; i < total; i++) {
                content = stamper.getOverContent(i);// 在内容上方加水印
                // One graphics state object is shared by every page, with 20% fill opacity applied
                // before each page's text.
                gs.setFillOpacity(0.2f);//透明度
                content.setGState(gs);
                content.beginText();
                drawFullPage(content, base, reader.getPageSize(i), waterMarkName);
                content.endText();
            }
            // Closing the stamper is what writes the stamped PDF to os.
            stamper.close();

        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            // Rethrown after printing so that addWatermark's catch turns it into an empty result.
            throw e;
        }
    }

    // 绘制平行水印
    private void drawFullPage(PdfContentByte pcb, BaseFont font, Rectangle pageSize, String markContent) {
        float pageHeight = pageSize.getHeight();
        float pageWidth = pageSize.getWidth();
        // Font size sets the text to one eighth of the page width. For example, width 595 and 5
        // characters give (int)(595 / 8 / 5) = 14. Callers pass non-empty text only.
        // A longer text is drawn at size 1, the smallest step that still moves the rows.
        int fontSize = Math.max(1, (int) (pageWidth / 8 / markContent.length())); // 初始字体尺寸
        // 计算平铺间距
        int contentWidth = fontSize * markContent.length();
        // Horizontal gap, in PDF units, added between copies in a row.
        int X = 10;
        // With size 14 and 5 characters, contentWidth is 70, so rows are 98 apart and columns 80
        // apart.
        int row = (int) (contentWidth * 1.4f);
        int col = contentWidth + X;
        pcb.setColorFill(BaseColor.GRAY);
        pcb.setFontAndSize(font, fontSize);
        // On a 595 by 842 page, rows fall at y = 0, 98, …, 784 and copies at x = 0, 80, …, 560,
        // each centred on its point and rotated 45 degrees.
        for (int yPos = 0; yPos < pageHeight; yPos += row) {
            int xPos = 0;
            for (; xPos < pageWidth; xPos += col) {
                pcb.showTextAligned(Element.ALIGN_CENTER, markContent, xPos, yPos, 45);
            }
            // After the loop xPos is the first value at or past the page width, such as 640, so
            // this draws one more copy per row that is cut at the right edge.
            pcb.showTextAligned(Element.ALIGN_CENTER, markContent, xPos, yPos, 45);
        }
    }

}
