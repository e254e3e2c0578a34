/*
 * Finds files by extension, and optionally by a name keyword, under a set of external-storage
 * folders, and wraps each hit as an unchecked PickerBean. A caller turns a type key into an
 * extension list with getTypesTwo. searchFilesTwo then builds one regex from that list with
 * setFileTypesTwo and walks each folder recursively through queryFilesTwo and getPickerBeanTwo.
 * For each file, getFileSuffixTwo matches the name against the regex and returns the extension
 * without its dot. That result also serves as the match test: an empty suffix means the file is
 * skipped.
 */
package com.cc.pdfwd.Utils;

import android.os.Environment;
import android.text.TextUtils;

import com.cc.pdfwd.bean.PickerBean;
import com.xdlm.basemodule.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SeachUtils {

    /****************************************************************** 文件搜索内容 ********************************************************/
    public final static List<String> FOR_MAT_TXT_ALL = Arrays.asList(".doc", ".docx", ".ppt", ".pptx", ".pdf", ".xls", ".xlsx", ".txt", ".epub");

    /**
     * 基础地址
     */
    public static final String BASE_PATH = Environment.getExternalStorageDirectory().getPath();

    /**
     * 微信系统地址
     */
    public static final String WX_SYS_PATH = SeachUtils.BASE_PATH + "/DCIM/";

    /**
     * 微信地址
     */
    public static final String WX_PATH = SeachUtils.BASE_PATH + "/tencent/MicroMsg/Download/";

    /**
     * 微信地址
     */
    public static final String WX_PATH1 = SeachUtils.BASE_PATH + "/Download/WeiXin/";

    /**
     * 微信地址
     */
    public static final String WX_PATH2 = SeachUtils.BASE_PATH + "/Android/data/com.tencent.mm/MicroMsg/Download/";

    /**
     * QQ地址
     */
    public static final String QQ_PATH = SeachUtils.BASE_PATH + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";

    /**
     * QQ地址
     */
    public static final String QQ_PATH1 = SeachUtils.BASE_PATH + "/tencent/QQfile_recv";

    /**
     * QQMAIL地址
     */
    public static final String QQ_MAIL_PATH = SeachUtils.BASE_PATH + "/Download/QQMail";

    /**
     * 钉钉地址
     */
    public static final String DD_PATH = SeachUtils.BASE_PATH + "/DingTalk";

    /**
     * 夸克浏览器地址
     */
    public static final String KK_BROWSER_PATH = SeachUtils.BASE_PATH + "/Quark/Download";

    /**
     * UC浏览器地址
     */
    public static final String UC_BROWSER_PATH = SeachUtils.BASE_PATH + "/UCDownloads";

    /**
     * QQ浏览器地址
     */
    public static final String QQ_BROWSER_PATH = SeachUtils.BASE_PATH + "/QQBrowser";

    /**
     * 猎豹浏览器地址
     */
    public static final String LB_BROWSER_PATH = SeachUtils.BASE_PATH + "/kbrowser_fast/download";

    /**
     * 360浏览器地址
     */
    public static final String A360_BROWSER_PATH = SeachUtils.BASE_PATH + "/Download";

    /**
     * 2345浏览器地址
     */
    public static final String A2345_BROWSER_PATH = SeachUtils.BASE_PATH + "/2345Browser";

    /**
     * 百度浏览器地址
     */
    public static final String BD_BROWSER_PATH = SeachUtils.BASE_PATH + "/Android/data/com.baidu.searchbox/files/downloads";

    /**
     * 微信图片路径
     */
    public static final String WX_IMAGE_PATH = SeachUtils.BASE_PATH + "/tencent/MicroMsg/WeiXin/";

    /**
     * 微信系统地址
     */
    public static final String WX_SYS_PATH2 = SeachUtils.BASE_PATH + "/Pictures/";
    /**
     * 需要扫描的目录
     */
    public final static List<String> DIRECTORYS = Arrays.asList(SeachUtils.WX_PATH, SeachUtils.WX_PATH2, SeachUtils.QQ_PATH,SeachUtils.QQ_PATH1, SeachUtils.DD_PATH,
            SeachUtils.KK_BROWSER_PATH, SeachUtils.UC_BROWSER_PATH, SeachUtils.QQ_BROWSER_PATH, SeachUtils.LB_BROWSER_PATH,
            SeachUtils.A360_BROWSER_PATH, SeachUtils.A2345_BROWSER_PATH, SeachUtils.BD_BROWSER_PATH,SeachUtils.WX_IMAGE_PATH,SeachUtils.WX_SYS_PATH, SeachUtils.WX_SYS_PATH2);

    /**
     * The regex is built once for the whole search. Results are concatenated in folder order with
     * no de-duplication, so nested or repeated folders give duplicate entries, and missing folders
     * add nothing.
     */
    public static List<PickerBean> searchFilesTwo(String keyword, List<String> directorys, List<String> fileTypes) {
        String regEx = setFileTypesTwo(fileTypes);
        List<PickerBean> filePickerBeans = new ArrayList<>();
        for (String directory : directorys) {
            filePickerBeans.addAll(queryFilesTwo(keyword, directory, regEx));
        }
        return filePickerBeans;
    }

    /**
     * [".pdf", ".DOCX"] gives (.*)(\.pdf|\.docx)$. Types are lower-cased but names are matched
     * case-sensitively, so "A.PDF" is not found. An empty list gives "(.*)()$", whose empty group
     * makes getFileSuffixTwo's substring throw.
     */
    public static String setFileTypesTwo(List<String> fileTypes) {  //组装正则表达式
        StringBuilder tempString = new StringBuilder();
        tempString.append("(.*)(");

        for (int i = 0; i < fileTypes.size(); i++) {
            // The dot is escaped so it matches only a literal dot; unescaped, ".pdf" would also
            // match a name ending in "xpdf".
            tempString.append(fileTypes.get(i).toLowerCase().replace(".", "\\."));
            if (i < fileTypes.size() - 1) {
                tempString.append("|");
            }
        }
        tempString.append(")$");

        return tempString.toString();
    }

    public static List<PickerBean> queryFilesTwo(String keyword, String path, String regEx) {
        List<PickerBean> pickerBeans = new ArrayList<>();
        File rootFile = new File(path);
        // A missing root yields an empty list here, so getPickerBeanTwo's null return is never
        // reached through this method.
        if (!rootFile.exists()) {
            return pickerBeans;
        }
        return getPickerBeanTwo(keyword, rootFile, regEx, pickerBeans);
    }

    /**
     * The walk appends into the single pickerBeans list it is given and returns that same list;
     * the recursive calls' return values are ignored.
     */
    private static List<PickerBean> getPickerBeanTwo(String keyword, File rootFile, String regEx, List<PickerBean> pickerBeans) {
        if (!rootFile.exists()) {
            return null;
        }

        if (rootFile.isDirectory()) {
            File[] listFiles = rootFile.listFiles();
            // listFiles returns null for a folder that cannot be read, so that folder is skipped
            // and the search goes on.
            if (listFiles != null) {
                for (File file : listFiles) {
                    getPickerBeanTwo(keyword, file, regEx, pickerBeans);
                }
            }
        } else {
            // The suffix is non-empty only when the name ends with a listed extension, so "a.docx"
            // gives "docx".
            String suffix = getFileSuffixTwo(rootFile.getName(), regEx);    //后缀名
            if (!TextUtils.isEmpty(keyword)) {
                if (!TextUtils.isEmpty(suffix)) {
                    // The keyword test is a case-sensitive substring match on the full name,
                    // extension included, so the keyword "pdf" matches "x.pdf".
                    if (rootFile.getName().contains(keyword)) {
                        PickerBean pickerBean = new PickerBean();
                        pickerBean.setCheck(false);
                        pickerBean.setFileName(rootFile.getName());
                        // The date is stored as a string formatted from lastModified, not as the
                        // raw milliseconds.
                        pickerBean.setFileDate(FileUtils.longToString(rootFile.lastModified()));
                        pickerBean.setFilePath(rootFile.getAbsolutePath());
                        pickerBean.setSuffix(suffix);
                        pickerBeans.add(pickerBean);
                    }
                }
            } else {
                // With an empty keyword, every file with a matching extension is kept.
                if (!TextUtils.isEmpty(suffix)) {
                    PickerBean pickerBean = new PickerBean();
                    pickerBean.setCheck(false);
                    pickerBean.setFileName(rootFile.getName());
                    pickerBean.setFileDate(FileUtils.longToString(rootFile.lastModified()));
                    pickerBean.setFilePath(rootFile.getAbsolutePath());
                    pickerBean.setSuffix(suffix);
                    pickerBeans.add(pickerBean);
                }
            }
        }
        return pickerBeans;
    }

    /**
     * 获取文件类型
     */
    public static String getFileSuffixTwo(String name, String regEx) {
        String suffix = "";
        Matcher matcher = getMatcherTwo(name, regEx);
        // The trailing $ makes find match at the end of the name. For "a.b.pdf", group 2 is
        // ".pdf", and the substring drops the dot to give "pdf".
        if (matcher.find()) {
            suffix = matcher.group(2);
            suffix = suffix.substring(1, suffix.length());
        }
        return suffix;
    }

    private static Matcher getMatcherTwo(String path, String regEx) {
        // The pattern is compiled again on every call, so a walk recompiles the same regex once
        // per file.
        Pattern pattern = Pattern.compile(regEx);
        return pattern.matcher(path);
    }

    /**
     * Appends to the caller's list and returns that list, so repeated calls add up. An
     * unrecognised key leaves the list unchanged, and the "txt" key also adds .epub.
     */
    public static List<String> getTypesTwo(String fileType, List<String> other) {
        if ("全部".equals(fileType)) {
            other.addAll(FOR_MAT_TXT_ALL);
        } else if ("doc".equals(fileType)) {
            other.add(".doc");
            other.add(".docx");
        } else if ("pdf".equals(fileType)) {
            other.add(".pdf");
        } else if ("ppt".equals(fileType)) {
            other.add(".ppt");
            other.add(".pptx");
        } else if ("xls".equals(fileType)) {
            other.add(".xls");
            other.add(".xlsx");
        } else if ("txt".equals(fileType)) {
            other.add(".txt");
            other.add(".epub");
        }
        return other;
    }
}
