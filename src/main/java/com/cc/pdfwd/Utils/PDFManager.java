/*
 * Converts a local file by zipping it, uploading the zip as multipart form data to a caller-given
 * URL, saving the response body as a second zip and unzipping that to get the result location. The
 * public pdfToAllWord starts a thread that calls the private overload. That overload reports
 * through IPdfCallback from OkHttp's network thread, so the wrapper moves the result onto the UI
 * thread before showing a toast and calling OnCompleteCallBack. Working files live under
 * AppConstant.filePc: base.zip is uploaded, base_pdf.zip is downloaded, and extraction goes into
 * an unzip folder.
 */
package com.cc.pdfwd.Utils;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.cc.pdfwd.callback.OnCompleteCallBack;
import com.cc.pdfwd.constant.AppConstant;
import com.xdlm.basemodule.utils.DownloadUtils;
import com.xdlm.basemodule.utils.LazyUtils;
import com.xdlm.basemodule.utils.LogUtils;
import com.xdlm.basemodule.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PDFManager {

    /**
     * Runs on a new thread because zipping and the upload setup do file I/O. The result is posted
     * with runOnUiThread so the toast and listener run on the UI thread. listener may be null, and
     * on failure onFailed receives a null url.
     */
    public static void pdfToAllWord(final Activity act, final String pdfPath , final String url ,final OnCompleteCallBack<String> listener) {
        new Thread() {
            @Override
            public void run() {
                // The thread only builds the zip and enqueues the request, so it usually ends
                // before the server answers; the lambda runs later, when the private overload
                // reports its result.
                pdfToAllWord(pdfPath , url, (result, url1) -> act.runOnUiThread(() -> {
                    if (result) {
                        ToastUtil.showToast("转换完成");
                        Log.e("TAG", "转换完成");
                        if (listener != null) listener.onComplete(url1);
                    } else {
                        ToastUtil.showToast("转换失败,请稍后再试！");
                        Log.e("TAG", "转换失败,请稍后再试！");
                        if (listener != null) listener.onFailed(url1);
                    }
                }));
            }
        }.start();
    }

    /**
     * The base name is cut at the last dot, so for "/sd/my file.v2.pdf" it is "my file.v2", which
     * the encoding below turns into "my+file.v2".
     */
    private static void pdfToAllWord(String filePath ,String uploadUrl, IPdfCallback iPdfCallback) {
        File file = new File(filePath);//获取pdf地址,
        // A name without a dot is taken whole.
        int dot = file.getName().lastIndexOf(".");
        if (dot < 0) dot = file.getName().length();
        String finalFileNameNoEnd = file.getName().substring(0, dot);

        String finalFileNameNoEnd1;
        try {
            // The encoded name is used for the zip paths and the uploaded part name, while the
            // unencoded finalFileNameNoEnd is what unZipFile receives later.
            finalFileNameNoEnd1 = URLEncoder.encode(finalFileNameNoEnd, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If UTF-8 encoding throws, the working files get a random 10-character name instead.
            finalFileNameNoEnd1 = LazyUtils.getRandomString(10);
        }
        LogUtils.showLog("提取文件名："+filePath+"  -->  "+finalFileNameNoEnd1);
        String zipPath = AppConstant.filePc + finalFileNameNoEnd1 + ".zip";
        String zipHttpFilePath = AppConstant.filePc + finalFileNameNoEnd1 + "_pdf.zip";
        FileUtils.createOrExistsFile(AppConstant.filePc);//创建压缩地址文件
        LogUtils.showLog("压缩地址："+zipPath);
        File zipFile = new File(zipPath);
        // 如果文件夹不存在
        if (!zipFile.getParentFile().exists()) {
            System.out.println("准备新建目录...");
            // 创建目录
            zipFile.getParentFile().mkdirs();
        }
        // Zipping finishes before the request is built, so the request body reads a complete file.
        DownloadUtils.ZipFolder(file, zipFile);
        // The server receives the archive in the form field upLoadFile, named after the local zip,
        // such as "my+file.v2.zip".
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("upLoadFile", zipFile.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), zipFile))
                .build();
        Request request = new Request.Builder().url(uploadUrl).post(requestBody).build();
        // A new client is built for each call; a connect or read timeout ends in onFailure, or in
        // the catch below if it hits while the body is streaming.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.showLog(e.getMessage());
                Log.e("TAG", "失败1：" + e.getMessage());
                iPdfCallback.pdfResult(false, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked here; success depends only on whether the saved
                // body unzips.
                if (response.body() != null) {
                    // 创建输入流, 创建输出流 (both closed on every path)
                    try (InputStream is = response.body().byteStream();
                         FileOutputStream fos = new FileOutputStream(zipHttpFilePath)) {
                        // The body is copied in 4 KB chunks into base_pdf.zip, which overwrites an
                        // earlier download with the same name.
                        byte[] buffer = new byte[4096];
                        int len = 0;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        fos.close();
                        is.close();
                        String outPathSize = AppConstant.filePc + "unzip";
                        Log.e("TAG", "下载文件地址：" + zipHttpFilePath);
                        // A false return from unZipFile reports failure. On success its callback
                        // deletes the uploaded zip and passes on the url it was given, while the
                        // downloaded base_pdf.zip stays on disk.
                        if (!DownloadUtils.unZipFile(zipHttpFilePath, outPathSize, true, finalFileNameNoEnd, url -> {
                            if (zipFile.exists()) zipFile.delete();
                            iPdfCallback.pdfResult(true,url);
                        })){
                            iPdfCallback.pdfResult(false,null);
                        }
                    } catch (Exception e) {
                        // Stream, file and unzip exceptions all end as a failed result with a null
                        // url.
                        Log.e("TAG", "失败！：错误信息：" + e.getMessage());
                        iPdfCallback.pdfResult(false,null);
                    }
                } else {
                    Log.e("TAG", "失败3：文件流是空的！");
                    iPdfCallback.pdfResult(false,null);
                }
            }
        });
    }

    /**
     * Builds pdfSave under the PrintDownload folder from DownloadUtils and creates it when it is
     * missing; the mkdirs result is only logged, so the path is returned even if creation failed.
     */
    private static String getPdfSavePathTwo() {
        String folderPath;
        folderPath = DownloadUtils.getExternalStorageDirectory("PrintDownload") + File.separator + "pdfSave";
        File file = new File(folderPath);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            Log.i("pdfSave", "父文件夹创建: " + folderPath + " --> " + mkdirs);
        }
        return folderPath;
    }

    /**
     * Result channel between the upload code and the public wrapper; it may be called on a network
     * thread.
     */
    public interface IPdfCallback {
        /**
         * pdf结果
         * @param pdfResult true成功，false失败
         * @param url 获取转换后的文件地址，如果为空则失败。
         */
        void pdfResult(boolean pdfResult, String url);
    }



}
