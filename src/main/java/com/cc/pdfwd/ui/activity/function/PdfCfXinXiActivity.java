/*
 * Asks for an output name and writes a new PDF holding the pages picked on the previous screen.
 * initView reads the source "path" and the "list" of zero-based page indices from the intent. The
 * confirm button normalises the name, shows a loading view and runs splitExistFile on a new
 * thread, which copies the chosen pages with iText into AppConstant.filePc plus the name. The
 * outcome comes back through handler on the main thread, which hides the loading view and, on
 * success, opens the result, returns 200 to the caller and finishes.
 */
package com.cc.pdfwd.ui.activity.function;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.constant.AppConstant;
import com.cc.pdfwd.databinding.ActivityPdfCfXinXiBinding;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.xdlm.basemodule.BaseViewBindingActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

//pdf拆分的自定义名称界面
public class PdfCfXinXiActivity extends BaseViewBindingActivity<ActivityPdfCfXinXiBinding> implements View.OnClickListener {

    private EditText pdfcf_xinxi_name;
    private String path;
    /**
     * The handler reads this field again to build the viewer path, so it must hold the final name
     * with its suffix before the thread starts.
     */
    private String name;
    private List<String> stringList;


    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(v -> finish());
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    @Override
    protected void initView() {
        pdfcf_xinxi_name = findViewById(R.id.pdfcf_xinxi_name);


        TextView pdfcf_xinxi_path = findViewById(R.id.pdf_hb_path);//保存路径
        pdfcf_xinxi_path.setText(AppConstant.filePc);


        TextView pdfcf_xinxi_ok = findViewById(R.id.pdfcf_xinxi_ok);
        pdfcf_xinxi_ok.setOnClickListener(this);

        path = getIntent().getStringExtra("path");
        stringList = (List<String>) getIntent().getSerializableExtra("list");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pdfcf_xinxi_ok:
                name = pdfcf_xinxi_name.getText().toString().trim();
                if (name.equals("")) {
                    Toast.makeText(this, "文件名不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The check looks for ".pdf" anywhere in the name: "a" becomes "a.pdf", while
                    // "a.pdf.txt" is left as it is.
                    if (!name.contains(".pdf")) {
                        name = name + ".pdf";
                    }
                    showLoadView("拆分中...");
                    // The split runs off the main thread, and its outcome comes back only through
                    // handler messages.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            splitExistFile(path, name);
                        }
                    }).start();

                }
                break;

        }
    }

    public void splitExistFile(String source, String distTargeted) {
        PdfReader reader = null;
        try {
            reader = new PdfReader(source);
            int numberOfPages = reader.getNumberOfPages();
            // The name is appended to AppConstant.filePc as it stands, with no separator added
            // between them.
            String distPdfName = AppConstant.filePc + distTargeted;
            Document document = null;
            PdfWriter writer = null;
            try {
                document = new Document();
                // FileOutputStream replaces any existing file with the same name.
                writer = PdfWriter.getInstance(document, new FileOutputStream(distPdfName));
                document.open();
                PdfContentByte cb = writer.getDirectContent();
                // i is the one-based page number iText uses for zero-based index j, so i always
                // equals j + 1.
                int i = 1;
                for (int j = 0; j < numberOfPages; j++) {

                    // Output follows source page order, not pick order: with 3 pages and list
                    // ["2","0"], source page 1 is written first, then page 3.
                    for (int k = 0; k < stringList.size(); k++) {//把被选中的加进去
                        if (stringList.get(k).equals("" + j)) {
                            document.setPageSize(reader.getPageSize(i));
                            document.newPage();
                            PdfImportedPage page = writer.getImportedPage(reader, i);
                            // The page is drawn unscaled at the origin of a new page of its own size.
                            cb.addTemplate(page, 0, 0);
                        }
                    }
                    i++;
                    // This stops once i passes the last page, which is the same step at which the
                    // for condition would end the loop.
                    if (i > numberOfPages) {
                        break;
                    }

                }


            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            } catch (DocumentException e) {
                e.printStackTrace();
                throw new IOException(e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new IOException(e);
            } finally {
                // The document is closed before the writer. The finally block releases the output
                // stream even after an error, which then reports the split as failed.
                if (null != document) {
                    document.close();
                }
                if (null != writer) {
                    writer.close();
                }
            }
            // Registers the new file with the media store so that other apps can see it.
            MediaScannerConnection.scanFile(this, new String[]{distPdfName}, null, null);

            Message message = new Message();
            // arg1 1 means success and 2 means failure; the handler reads no other field.
            message.arg1 = 1;
            handler.sendMessage(message);
        } catch (IOException e) {
            e.printStackTrace();
            Message message = new Message();
            message.arg1 = 2;
            handler.sendMessage(message);
        } finally {
            if (null != reader) {
                reader.close();
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * messages from the worker thread are handled on the UI thread, where views and toasts may be
     * touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideLoadView();
            if (msg.arg1 == 1) {

                DemoPdfViewActivity.start(mContext, AppConstant.filePc + name, name);
                // Result 200 makes PdfCfSltActivity finish as well, so the user leaves both
                // screens.
                setResult(200, new Intent());
                finish();


                Toast.makeText(PdfCfXinXiActivity.this, "拆分成功", Toast.LENGTH_SHORT).show();
            } else if (msg.arg1 == 2) {
                Toast.makeText(PdfCfXinXiActivity.this, "拆分失败", Toast.LENGTH_SHORT).show();
            }


        }
    };

    @Override
    protected void initData() {

    }
}
