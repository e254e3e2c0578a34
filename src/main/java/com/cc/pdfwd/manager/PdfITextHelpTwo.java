/*
 * Writes a PDF file with iText. The constructor creates an A4 document, binds a PdfWriter to an
 * output stream for the given file and opens it. Each add method appends an image or a paragraph
 * at the current position in call order and returns the helper so calls can be chained. close()
 * finishes the document, so every add must come between construction and close.
 */
package com.cc.pdfwd.manager;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.codec.PngImage;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * iText辅助类
 */
public class PdfITextHelpTwo {

    /**
     * The one document that every add method writes into; it stays open from the constructor until
     * close().
     */
    private Document document;

    /**
     * 构造函数
     *
     * @param fileName 文件名
     */
    public PdfITextHelpTwo(String fileName) throws FileNotFoundException, DocumentException {
        // Margins are given in points: 50 left, 50 right, 30 top and 30 bottom.
        document = new Document(PageSize.A4, 50, 50, 30, 30);
        FileOutputStream os = new FileOutputStream(fileName);
        // 获得事例
        PdfWriter.getInstance(document, os);
        // 打开文件
        document.open();
    }

    public void close() {
        try {
            // Checking isOpen makes a second close() do nothing, and any exception thrown while
            // closing is swallowed.
            if (document.isOpen()) {
                document.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 插入普通图片文件,如 .jpg png .jpg
     *
     * @param fileName 文件名
     * @param width    宽度
     * @param height   高度
     * @return 辅助类本身
     */
    public PdfITextHelpTwo addImageToPdfCenterHTwo(String fileName, float width, float height) throws IOException, DocumentException {
        // scaleToFit keeps the aspect ratio, so fitting a 400 by 200 image into 200 by 200 gives
        // 200 by 100.
        Image image = Image.getInstance(fileName);
        //图片居中
        image.setAlignment(Image.ALIGN_CENTER);
        // 适合页面大小
        image.scaleToFit(width, height);
        document.add(image);
        return this;
    }

    /**
     * 添加png流
     *
     * @param stream png输入流
     * @return 辅助类本身
     * @throws DocumentException
     * @throws IOException
     */
    public PdfITextHelpTwo addPngToPdfTwo(InputStream stream) throws DocumentException, IOException {
        // The PNG is decoded from the stream and added at its natural size, without any scaling.
        Image image = PngImage.getImage(stream);
        //图片居中
        image.setAlignment(Image.ALIGN_CENTER);
        document.add(image);
        return this;
    }

    /**
     * 添加文字段落
     */
    public PdfITextHelpTwo addTextToPdfTwo(String text) throws DocumentException {
        // The body font is 12-point normal weight; if the font cannot be created, this is null.
        Font chfont = setChineseFontTwo();
        Paragraph paragraph = new Paragraph(text, chfont);

        paragraph.setAlignment(Paragraph.ALIGN_BASELINE);
        document.add(paragraph);

        return this;
    }

    /**
     * 添加文件标题,要单独添加
     */
    public PdfITextHelpTwo addTitleToPdfTwo(String title) {
        Paragraph paragraph = null;
        try {
            // The title uses 18-point bold. A DocumentException from add is printed and swallowed,
            // so the caller still gets this for chaining.
            Font chfont = setChineseTitleFontTwo(18);
            paragraph = new Paragraph(title, chfont);
            paragraph.setAlignment(Paragraph.ALIGN_CENTER);
            document.add(paragraph);

        } catch (DocumentException e) {
            e.printStackTrace();
        }

        return this;
    }


    private Font setChineseFontTwo() {
        return setChineseFontTwo(12);
    }

    /**
     * 设置字体
     */
    private Font setChineseFontTwo(int fontSize) {
        BaseFont bfChinese;
        Font fontChinese = null;
        try {
            // STSong-Light with UniGB-UCS2-H is a CJK font from iText's Asian font resources,
            // created without embedding; if creation fails, the exception is printed and null is
            // returned.
            bfChinese = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
            fontChinese = new Font(bfChinese, fontSize, Font.NORMAL);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontChinese;
    }

    /**
     * 设置字体
     */
    private Font setChineseTitleFontTwo(int fontSize) {
        // Same font as setChineseFontTwo except for the bold weight.
        BaseFont bfChinese;
        Font fontChinese = null;
        try {
            bfChinese = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
            fontChinese = new Font(bfChinese, fontSize, Font.BOLD);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontChinese;
    }
}
