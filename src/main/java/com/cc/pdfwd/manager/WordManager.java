/*
 * Converts a local file to a PDF and reports the resulting path. wordToPDF runs path2PdfPath on a
 * new thread and hands the outcome to the listener on the UI thread. path2PdfPath chooses a branch
 * by the lowercased extension. Images are compressed with Luban, then drawn onto one Android
 * PdfDocument page. Text files are read with a guessed charset and written as one iText paragraph.
 * PDFs are returned unchanged and EPUBs fail. Anything else is zipped, uploaded with OkHttp, and
 * the returned zip is saved and unpacked. Every failure reaches IPdfCallback with success false
 * and a null path.
 */
package com.cc.pdfwd.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.text.TextUtils;
import android.util.Log;

import com.cc.pdfwd.Utils.FileManager;
import com.cc.pdfwd.callback.OnCompleteCallBack;
import com.cc.pdfwd.constant.AppConstant;
import com.itextpdf.text.DocumentException;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.utils.DownloadUtils;
import com.xdlm.basemodule.utils.GsonUtils;
import com.xdlm.basemodule.utils.LazyUtils;
import com.xdlm.basemodule.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class WordManager {

    /**
     * Returns at once. The listener may be null, and on failure it receives null because every
     * failing branch passes a null path.
     */
    public static void wordToPDF(Activity act, String pdfPath, OnCompleteCallBack<String> listener) {
        new Thread() {
            @Override
            public void run() {
                // A branch can finish on this thread, on Luban's callback thread or on OkHttp's
                // thread, so the result is posted to the UI thread before the listener runs.
                path2PdfPath(act, pdfPath, (isSuccess, resultPath) -> act.runOnUiThread(() -> {
                    if (isSuccess) {
                        Log.e("TAG", "转换完成");
                        if (listener != null)
                            listener.onComplete(resultPath);
                    } else {
                        Log.e("TAG", "转换失败,请稍后再试！");
                        if (listener != null)
                            listener.onFailed(resultPath);
                    }
                }));
            }
        }.start();
    }

    private static void path2PdfPath(Context context, String path, IPdfCallback iPdfCallback) {
        // The lowercased copy is used only for suffix tests, and the original path is still used
        // to open the file; for example, "Scan.JPG" matches ".jpg".
        String l_c_path = path.toLowerCase();
        if (l_c_path.endsWith(".png")
                || l_c_path.endsWith(".jpg")
                || l_c_path.endsWith(".jpeg")) {
            luban(context, path, new ILubanCallback() {
                @Override
                public void imgResult(boolean success, String imgPath) {
                    // The success flag is ignored; if compression fails, the original image path
                    // is converted instead. An image that does not decode or write gives null.
                    String pdfPath = image2Pdf(imgPath);
                    iPdfCallback.pdfResult(pdfPath != null, pdfPath);
                }
            });
            return;
        }

        if (l_c_path.endsWith(".txt")) {

            StringBuilder stringBuilder = new StringBuilder();
            // A read error fails the conversion; the streams are closed on every path.
            File file = new File(path);
            // The charset is guessed from the file's bytes before the reader is built, so GBK and
            // UTF-8 text both decode.
            String charsetName = getFileCharset(file);
            try (FileInputStream fis = new FileInputStream(path);
                 InputStreamReader isr = new InputStreamReader(fis, charsetName);
                 BufferedReader br = new BufferedReader(isr)) {
                String line = "";
                while ((line = br.readLine()) != null) {
                    // Each line is re-terminated with "\n", so CRLF endings become LF and the last
                    // line gains a trailing newline.
                    stringBuilder.append(line).append("\n");
                }
            } catch (
                    IOException e) {
                e.printStackTrace();
                iPdfCallback.pdfResult(false, null);
                return;
            }

            long time = new Date().getTime();
            // The output name comes from the current time in milliseconds, in the form
            // Txt<millis>.pdf inside AppConstant.filePc.
            String pdfPathStr = AppConstant.filePc + "Txt" + time + ".pdf";
            PdfITextHelpTwo pdfITextHelpTwo = null;
            try {
                // The whole text is added as a single paragraph, and iText flows it across as many
                // pages as it needs.
                pdfITextHelpTwo = new PdfITextHelpTwo(pdfPathStr).addTextToPdfTwo(stringBuilder.toString());
                iPdfCallback.pdfResult(true, pdfPathStr);
                return;
            } catch (IOException | DocumentException e) {
                e.printStackTrace();
                iPdfCallback.pdfResult(false, null);
            } finally {
                // If the constructor threw, the helper is still null and there is nothing to
                // close; otherwise the document is finished here on both outcomes.
                if (pdfITextHelpTwo != null)
                    pdfITextHelpTwo.close();
            }
            return;
        }

        if (l_c_path.endsWith(".pdf")) {
            // A PDF needs no conversion, so its own path is reported as the result.
            iPdfCallback.pdfResult(true, path);
            return;
        }

        if (FileManager.isEpub(path)) {
            // EPUB files are rejected here rather than sent on to the HTTP conversion.
            iPdfCallback.pdfResult(false, null);
            return;
        }

        //需要通过Http转换 压缩结果下载下来解压返回pdf路径
        path2PdfPathFormHttp(path, iPdfCallback);
    }

    /**
     * Compression output goes to ImageCache_LuBan under the PDF save folder, which is deleted and
     * recreated before each run. ignoreBy(100) makes Luban leave images under 100 KB uncompressed.
     * setFocusAlpha keeps transparency, and the filter skips empty paths and GIFs.
     */
    private static void luban(Context context, String imgPath, ILubanCallback iLubanCallback) {
        String targetFile = getPdfSavePathTwo() + File.separator + "ImageCache_LuBan";
        File file = new File(targetFile);
        if (file.exists()) {
            file.delete();
        }
        file.mkdir();
        Luban.with(context)
                .load(imgPath)
                .ignoreBy(100)
                .setFocusAlpha(true)
                .setTargetDir(targetFile)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtils.showLog("开始压缩图片 --> " + imgPath);
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.showLog("压缩成功 --> " + file.getAbsolutePath());
                        iLubanCallback.imgResult(true, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtils.showLog("压缩失败 --> null");
                        // The original path is passed on, so image2Pdf still tries the
                        // uncompressed image.
                        iLubanCallback.imgResult(false, imgPath);
                    }
                }).launch();
    }

    /**
     * Draws the bitmap on a single page the size of CunZhaoHelpTwo.Build, scaled to fit with its
     * aspect ratio kept and centred along the spare axis. Null when the image does not decode or
     * the PDF cannot be written.
     */
    private static String image2Pdf(String path) {
        PdfDocument document = new PdfDocument();
        // A single page numbered 1, whose size comes from CunZhaoHelpTwo.Build; Android
        // PdfDocument measures pages in points of 1/72 inch.
        PdfDocument.PageInfo build = new PdfDocument.PageInfo.Builder(CunZhaoHelpTwo.Build.a4Width,
                CunZhaoHelpTwo.Build.a4Height, 1).create();
        PdfDocument.Page page = document.startPage(build);
        Bitmap sourceBitmap = BitmapFactory.decodeFile(path);
        if (sourceBitmap == null) {
            // The started page is finished and the document closed even when decoding fails,
            // before null signals the failure.
            document.finishPage(page);
            document.close();
            return null;
        }

        int sourceBitmapWidth = sourceBitmap.getWidth();
        int sourceBitmapHeight = sourceBitmap.getHeight();
        Rect drawRect = new Rect(0, 0, sourceBitmapWidth, sourceBitmapHeight);

        // The smaller of the two scale factors is the one that fits the whole image. For a 600 by
        // 800 page and a 1200 by 800 image, rateWidth is 0.5 and rateHeight is 1.0, so the else
        // branch gives a 600 by 400 target with dy 200, that is Rect(0, 200, 600, 600).
        float rateWidth = CunZhaoHelpTwo.Build.a4Width * 1.0f / sourceBitmap.getWidth();
        float rateHeight = CunZhaoHelpTwo.Build.a4Height * 1.0f / sourceBitmap.getHeight();

        Rect toRect = new Rect(0, 0, 0, 0);
        // A larger width ratio means the image is relatively tall, so it fills the page height and
        // is centred horizontally by dx. The int casts truncate, so an odd leftover can leave the
        // two margins one point apart.
        if (rateWidth > rateHeight) {
            toRect.bottom = CunZhaoHelpTwo.Build.a4Height;
            int selfWidth = (int) (sourceBitmap.getWidth() * rateHeight);
            int dx = (CunZhaoHelpTwo.Build.a4Width - selfWidth) / 2;
            toRect.left = dx;
            toRect.right = toRect.left + selfWidth;
        } else {
            toRect.right = CunZhaoHelpTwo.Build.a4Width;
            int selfHeight = (int) (sourceBitmap.getHeight() * rateWidth);
            int dy = (CunZhaoHelpTwo.Build.a4Height - selfHeight) / 2;
            toRect.top = dy;
            toRect.bottom = toRect.top + selfHeight;
        }
        LogUtils.showLog("图片转pdf 原始大小：" + GsonUtils.toJson(drawRect));
        LogUtils.showLog("图片转pdf 转换大小：" + GsonUtils.toJson(toRect));
        Paint paint = new Paint();
        // drawRect covers the whole bitmap, and drawBitmap scales it into toRect.
        page.getCanvas().drawBitmap(sourceBitmap, drawRect, toRect, paint);
        document.finishPage(page);

        //生成pdf 存储到本地 返回路径即可；
        long time = new Date().getTime();
        // The file name uses the time in milliseconds; a file already at that path is deleted
        // before a fresh one is created.
        String pdfPathStr = getPdfSavePathTwo() + File.separator + "Image" + time + ".pdf";
        File file = new File(pdfPathStr);
        try {
            if (file.exists()) {
                LogUtils.d("删除照片PDF：" + pdfPathStr + " --> " + file.delete());
            }
            LogUtils.d("创建照片PDF：" + pdfPathStr + " --> " + file.createNewFile());
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure turns the result into null, which path2PdfPath reports as failure.
            pdfPathStr = null;
        }
        // close the document
        document.close();
        return pdfPathStr;
    }

    public interface ILubanCallback {
        /**
         * success tells whether compression worked; str is the compressed path on success and the
         * original path on failure.
         */
        void imgResult(boolean success, String str);
    }

    public interface IPdfCallback {
        /**
         * str is the PDF path when success is true and null otherwise.
         */
        void pdfResult(boolean success, String str);
    }


    /**
     * Defaults to GBK. A byte-order mark selects UTF-16LE, UTF-16BE or UTF-8 directly. An empty
     * file returns GBK, and any exception leaves the charset chosen so far.
     */
    private static String getFileCharset(File file) {
        String charset = "GBK";
        byte[] first3Bytes = new byte[3];
        try {
            boolean checked = false;
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            // mark and reset rewind to the first byte, so the scan below also sees the bytes
            // already read for the mark check.
            bis.mark(0);
            int read = bis.read(first3Bytes, 0, 3);
            if (read == -1) {
                bis.close();
                return charset;
            }
            if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) {
                charset = "UTF-16LE";
                checked = true;
            } else if (first3Bytes[0] == (byte) 0xFE && first3Bytes[1] == (byte) 0xFF) {
                charset = "UTF-16BE";
                checked = true;
            } else if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB
                    && first3Bytes[2] == (byte) 0xBF) {
                charset = "UTF-8";
                checked = true;
            }
            bis.reset();
            if (!checked) {
                // Bytes below 0x80 are skipped. A byte of 0xF0 or above, or a lone byte in 0x80 to
                // 0xBF, ends the scan as GBK. A two-byte UTF-8 shape is skipped because it can
                // also be GBK. A lead byte in 0xE0 to 0xEF followed by two bytes in 0x80 to 0xBF
                // decides UTF-8. For example, "中" is E4 B8 AD in UTF-8, which gives UTF-8, but D6
                // D0 in GBK, which breaks out as GBK.
                while ((read = bis.read()) != -1) {
                    if (read >= 0xF0)
                        break;
                    if (0x80 <= read && read <= 0xBF) // 单独出现BF以下的，也算是GBK
                        break;
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) // 双字节 (0xC0 - 0xDF)
                            // (0x80 - 0xBF),也可能在GB编码内
                            continue;
                        else
                            break;
                    } else if (0xE0 <= read && read <= 0xEF) {// 也有可能出错，但是几率较小
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bis.read();
                            if (0x80 <= read && read <= 0xBF) {
                                charset = "UTF-8";
                                break;
                            } else
                                break;
                        } else
                            break;
                    }
                }
            }
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return charset;
    }

    private static String getPdfSavePathTwo() {
        // The folder is created on demand; a failed mkdirs is only logged, and the path is
        // returned anyway.
        String savePath = DownloadUtils.getExternalStorageDirectory("PrintDownload")
                + File.separator + "pdfSave";
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            boolean mkdirs = saveDir.mkdirs();
            Log.i("pdfSave", "父文件夹创建: " + savePath + " --> " + mkdirs);
        }
        return savePath;
    }

    /**
     * Runs asynchronously: it returns once the request is queued, and the callback fires later on
     * an OkHttp thread.
     */
    private static void path2PdfPathFormHttp(String path, IPdfCallback iPdfCallback) {
        File file = new File(path);
        String substring = file.getName();
        // The name without its extension is URL-encoded to name the upload zip and the downloaded
        // result. If encoding fails, 10 random characters are used.
        // A name without a dot is taken whole.
        int dot = substring.lastIndexOf(".");
        if (dot < 0) dot = substring.length();
        String substringPoint = substring.substring(0, dot);
        String substringPointURL = "";
        try {
            // URLEncoder turns "my report" into "my+report"; the encoded form keeps the zip names
            // usable in a URL and on disk.
            substringPointURL = URLEncoder.encode(substringPoint, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            substringPointURL = LazyUtils.getRandomString(10);
        }
        LogUtils.showLog("提取文件名：" + path + "  -->  " + substringPointURL);
        // The upload and the result share the encoded name, for example my+report.zip and
        // my+report_pdf.zip in AppConstant.filePc.
        String zipPath = AppConstant.filePc + substringPointURL + ".zip";
        String unZipStr = AppConstant.filePc + substringPointURL + "_pdf.zip";
        LogUtils.showLog("压缩地址：" + zipPath);
        File zipFile = new File(zipPath);
        // The source file is packed into zipFile first, because the request body below reads that
        // zip.
        DownloadUtils.ZipFolder(file, zipFile);

        //加载本地文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), zipFile);

        //创建包含上传的文件和文件名的RequestBody对象
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uploadFile", zipFile.getName(), requestFile)
                .build();

        Request request = new Request.Builder()
                .url(BaseConstants.url("https://pdf.converter.example/Pdf/PdfController/converterPdf"))
                .post(multipartBody)
                .build();

        // A new client is built for each call, with a 600000 ms (10 minute) connect timeout and a
        // 180000 ms (3 minute) read timeout.
        OkHttpClient build = new OkHttpClient.Builder()
                .connectTimeout(600000L, TimeUnit.MILLISECONDS)
                .readTimeout(180000L, TimeUnit.MILLISECONDS)
                .build();
        build.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.showLog(e.getMessage());
                // Network errors and cancellations report failure with a null path.
                iPdfCallback.pdfResult(false, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response without a body fails the conversion before anything is written.
                if (response.body() == null) {
                    iPdfCallback.pdfResult(false, null);
                    return;
                }

                // The response body is saved whole as the result zip, then unpacked into the unzip
                // folder. A read or write error fails the conversion; both streams are closed.
                try (InputStream inputStream = response.body().byteStream();   // 获取InputStream流
                     FileOutputStream fileOutputStream = new FileOutputStream(unZipStr)) {   // 创建输出文件流
                    // Copies the body in 4096-byte chunks until read returns -1.
                    byte[] bytes = new byte[4096];       // 创建读取文件流的数组
                    int length;
                    while ((length = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, length);   // 将数组输入到输出流中
                    }
                } catch (IOException e) {
                    LogUtils.showLog(e.getMessage());
                    iPdfCallback.pdfResult(false, null);
                    return;
                }
                // The result zip is unpacked into the unzip folder under AppConstant.filePc.
                // unZipFile's callback reports the PDF path as success, and a false return reports
                // failure.
                String unzip = AppConstant.filePc + "unzip";
                if (!DownloadUtils.unZipFile(unZipStr, unzip, true, pdfPath -> iPdfCallback.pdfResult(true, pdfPath))) {
                    iPdfCallback.pdfResult(false, null);
                }
            }
        });

    }
}
