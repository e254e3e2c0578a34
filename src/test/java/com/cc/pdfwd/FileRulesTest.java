/*
 * Checks FileManager's suffix, icon, name and size helpers against fixed cases, then runs
 * FileUtils.searchFiles over files the test writes itself. Under Robolectric the external storage
 * directory is a sandbox, so the search sees only these three files and whatever the folders
 * already hold.
 */
package com.cc.pdfwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.cc.pdfwd.Utils.FileManager;
import com.xdlm.basemodule.mode.FileBean;
import com.xdlm.basemodule.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The suffix, icon and size rules the file lists rest on, and the storage scan that fills them. */
@RunWith(RobolectricTestRunner.class)
public class FileRulesTest {

    @Test
    public void suffixIconAndSizeRules() {
        // Suffixes are lower-cased, their dots escaped and joined with | into one pattern anchored
        // at the end of the name.
        String regular = FileManager.appendRegular(Arrays.asList(".PDF", ".docx"));
        assertEquals("(.*)(\\.pdf|\\.docx)$", regular);
        assertEquals("docx", FileManager.getFileSuffix("report.docx", regular));
        assertEquals(R.mipmap.sy_pdf, FileManager.getSuffixByIcon("pdf"));
        assertEquals(R.mipmap.sy_xls, FileManager.getSuffixByIcon("xlsx"));
        // A suffix with no icon of its own falls back to the Word icon.
        assertEquals(R.mipmap.sy_word, FileManager.getSuffixByIcon("unknown"));
        assertTrue(FileManager.isPDF("a.pdf"));
        // Only the last extension counts, so a name ending in .txt is not a PDF.
        assertFalse(FileManager.isPDF("a.pdf.txt"));
        assertEquals("pptx", FileManager.getSuffix("slides.pptx"));
        assertEquals("slides", FileManager.getFileName("slides.pptx"));
        // 2,000,000 bytes is 1.907 MiB. The expected text is 1.90MB, so the figure is cut to two
        // decimals, not rounded.
        assertEquals("1.90MB", FileManager.getPrintSize(2_000_000));
    }

    @Test
    public void searchFindsFilesBySuffixAndKeyword() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File wx = new File(FileUtils.FilePath.WX_PATH);
        wx.mkdirs();
        // The PDF sits in the WX folder and the DOCX in the storage root, so the search must cover
        // both. budget.txt has the keyword but not an allowed suffix, so it must be left out.
        Files.write(new File(wx, "budget-2026.pdf").toPath(), new byte[]{1});
        Files.write(new File(root, "notes-budget.docx").toPath(), new byte[]{1});
        Files.write(new File(root, "budget.txt").toPath(), new byte[]{1});
        List<String> found = new ArrayList<>();
        // The assertion follows this call directly, so the test counts on onComplete having run
        // before searchFiles returns.
        FileUtils.searchFiles(null, "budget", FileManager.appendRegular(Arrays.asList(".pdf", ".docx")),
                FileUtils.FilePath.DIRECTORY_ALL, new FileUtils.OnFileQryCallback() {
                    @Override
                    public void onComplete(List<FileBean> fileBeans) {
                        for (FileBean bean : fileBeans) found.add(bean.getFileName());
                    }

                    @Override
                    public void onPathComplete(String path, List<FileBean> fileBeans) {
                    }
                });
        // Sorted, so the order in which the two folders report does not matter.
        found.sort(null);
        assertEquals(Arrays.asList("budget-2026.pdf", "notes-budget.docx"), found);
    }
}
