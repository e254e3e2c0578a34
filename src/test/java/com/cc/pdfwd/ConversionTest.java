package com.cc.pdfwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.cc.pdfwd.bean.PickerBean;
import com.cc.pdfwd.db.FileInfoHistory;
import com.cc.pdfwd.host.Host;
import com.cc.pdfwd.host.ServerRule;
import com.cc.pdfwd.ui.activity.function.MuTwoPDFActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** PDF to TXT through the converter: the result is recorded and holds the PDF's text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversionTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Host host = new Host();

    @Test
    public void pdfToTxtRecordsTheTextResult() throws Exception {
        File pdf = new File(Environment.getExternalStorageDirectory(), "Download/quarterly.pdf");
        pdf.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                cs.beginText();
                cs.setFont(PDType1Font.HELVETICA, 14);
                cs.newLineAtOffset(72, 700);
                cs.showText("Quarterly revenue grew");
                cs.endText();
            }
            doc.save(pdf);
        }
        MyApplication.type = "PDF转TXT";
        PickerBean bean = new PickerBean(pdf.getPath());
        host.start(MuTwoPDFActivity.class, new Intent().putExtra("path", pdf.getPath()).putExtra("name", pdf.getName())
                .putExtra("size", "1KB").putExtra("pickerBean", bean));
        host.click("start_conversion_layout");
        host.settle(1500);
        List<FileInfoHistory> rows = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("PDF转TXT", rows.get(0).getFileType());
        String text = new String(Files.readAllBytes(new File(rows.get(0).getFilePath()).toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("Quarterly revenue grew"));
    }
}
