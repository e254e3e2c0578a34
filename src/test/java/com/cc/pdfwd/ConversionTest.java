/*
 * Drives the app end to end under Robolectric with native graphics. Host starts activities, clicks
 * views by id name or visible text, and is given time to settle after work starts; Inputs writes
 * sample PDF and Word files into shared folders; ServerRule is a JUnit rule whose down() makes
 * conversions fail. Each test checks what the user sees, meaning the top activity, toasts and
 * on-screen texts. It also checks what was saved: the history rows from MyApplication.daoSession,
 * and the result file read back with PDFBox or Apache POI.
 */
package com.cc.pdfwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cc.pdfwd.bean.PickerBean;
import com.cc.pdfwd.db.FileInfoHistory;
import com.cc.pdfwd.dialog.ConvertDialog;
import com.cc.pdfwd.dialog.LottieDialog;
import com.cc.pdfwd.dialog.PageCountDialog;
import com.cc.pdfwd.host.Host;
import com.cc.pdfwd.host.ServerRule;
import com.cc.pdfwd.manager.LatelyManager;
import com.cc.pdfwd.ui.activity.function.BrowseActivity;
import com.cc.pdfwd.ui.activity.function.DemoPdfViewActivity;
import com.cc.pdfwd.ui.activity.function.EditWordActivity;
import com.cc.pdfwd.ui.activity.function.MuTwoPDFActivity;
import com.cc.pdfwd.ui.activity.function.PublicWebActivity;
import com.cc.pdfwd.ui.activity.home.MainActivity;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/** Conversions through the converter, from the home tiles to the recorded result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversionTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Host host = new Host();

    /**
     * Saves "flag" as true and grants all-files access before MainActivity starts; every test that
     * goes through the home tiles begins here.
     */
    private MainActivity main() {
        SharedPrefUtil.saveBoolean("flag", true);
        Host.grantAllFiles();
        return host.start(MainActivity.class, new Intent());
    }

    @Test
    public void pdfToWordFromTheTileFindsTheFileAndRecordsTheDocx() throws Exception {
        // These three PDFs exist before the app starts, in two different folders.
        Inputs.pdf("Download/quarterly.pdf", "Quarterly revenue grew");
        Inputs.pdf("Download/minutes.pdf", "Board minutes");
        Inputs.pdf("DingTalk/meeting.pdf", "Meeting");
        main();
        // This file is written after MainActivity is already running, so it is listed only if the
        // picker gathers files when it opens.
        Inputs.pdf("Download/WeiXin/chat.pdf", "Chat");
        host.click("ll_pdfToWord");
        // The on-screen texts are the failure message, so a failed assertion shows everything that
        // was listed.
        assertTrue(Host.texts(), Host.texts().contains("quarterly") && Host.texts().contains("minutes"));
        host.click("微信");
        // This tab narrows the list to the chat file, and the top-level Download files drop out.
        assertTrue(Host.texts(), Host.texts().contains("chat.pdf") && !Host.texts().contains("quarterly"));
        host.text("searchEdit", "chat");
        host.click("tvBtnSearch");
        host.settle(500);
        // Switching tabs after a search shows that tab's own file, meeting.pdf, and still not
        // quarterly.
        host.click("其他");
        host.settle(500);
        assertTrue(Host.texts(), Host.texts().contains("meeting.pdf") && !Host.texts().contains("quarterly"));
        host.click("全部"); // every document again, not the search of another tab
        assertTrue(Host.texts(), Host.texts().contains("quarterly") && Host.texts().contains("meeting"));
        host.text("searchEdit", "nothing-like-this");
        host.click("tvBtnSearch");
        host.settle(500);
        // A query that matches nothing shows the empty view.
        assertTrue(Host.find("house_activity_none").isShown());
        host.text("searchEdit", "quarter");
        // The keyboard's Enter key searches too. "quarter" matches part of a name: quarterly stays
        // and minutes goes.
        host.key("searchEdit", android.view.KeyEvent.KEYCODE_ENTER);
        host.settle(500);
        assertTrue(Host.texts(), Host.texts().contains("quarterly") && !Host.texts().contains("minutes"));
        host.click("quarterly.pdf");
        // Choosing a file opens MuTwoPDFActivity to convert it.
        assertTrue(host.top() instanceof MuTwoPDFActivity);
        host.click("start_conversion_layout");
        host.settle(1500);
        assertEquals("转换成功，但暂时不支持查看格式！", ShadowToast.getTextOfLatestToast());
        List<FileInfoHistory> rows = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
        // Exactly one history row, typed with the tile's title; its file is a real docx that
        // contains the PDF's text.
        assertEquals(1, rows.size());
        assertEquals("PDF转Word", rows.get(0).getFileType());
        try (XWPFDocument docx = new XWPFDocument(new FileInputStream(rows.get(0).getFilePath()))) {
            String text = new XWPFWordExtractor(docx).getText();
            assertTrue(text, text.contains("Quarterly revenue grew"));
        }
    }

    @Test
    public void pngAndHtmlResultsOpenInTheBrowser() throws Exception {
        File pdf = Inputs.pdf("Download/chart.pdf", "Chart");
        // Set directly because this test bypasses the home tiles; the result format follows it,
        // PNG here and HTML below.
        MyApplication.type = "PDF转图片";
        convert(pdf);
        // An image result opens BrowseActivity with the image already loaded.
        assertTrue(host.top() instanceof BrowseActivity);
        ImageView image = Host.find("fileImg");
        assertNotNull(image.getDrawable());
        host.back();
        host.click("start_conversion_layout"); // again from the same screen: one row for the result
        host.settle(1500);
        List<FileInfoHistory> rows = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getFilePath().endsWith(".png"));

        MyApplication.type = "PDF转Html";
        convert(pdf);
        assertTrue(host.top() instanceof PublicWebActivity);
        WebView web = host.top().findViewById(R.id.webView); // Robolectric's WebView measures 0 x 0
        // The loaded URL, not the layout, shows that the HTML result reached the web view.
        assertTrue(web.getUrl(), web.getUrl().endsWith(".html"));
    }

    /**
     * Opens the conversion screen directly with path, name, a size label and a PickerBean for the
     * file, then converts. The conversion kind comes from MyApplication.type, so set it first.
     */
    private void convert(File pdf) {
        host.start(MuTwoPDFActivity.class, new Intent().putExtra("path", pdf.getPath()).putExtra("name", pdf.getName())
                .putExtra("size", "1KB").putExtra("pickerBean", new PickerBean(pdf.getPath())));
        host.click("start_conversion_layout");
        host.settle(1500);
    }

    @Test
    public void wordToPdfOpensTheConvertedPdfAndAFailureSaysSo() throws Exception {
        // The text mixes Latin and Chinese characters, and it is later read back from the PDF, so
        // both kinds must survive conversion.
        File docx = Inputs.docx("Documents/letter.docx", "Dear customer, 感谢您的订单");
        main();
        host.click("ll_wordToPDF");
        host.click("letter.docx");
        assertTrue(host.top() instanceof EditWordActivity);
        host.click("start_conversion_layout");
        host.settle(1500);
        // A successful Word conversion opens the PDF viewer and records a "Word转PDF" row.
        assertTrue(host.top() instanceof DemoPdfViewActivity);
        FileInfoHistory row = MyApplication.daoSession.getFileInfoHistoryDao().loadAll().get(0);
        assertEquals("Word转PDF", row.getFileType());
        try (PDDocument doc = PDDocument.load(new File(row.getFilePath()))) {
            assertTrue(new PDFTextStripper().getText(doc).contains("Dear customer, 感谢您的订单"));
        }
        File memo = Inputs.docx("Documents/memo", "Memo"); // a name with no extension
        // Launched from whatever activity is on top, to convert a second file in the same run.
        EditWordActivity.start(host.top(), memo.getPath());
        host.settle(300);
        host.click("start_conversion_layout");
        host.settle(1500);
        assertTrue(host.top() instanceof DemoPdfViewActivity);
        List<FileInfoHistory> rows = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
        // ".pdf" is added to the bare name, and the recorded size equals the source file's length
        // in bytes.
        assertEquals("memo.pdf", rows.get(rows.size() - 1).getFileName());
        assertEquals(memo.length(), rows.get(rows.size() - 1).getFileSize());

        // With the server down the conversion fails: a toast says so and the Word screen stays on
        // top.
        server.down();
        EditWordActivity.start(host.top(), docx.getPath());
        host.settle(300);
        host.click("start_conversion_layout");
        host.settle(1500);
        assertEquals("转换失败,请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof EditWordActivity);
        assertTrue(host.topName(), host.topName().startsWith("activity")); // the loading view is hidden
    }

    @Test
    public void wordFileOpensInTheReaderAndJoinsTheRecentList() throws Exception {
        File docx = Inputs.docx("Documents/plan.docx", "Plan");
        // A bare Activity is enough to launch the reader directly.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BrowseActivity.start(activity, docx.getPath());
        host.settle(300);
        assertTrue(host.top() instanceof BrowseActivity);
        assertTrue(Host.texts(), Host.texts().contains("plan.docx"));
        // Opening a file puts it first in the recent list, stored by absolute path.
        List<PickerBean> recent = LatelyManager.getLately(activity);
        assertEquals(docx.getAbsolutePath(), recent.get(0).getFilePath());
    }

    @Test
    public void dialogsShowTheirLayoutsAndConvertDialogOpensThePdf() throws Exception {
        File pdf = Inputs.pdf("Download/out.pdf", "Out");
        MyApplication.type = "PDF转Word";
        Activity activity = host.start(Activity.class, new Intent());
        // The loading dialog's layout carries the waiting text.
        new LottieDialog(activity).show();
        host.settle(200);
        assertTrue(Host.texts(), Host.texts().contains("转换中...请耐心等待..."));
        PageCountDialog pages = new PageCountDialog(activity);
        pages.show();
        host.settle(200);
        // The cancel button closes the page-count dialog.
        host.click("txt_cancel");
        assertTrue(!pages.isShowing());
        new ConvertDialog(activity, pdf.getPath()).show();
        host.settle(200);
        // The convert dialog shows the absolute path of the folder that holds the PDF.
        assertTrue(Host.texts(), Host.texts().contains(pdf.getParentFile().getAbsolutePath()));
        // Its check button opens the conversion screen for that PDF.
        host.click("txt_check");
        assertTrue(host.top() instanceof MuTwoPDFActivity);
    }
}
