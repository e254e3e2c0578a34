/*
 * Serves canned JSON for the config and login endpoints, records feedback forms, and answers
 * conversion uploads with zips built locally. Each conversion request carries a multipart field
 * holding a zip; its first file is extracted, converted and zipped back. Requests run on the
 * HttpServer's own thread while tests read from theirs, so feedback is appended under a lock. Any
 * exception in a handler gives a 500 whose body is the exception's text.
 */
package com.cc.pdfwd.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The host's stand-in server on 127.0.0.1: the app config, guest login, feedback, the agreement
 * pages, and the converters, which compute each result from the uploaded file with PDFBox and POI.
 */
public class StandInServer {
    private final HttpServer server;
    /** Every feedback form posted, field by field. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** The status a feedback post gets; a test sets another to have the posts refused. */
    public volatile int feedbackStatus = 200;

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.endsWith("/api/configAll/getConfigAll")) {
                json(ex, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"info\":{\"info\":{\"paySwitch\":false},"
                        + "\"yhxy\":\"" + base() + "appManage/page/yhxy.html\",\"yszc\":\"" + base() + "appManage/page/yszc.html\","
                        + "\"kfWx\":\"pdfwd_support\",\"kfTell\":\"4001234567\"}}}");
            } else if (path.endsWith("/api/users/wxUserLogin")) {
                json(ex, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"userId\":1,\"userName\":\"游客\",\"userAlia\":\"guest001\",\"login\":false}}");
            } else if (path.endsWith("/api/users/feedback")) {
                Map<String, String> form = new LinkedHashMap<>();
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
                if (feedbackStatus == 200) {
                    synchronized (feedback) {
                        feedback.add(form);
                    }
                }
                send(ex, feedbackStatus, "application/json; charset=utf-8",
                        ("{\"code\":" + feedbackStatus + ",\"msg\":\"" + (feedbackStatus == 200 ? "ok" : "refused") + "\"}").getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/page/yhxy.html") || path.endsWith("/page/yszc.html")) {
                String title = path.endsWith("yhxy.html") ? "用户协议" : "隐私政策";
                send(ex, 200, "text/html; charset=utf-8", ("<html><head>\n<title>" + title + "</title>\n<style>\np { margin: 8px; }\n</style>\n</head><body><h1>" + title
                        + "</h1><p>本页说明" + title + "的内容。</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/api/pdfToAll/pdfTo")) {
                Map.Entry<String, byte[]> pdf = unzipOne(part(ex, body, "upLoadFile"));
                send(ex, 200, "application/zip", fromPdf(path.substring(path.lastIndexOf("pdfTo") + 5), pdf));
            } else if (path.endsWith("/converterPdf")) {
                Map.Entry<String, byte[]> office = unzipOne(part(ex, body, "uploadFile"));
                send(ex, 200, "application/zip", zip(Map.of(stem(office.getKey()) + ".pdf", textPdf(officeText(office)))));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String stem(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private byte[] fromPdf(String kind, Map.Entry<String, byte[]> pdf) throws IOException {
        String name = stem(pdf.getKey());
        Map<String, byte[]> out = new LinkedHashMap<>();
        try (PDDocument doc = PDDocument.load(pdf.getValue())) {
            String text = new PDFTextStripper().getText(doc);
            if (kind.equals("Word")) {
                try (XWPFDocument docx = new XWPFDocument(); ByteArrayOutputStream bytes = new ByteArrayOutputStream()) {
                    for (String line : text.split("\\R")) docx.createParagraph().createRun().setText(line);
                    docx.write(bytes);
                    out.put(name + ".docx", bytes.toByteArray());
                }
            } else if (kind.equals("Txt")) {
                out.put(name + ".txt", text.getBytes(StandardCharsets.UTF_8));
            } else if (kind.equals("Html")) {
                StringBuilder html = new StringBuilder("<html><body>");
                for (String line : text.split("\\R")) html.append("<p>").append(line.replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
                out.put(name + ".html", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
            } else {
                PDFRenderer renderer = new PDFRenderer(doc);
                for (int i = 0; i < doc.getNumberOfPages(); i++) {
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(renderer.renderImageWithDPI(i, 72), "png", png);
                    out.put(name + "_" + (i + 1) + ".png", png.toByteArray());
                }
            }
        }
        return zip(out);
    }

    private static String officeText(Map.Entry<String, byte[]> file) throws IOException {
        try (POITextExtractor extractor = ExtractorFactory.createExtractor(new ByteArrayInputStream(file.getValue()))) {
            return extractor.getText();
        }
    }

    /** Debian's fonts-droid-fallback: the CJK glyphs, where Helvetica (Latin-1) has none. */
    private static final File CJK = new File("/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf");

    /**
     * A PDF of the text, laid out line by line on A4 pages: Latin-1 in Helvetica, other characters
     * in the CJK font when it is installed and has them, else '?'.
     */
    static byte[] textPdf(String text) throws IOException {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDFont cjk = CJK.isFile() ? PDType0Font.load(doc, CJK) : null;
            List<String> lines = new ArrayList<>();
            for (String line : text.split("\\R")) {
                StringBuilder clean = new StringBuilder();
                for (char c : line.toCharArray()) clean.append(c >= 32 && c < 256 || has(cjk, c) ? c : (c == '\t' ? ' ' : '?'));
                for (int i = 0; i < Math.max(1, clean.length()); i += 90) lines.add(clean.substring(i, Math.min(clean.length(), i + 90)));
            }
            for (int start = 0; start < lines.size(); start += 50) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setLeading(14);
                    cs.newLineAtOffset(50, 790);
                    for (String line : lines.subList(start, Math.min(lines.size(), start + 50))) {
                        for (int i = 0, j; i < line.length(); i = j) { // runs of one font
                            boolean latin = line.charAt(i) < 256;
                            for (j = i + 1; j < line.length() && (line.charAt(j) < 256) == latin; j++) ;
                            cs.setFont(latin ? PDType1Font.HELVETICA : cjk, 11);
                            cs.showText(line.substring(i, j));
                        }
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    private static boolean has(PDFont font, char c) {
        try {
            return font != null && font.encode(String.valueOf(c)).length > 0;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    private static Map.Entry<String, byte[]> unzipOne(byte[] zip) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!e.isDirectory()) return Map.entry(e.getName().substring(e.getName().lastIndexOf('/') + 1), in.readAllBytes());
            }
        }
        throw new IOException("empty zip");
    }

    private static byte[] zip(Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                out.putNextEntry(new ZipEntry(f.getKey()));
                out.write(f.getValue());
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The named field of a multipart/form-data body. */
    private static byte[] part(HttpExchange ex, byte[] body, String field) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int next = indexOf(body, boundary, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
            if (headers.contains("name=\"" + field + "\"")) {
                byte[] data = new byte[next - 2 - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, data, 0, data.length);
                return data;
            }
            pos = next;
        }
        throw new IOException("no field " + field);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void json(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
