package com.xdlm.basemodule.utils;

import android.content.Context;
import android.os.Environment;

import com.xdlm.basemodule.mode.FileBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/** Stand-in for the maker's base module: storage folders, document suffixes and the file scan. */
public class FileUtils {

    public static class FilePath {
        public static final String BASE_PATH = Environment.getExternalStorageDirectory().getPath();
        public static final String WX_PATH = BASE_PATH + "/tencent/MicroMsg/Download/";
        public static final String WX_PATH1 = BASE_PATH + "/Download/WeiXin/";
        public static final String WX_PATH2 = BASE_PATH + "/Android/data/com.tencent.mm/MicroMsg/Download/";
        public static final String WX_IMAGE_PATH = BASE_PATH + "/tencent/MicroMsg/WeiXin/";
        public static final String WX_SYS_PATH = BASE_PATH + "/DCIM/";
        public static final String WX_SYS_PATH2 = BASE_PATH + "/Pictures/";
        public static final String QQ_PATH = BASE_PATH + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
        public static final String QQ_PATH1 = BASE_PATH + "/tencent/QQfile_recv";
        public static final String QQ_MAIL_PATH = BASE_PATH + "/Download/QQMail";
        public static final String QQ_BROWSER_PATH = BASE_PATH + "/QQBrowser";
        public static final String DD_PATH = BASE_PATH + "/DingTalk";
        /** Where documents fetched from an address are kept. */
        public static final String ResumeFilePath = BASE_PATH + "/PrintDownload/resume/";
        public static final List<String> DIRECTORY_ALL = Arrays.asList(BASE_PATH);
        public static final List<String> DIRECTORY_WX = Arrays.asList(WX_PATH, WX_PATH1, WX_PATH2, WX_IMAGE_PATH);
        public static final List<String> DIRECTORY_QQ = Arrays.asList(QQ_PATH, QQ_PATH1, QQ_MAIL_PATH, QQ_BROWSER_PATH);
        public static final List<String> DIRECTORY_DD = Arrays.asList(DD_PATH);
    }

    public static class FileFormat {
        public static final List<String> FOR_MAT_PDF_ALL = Arrays.asList(".pdf");
        public static final List<String> FOR_MAT_DOC_ALL = Arrays.asList(".doc", ".docx");
        public static final List<String> FOR_MAT_PPT_ALL = Arrays.asList(".ppt", ".pptx");
        public static final List<String> FOR_MAT_XLS_ALL = Arrays.asList(".xls", ".xlsx");
        public static final List<String> FORMAT_TXT_ALL = Arrays.asList(".doc", ".docx", ".ppt", ".pptx", ".pdf", ".xls", ".xlsx", ".txt");
    }

    public interface OnFileQryCallback {
        void onComplete(List<FileBean> fileBeans);

        void onPathComplete(String path, List<FileBean> fileBeans);
    }

    /**
     * Walks each directory (the caller's thread does the work), keeping files whose lower-cased
     * name matches the regular expression and holds the keyword.
     */
    public static void searchFiles(Context context, String keyword, String regular, List<String> paths, OnFileQryCallback callback) {
        Pattern pattern = Pattern.compile(regular);
        String key = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        List<FileBean> all = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String path : paths) {
            List<FileBean> found = new ArrayList<>();
            walk(new File(path), pattern, key, found, seen, 0);
            all.addAll(found);
            callback.onPathComplete(path, found);
        }
        callback.onComplete(all);
    }

    private static void walk(File dir, Pattern pattern, String key, List<FileBean> found, List<String> seen, int depth) {
        File[] files = dir.listFiles();
        if (files == null || depth > 12) return;
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, pattern, key, found, seen, depth + 1);
            } else {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (pattern.matcher(name).matches() && name.contains(key) && !seen.contains(file.getAbsolutePath())) {
                    seen.add(file.getAbsolutePath());
                    found.add(new FileBean(file.getAbsolutePath()));
                }
            }
        }
    }

    public static String longToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** Makes the folder of the given path (a path ending in a separator is a folder itself). */
    public static boolean createOrExistsFile(String path) {
        File file = new File(path);
        File dir = path.endsWith(File.separator) ? file : file.getParentFile();
        return dir == null || dir.isDirectory() || dir.mkdirs();
    }
}
