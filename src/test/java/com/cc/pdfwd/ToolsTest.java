/*
 * Runs the tools end to end under Robolectric and checks what they write with PDFBox. Inputs.pdf
 * writes a PDF with one page per given text. Results are read back from the output folder
 * AppConstant.filePc, from the history rows in MyApplication.daoSession and from shared
 * preferences. Merge keeps the pick order, split keeps page order and page size, watermarking
 * marks every page, and zipping writes a one-entry archive. Each case also checks the toasts that
 * refuse bad input.
 */
package com.cc.pdfwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.cc.pdfwd.bean.PickerBean;
import com.cc.pdfwd.constant.AppConstant;
import com.cc.pdfwd.db.FileInfoHistory;
import com.cc.pdfwd.host.Host;
import com.cc.pdfwd.ui.activity.function.DemoPdfViewActivity;
import com.cc.pdfwd.ui.activity.function.MuTwoPDFActivity;
import com.cc.pdfwd.ui.activity.function.PdfCfActivity;
import com.cc.pdfwd.ui.activity.function.PdfCfSltActivity;
import com.cc.pdfwd.ui.activity.function.PdfCfXinXiActivity;
import com.cc.pdfwd.ui.activity.function.PdfHbActivity;
import com.cc.pdfwd.ui.activity.function.PdfhbXinxiActivity;
import com.cc.pdfwd.ui.activity.home.MainActivity;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipFile;

/** The 工具 tab: storage permission, merge, split, watermark and zip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
    private final Host host = new Host();

    @Test
    public void mergeAsksForStorageThenJoinsTwoChosenPdfs() throws Exception {
        // a and b are merged; c is the third pick, which the screen must refuse.
        Inputs.pdf("Download/a.pdf", "Alpha one", "Alpha two");
        Inputs.pdf("Download/b.pdf", "Beta");
        Inputs.pdf("Download/c.pdf", "Gamma");
        SharedPrefUtil.saveBoolean("flag", true);
        host.start(MainActivity.class, new Intent());
        host.click("工具");
        // The first tap shows the storage prompt, and cancelling toasts and stores qxFlag false.
        // The second tap prompts again, and only after agreeing does the third tap open the merge
        // list.
        host.click("merge_layout");
        host.click("anim_storage_cancel");
        assertEquals("您已拒绝权限，会导致文件搜索不全", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefUtil.getBoolean("qxFlag", true));
        host.click("merge_layout");
        host.click("anim_storage_agree");
        host.click("merge_layout");
        host.settle(500);
        assertTrue(host.top() instanceof PdfHbActivity);

        // Pressing merge with nothing chosen only toasts.
        host.click("pdfhb_pc");
        assertEquals("请选择两个pdf文件进行合并", ShadowToast.getTextOfLatestToast());
        // "zzz" matches no file, so the empty view replaces the list.
        host.text("pdf_list_edittext", "zzz");
        host.click("tvBtnSearch");
        assertTrue(Host.find("house_activity_none").isShown());
        host.click("全部"); // the tab's list shows again
        assertTrue(Host.find("fragment_listview").isShown());
        // Submitting from the keyboard also filters: "b." keeps b.pdf and hides a.pdf.
        host.text("pdf_list_edittext", "b.");
        host.imeAction("pdf_list_edittext");
        assertTrue(Host.texts(), Host.texts().contains("b.pdf") && !Host.texts().contains("a.pdf"));
        // b.pdf is picked under the filter, clearing the filter brings a.pdf back for the second
        // pick, and a third pick is refused with a toast.
        host.click("b.pdf");
        host.text("pdf_list_edittext", "");
        host.imeAction("pdf_list_edittext");
        host.click("a.pdf");
        host.click("c.pdf");
        assertEquals("一次性只能选择两个pdf文件合并", ShadowToast.getTextOfLatestToast());
        host.click("pdfhb_pc");
        assertTrue(host.top() instanceof PdfhbXinxiActivity);
        // An empty output name only toasts.
        host.click("pdfhb_xinxi_ok");
        assertEquals("文件名不能为空", ShadowToast.getTextOfLatestToast());
        host.text("pdfhb_xinxi_name", "joined");
        host.click("pdfhb_xinxi_ok");
        host.settle(800);
        assertTrue(host.top() instanceof DemoPdfViewActivity);
        File joined = new File(AppConstant.filePc + "joined.pdf");
        // Pages follow the pick order, b before a, not the name order. The regex folds each
        // newline and the spaces around it into one newline, so "Beta \n\nAlpha one" becomes
        // "Beta\nAlpha one".
        assertEquals("Beta\nAlpha one\nAlpha two", text(joined).trim().replaceAll("\\s*\n\\s*", "\n"));
        // The first history row is the merge output; its type and size must match the written
        // file.
        FileInfoHistory row = MyApplication.daoSession.getFileInfoHistoryDao().loadAll().get(0);
        assertEquals("PDF合并", row.getFileType());
        assertEquals(joined.length(), row.getFileSize());
        // The merged name is also added to the "pdflist" string in the zhkjpdfreader preferences.
        assertTrue(host.top().getSharedPreferences("zhkjpdfreader", 0).getString("pdflist", "").contains("joined.pdf"));
    }

    @Test
    public void encryptedSourceCannotBeMerged() throws Exception {
        // The protected copy is saved over the same path, so locked.pdf now needs a password to
        // open.
        File locked = Inputs.pdf("Download/locked.pdf", "Secret");
        try (PDDocument doc = PDDocument.load(locked)) {
            StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", "user", new AccessPermission());
            doc.protect(policy);
            doc.save(locked);
        }
        // The split page screen cannot open it, so it toasts and finishes.
        PdfCfSltActivity pages = host.start(PdfCfSltActivity.class, new Intent().putExtra("path", locked.getPath()));
        assertEquals("文件无法打开", ShadowToast.getTextOfLatestToast()); // split: nothing to pick from
        assertTrue(pages.isFinishing());
        File open = Inputs.pdf("Download/open.pdf", "Open");
        java.util.ArrayList<String> chosen = new java.util.ArrayList<>(java.util.Arrays.asList(locked.getPath(), open.getPath()));
        // The name screen is started with both paths in the stringList extra, the locked one
        // first. The merge fails with a toast and the screen stays on top.
        host.start(PdfhbXinxiActivity.class, new Intent().putExtra("stringList", chosen));
        host.text("pdfhb_xinxi_name", "both");
        host.click("pdfhb_xinxi_ok");
        host.settle(800);
        assertEquals("合并失败,该文件已经加密", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof PdfhbXinxiActivity);
    }

    @Test
    public void splitWritesTheChosenPagesInPageOrderAndSize() throws Exception {
        // Granted first, so the list screen opens without a prompt.
        Host.grantAllFiles();
        host.start(PdfCfActivity.class, new Intent());
        assertTrue(Host.find("house_activity_none").isShown());
        assertEquals("activity " + PdfCfActivity.class.getName(), host.topName()); // no loading view over it
        host.back();
        // book.pdf has three 842 by 595 pages; the page size is checked again on the output.
        File book = Inputs.pdf("Download/book.pdf", new PDRectangle(842, 595), "Page one", "Page two", "Page three");
        File atlas = Inputs.pdf("Download/atlas.pdf", "Atlas");
        host.start(PdfCfActivity.class, new Intent());
        host.text("pdf_list_edittext", "book");
        host.imeAction("pdf_list_edittext");
        host.click("全部"); // the tab's whole list, picked by its own positions
        // The split screen must get atlas's path, so the tap was not resolved against the filtered
        // book list.
        host.click("atlas.pdf");
        host.click("pdfhb_cf");
        assertEquals(atlas.getPath(), host.top().getIntent().getStringExtra("path"));
        host.back();
        // A second tap on atlas.pdf clears the choice, which is why split then asks for a file.
        host.click("atlas.pdf");
        host.text("pdf_list_edittext", "zzz");
        host.imeAction("pdf_list_edittext");
        assertTrue(Host.find("house_activity_none").isShown());
        host.text("pdf_list_edittext", "");
        host.imeAction("pdf_list_edittext");
        host.click("pdfhb_cf");
        assertEquals("请选择pdf文件进行拆分", ShadowToast.getTextOfLatestToast());
        host.click("book.pdf");
        host.click("pdfhb_cf");
        assertTrue(host.top() instanceof PdfCfSltActivity);
        host.click("pdfhb_cf");
        assertEquals("请选择要拆分的页面", ShadowToast.getTextOfLatestToast());
        // Selecting all twice leaves nothing chosen; pages 3 and 1 are then tapped out of order.
        host.click("pdf_cf_slt_selectall");
        host.click("pdf_cf_slt_selectall");
        host.click("iv_page#3");
        host.click("iv_page#1");
        host.click("pdfhb_cf");
        host.text("pdfcf_xinxi_name", "parts");
        host.click("pdfcf_xinxi_ok");
        host.settle(800);
        assertTrue(host.top() instanceof DemoPdfViewActivity);
        assertEquals(1, host.stack.size()); // the list, page and name screens all closed
        File parts = new File(AppConstant.filePc + "parts.pdf");
        // Output pages follow page order, one then three, whatever the tap order.
        assertEquals("Page one\nPage three", text(parts).trim().replaceAll("\\s*\n\\s*", "\n"));
        try (PDDocument doc = PDDocument.load(parts)) {
            // Index 1 is the old page three, which keeps 842 by 595 within half a point.
            assertEquals(842, doc.getPage(1).getMediaBox().getWidth(), 0.5);
            assertEquals(595, doc.getPage(1).getMediaBox().getHeight(), 0.5);
        }

        // The name screen is started with a one-entry page list. The slash points into a folder
        // that the test expects not to exist, so saving fails, toasts and the screen stays.
        host.start(PdfCfXinXiActivity.class, new Intent().putExtra("path", book.getPath()).putExtra("list", new java.util.ArrayList<>(List.of("0"))));
        host.text("pdfcf_xinxi_name", "no-folder/parts");
        host.click("pdfcf_xinxi_ok");
        host.settle(800);
        assertEquals("拆分失败", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof PdfCfXinXiActivity);
    }

    @Test
    public void watermarkGoesOnEveryPageAndZipHoldsThePdf() throws Exception {
        File pdf = Inputs.pdf("Download/report.pdf", "First", "Second");
        // Set before opening, because MyApplication.type picks the tool MuTwoPDFActivity runs:
        // watermark here, zip later.
        MyApplication.type = "PDF加水印";
        open(pdf);
        // Empty watermark text only toasts.
        host.click("start_conversion_layout");
        assertEquals("请输入水印文字！", ShadowToast.getTextOfLatestToast());
        host.text("etCall", "内部资料");
        host.click("start_conversion_layout");
        host.settle(800);
        assertTrue(host.top() instanceof DemoPdfViewActivity);
        // The history row gives the watermarked file's path.
        FileInfoHistory row = MyApplication.daoSession.getFileInfoHistoryDao().loadAll().get(0);
        try (PDDocument doc = PDDocument.load(new File(row.getFilePath()))) {
            assertEquals(2, doc.getNumberOfPages());
            // The stripper's pages start at 1 and getPage starts at 0, hence p and p - 1.
            // Whitespace is removed before matching because extraction can put spaces between
            // glyphs.
            for (int p = 1; p <= 2; p++) {
                PDFTextStripper stripper = new PDFTextStripper();
                stripper.setStartPage(p);
                stripper.setEndPage(p);
                assertTrue(stripper.getText(doc).replaceAll("\\s", "").contains("内部资料"));
                PDResources resources = doc.getPage(p - 1).getResources();
                boolean faded = false;
                // Some graphics state on each page must set fill alpha 0.2; comparing from
                // Float.valueOf keeps a null alpha from throwing.
                for (COSName name : resources.getExtGStateNames()) {
                    faded |= Float.valueOf(0.2f).equals(resources.getExtGState(name).getNonStrokingAlphaConstant());
                }
                assertTrue(faded);
            }
        }
        SharedPrefUtil.saveBoolean("flag", true); // shared from its row in the 文件 tab
        Host.grantAllFiles();
        host.start(MainActivity.class, new Intent());
        host.click("文件");
        host.click("report.pdf");
        host.click("share_layout");
        // The last outside intent is a chooser whose EXTRA_INTENT is the send intent carrying the
        // stream URI.
        Intent send = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.cc.pdfwd.fileProvider", stream.getAuthority());
        // Reading the URI through the content resolver must give as many bytes as the watermarked
        // file holds.
        try (InputStream in = host.top().getContentResolver().openInputStream(stream)) {
            assertEquals(new File(row.getFilePath()).length(), in.readAllBytes().length);
        }
        open(pdf);
        host.text("etCall", "机密".repeat(40)); // wider than an eighth of the page: drawn at size 1
        host.click("start_conversion_layout");
        host.settle(800);
        assertTrue(host.top() instanceof DemoPdfViewActivity);

        MyApplication.type = "文件压缩";
        MuTwoPDFActivity zip = open(pdf);
        host.click("start_conversion_layout");
        assertEquals("压缩成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(zip.isFinishing());
        // The archive goes into the zip folder as report.zip, with the .pdf ending swapped for
        // .zip, and its first entry is named after the PDF.
        File archive = new File(AppConstant.filePc + "zip/report.zip");
        try (ZipFile z = new ZipFile(archive)) {
            assertEquals("report.pdf", z.entries().nextElement().getName());
        }
        // The last row from loadAll records the archive's path and size.
        List<FileInfoHistory> rows = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
        assertEquals(archive.getPath(), rows.get(rows.size() - 1).getFilePath());
        assertEquals(archive.length(), rows.get(rows.size() - 1).getFileSize());
        open(Inputs.pdf("Download/manual", "Manual")); // a name with no extension
        host.click("start_conversion_layout");
        // With no extension, .zip is added to the whole name.
        assertTrue(new File(AppConstant.filePc + "zip/manual.zip").isFile());
    }

    /**
     * Opens the tool screen for one PDF; the size extra is a fixed label, not measured.
     */
    private MuTwoPDFActivity open(File pdf) {
        return host.start(MuTwoPDFActivity.class, new Intent().putExtra("path", pdf.getPath()).putExtra("name", pdf.getName())
                .putExtra("size", "1KB").putExtra("pickerBean", new PickerBean(pdf.getPath())));
    }

    /**
     * All the PDF's text with its line and page breaks, for the order checks.
     */
    private static String text(File pdf) throws Exception {
        try (PDDocument doc = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(doc);
        }
    }
}
