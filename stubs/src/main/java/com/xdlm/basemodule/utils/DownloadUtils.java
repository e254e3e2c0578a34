package com.xdlm.basemodule.utils;

import android.content.Context;
import android.os.Environment;

import com.xdlm.basemodule.http.HttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import okhttp3.Request;
import okhttp3.Response;

/** Stand-in for the maker's base module: folders, copy, zip and unzip, download. */
public class DownloadUtils {

    public static class DownloadSet {
        private final String url;
        private final String savePath;

        public DownloadSet(String url, String savePath) {
            this.url = url;
            this.savePath = savePath;
        }

        public String getUrl() { return url; }
        public String getSavePath() { return savePath; }
    }

    public interface DownloadCallback {
        void complete(boolean result, String msg, File file, DownloadSet downloadSet);

        void progress(int progress);
    }

    public interface UnZipCallback {
        void complete(String path);
    }

    /** Fetches the address into the save path on a worker thread. */
    public static void downloadFile(DownloadSet set, DownloadCallback callback) {
        new Thread(() -> {
            File file = new File(set.getSavePath());
            try (Response response = HttpUtil.getInstant().newCall(new Request.Builder().url(set.getUrl()).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    callback.complete(false, "HTTP " + response.code(), file, set);
                    return;
                }
                initFilePath(file.getPath(), true);
                long total = response.body().contentLength();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) callback.progress((int) (done * 100 / total));
                    }
                }
                callback.complete(true, "下载成功", file, set);
            } catch (Exception e) {
                callback.complete(false, String.valueOf(e.getMessage()), file, set);
            }
        }).start();
    }

    public static String getUrlFileName(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        return q >= 0 ? name.substring(0, q) : name;
    }

    /** A folder under external storage, made when missing. */
    public static String getExternalStorageDirectory(String dir) {
        File file = new File(Environment.getExternalStorageDirectory(), dir);
        file.mkdirs();
        return file.getPath();
    }

    /** The app's own file folder. */
    public static String getPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        return dir.getPath();
    }

    /** Makes the parent folder; with delete, removes a file already at the path. */
    public static void initFilePath(String path, boolean delete) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        if (delete && file.exists()) file.delete();
    }

    public static boolean copyFile(InputStream in, String dest) {
        initFilePath(dest, false);
        try (InputStream input = in; OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) != -1; ) out.write(buf, 0, n);
            return true;
        } catch (IOException | NullPointerException e) {
            return false;
        }
    }

    public static String inputStream2String(InputStream in) {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }

    /** Zips a file, or a folder's files under its name, into zipFile. */
    public static void ZipFolder(File src, File zipFile) {
        initFilePath(zipFile.getPath(), true);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            zip(src, src.getName(), out);
        } catch (IOException e) {
            LogUtils.showLog("zip: " + e.getMessage());
        }
    }

    private static void zip(File file, String name, ZipOutputStream out) throws IOException {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) for (File f : files) zip(f, name + "/" + f.getName(), out);
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        }
        out.closeEntry();
    }

    public static boolean unZipFile(String zipPath, String outDir, boolean delete, UnZipCallback callback) {
        return unZipFile(zipPath, outDir, delete, null, callback);
    }

    /**
     * Unpacks the zip into outDir; each file is named after name (with its own suffix; a second
     * file of the same suffix gets _2, _3 …) when name is given. The callback gets the first
     * file's path; with delete, the zip is removed afterwards. False when nothing was unpacked.
     */
    public static boolean unZipFile(String zipPath, String outDir, boolean delete, String name, UnZipCallback callback) {
        String first = null;
        int index = 0;
        new File(outDir).mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (entry.isDirectory()) continue;
                String entryName = new File(entry.getName()).getName();
                if (name != null) {
                    int dot = entryName.lastIndexOf('.');
                    entryName = name + (index > 0 ? "_" + (index + 1) : "") + (dot >= 0 ? entryName.substring(dot) : "");
                }
                index++;
                File out = new File(outDir, entryName);
                try (OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) os.write(buf, 0, n);
                }
                if (first == null) first = out.getPath();
            }
        } catch (IOException e) {
            LogUtils.showLog("unzip: " + e.getMessage());
            return false;
        }
        if (delete) new File(zipPath).delete();
        if (first == null) return false;
        callback.complete(first);
        return true;
    }
}
