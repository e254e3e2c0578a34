/*
 * Classifies file names by extension, formats byte counts for display and opens the system share
 * sheet for a file. Most checks run a pattern of the form (.*)(ext|ext)$ through getMatcher and
 * take group 2 without its leading dot, so they are case-sensitive and "A.PDF" fails isPDF. The
 * endsWith variants instead lowercase the name and test the bare text without a dot, so "mypdf"
 * counts as a PDF there. shareFile uses getSuffix to pick the MIME type it sends.
 */
package com.cc.pdfwd.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cc.pdfwd.R;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileManager {

    /**
     * Builds "(.*)(a|b)$" from the lowercased entries, with each dot escaped to match only a dot.
     * [".pdf", ".DOC"] gives (.*)(\.pdf|\.doc)$. Entries should start with the dot, because
     * getFileSuffix drops the first character of the match.
     */
    public static String appendRegular(List<String> endList){
        StringBuilder builder=new StringBuilder();
        builder.append("(.*)(");
        for (int i=0;i<endList.size();i++){
            builder.append(endList.get(i).toLowerCase().replace(".", "\\."));
            if(i<endList.size()-1){
                builder.append("|");
            }
        }
        builder.append(")$");
        return builder.toString();
    }
    /**
     * Returns the matched extension without its dot, or "" when nothing matches. fileName is not
     * lowercased, so with the pattern from appendRegular for [".pdf"], "a.pdf" gives "pdf" but
     * "a.PDF" gives "".
     */
    public static String getFileSuffix(String fileName,String regular){
        Matcher m = getMatcher(fileName, regular);
        String suffix = "";
        if (m.find()) {
            String groupEnd = m.group(2);
            suffix = groupEnd.substring(1, groupEnd.length());
         }
        return suffix;
    }
    /**
     * The pattern is compiled again on every call; nothing is cached between calls.
     */
    private static Matcher getMatcher(String fileName,String regular){
        Pattern p = Pattern.compile(regular);
        return p.matcher(fileName);
    }

    /**
     * Takes a bare lowercase extension such as "pptx". Any other tag, including "" or "PDF", falls
     * back to the Word icon; a null tag throws NullPointerException, as a switch on a null String
     * does.
     */
    public static int getSuffixByIcon(String tag) {
        int icon = R.mipmap.sy_word;
        switch (tag) {
            case "doc":
            case "docx":
                icon = R.mipmap.sy_word;
                break;
            case "ppt":
            case "pptx":
                icon = R.mipmap.sy_ppt;
                break;
            case "xls":
            case "xlsx":
                icon = R.mipmap.sy_xls;
                break;
            case "pdf":
                icon = R.mipmap.sy_pdf;
                break;
            case "txt":
                icon = R.mipmap.sy_txt;
                break;
        }
        return icon;
    }

    /**
     * Group 2 can only be ".pdf" here, so the result is true exactly when the name ends in
     * lowercase ".pdf".
     */
    public static boolean isPDF(String doPath) {
        Matcher pdf = getMatcher(doPath, "(.*)(\\.pdf)$");
        String pdfStr = "";
        if (pdf.find()) {
            String groupEnd = pdf.group(2);
            pdfStr = groupEnd.substring(1, groupEnd.length());
        }
        return !TextUtils.isEmpty(pdfStr);
    }

    // 校验文件最后的后缀
    public static String getSuffix(String fileName) {
        String sufStr = "";
        // For "a.docx" the ".doc" branch fails at $ because "x" is left over, so the ".docx"
        // branch matches and "docx" is returned.
        Matcher suffix = getMatcher(fileName,"(.*)(\\.doc|\\.docx|\\.ppt|\\.pptx|\\.pdf|\\.xls|\\.xlsx|\\.txt|\\.html|\\.mp3|\\.mp4|\\.apk|\\.rar|\\.zip|\\.jpg|\\.jpeg|\\.png|\\.gif|\\.ogg|\\.mov|\\.avi|\\.wmv|\\.flv)$");
        if (suffix.find()) {
            String groupEnd = suffix.group(2);
            sufStr = groupEnd.substring(1, groupEnd.length());
        }
        return sufStr;
    }
    /**
     * Returns group 1, everything before the last listed extension including folders:
     * "/sd/a.b.pdf" gives "/sd/a.b". An unlisted extension gives "".
     */
    public static String getFileName(String fileName) {
        String sufStr = "";
        Matcher suffix = getMatcher(fileName,"(.*)(\\.doc|\\.docx|\\.ppt|\\.pptx|\\.pdf|\\.xls|\\.xlsx|\\.txt|\\.html|\\.mp3|\\.mp4|\\.apk|\\.rar|\\.zip|\\.jpg|\\.jpeg|\\.png|\\.gif|\\.ogg|\\.mov|\\.avi|\\.wmv|\\.flv)$");
        if (suffix.find()) {
            sufStr = suffix.group(1);
        }
        return sufStr;
    }

    /**
     * True only for names ending in lowercase ".epub".
     */
    public static boolean isEpub(String fileName) {
        String sufStr = "";
        Matcher suffix = getMatcher(fileName, "(.*)(\\.epub)$");
        if (suffix.find()) {
            String groupEnd = suffix.group(2);
            sufStr = groupEnd.substring(1, groupEnd.length());
        }
        return !TextUtils.isEmpty(sufStr);
    }


    /**
     * Each step divides and truncates, so 1536 bytes gives "1KB" and 1048575 bytes gives "1023KB".
     */
    public static String getPrintSize(long size) {
        //如果字节数少于1024，则直接以B为单位，否则先除于1024，后3位因太少无意义
        if (size < 1024) {
            return String.valueOf(size) + "B";
        } else {
            size = size / 1024;
        }
        //如果原字节数除于1024之后，少于1024，则可以直接以KB作为单位
        //因为还没有到达要使用另一个单位的时候
        //接下去以此类推
        if (size < 1024) {
            return String.valueOf(size) + "KB";
        } else {
            // hundredths of a megabyte: 5,500,000 bytes is 5371KB, then 524, giving "5.24MB".
            // Negative sizes stay in the first branch.
            size = size * 100 / 1024;
        }
        if (size < 1024 * 100) {
            // 把此数乘以100之后再分别取整数部分和余数
            return String.valueOf(size / 100) + "." + String.format(Locale.US, "%02d", size % 100) + "MB";
        } else {     //否则如果要以GB为单位的，先除于1024再作同样的处理
            // Here size is in hundredths of a megabyte: 153600 becomes 150, giving "1.50GB".
            size = size / 1024;
            return String.valueOf(size / 100) + "." + String.format(Locale.US, "%02d", size % 100) + "GB";
        }
    }

    /**
     * Same test as isDoc: true for a name ending in lowercase ".doc" or ".docx".
     */
    public static boolean isWord(String fileName) {
        String sufStr = "";
        Matcher suffix = getMatcher(fileName,"(.*)(\\.doc|\\.docx)$");
        if (suffix.find()) {
            String groupEnd = suffix.group(2);
            sufStr = groupEnd.substring(1, groupEnd.length());
        }
        return !TextUtils.isEmpty(sufStr);
    }

    /**
     * True for a name ending in lowercase ".xls" or ".xlsx".
     */
    public static boolean isExcel(String fileName) {
        String sufStr = "";
        Matcher suffix = getMatcher(fileName,"(.*)(\\.xls|\\.xlsx)$");
        if (suffix.find()) {
            String groupEnd = suffix.group(2);
            sufStr = groupEnd.substring(1, groupEnd.length());
        }
        return !TextUtils.isEmpty(sufStr);

    }

    //doc
    public static boolean isDoc(String doPath) {
        Matcher doc = getMatcher(doPath, "(.*)(\\.doc|\\.docx)$");
        String docStr = "";
        if (doc.find()) {
            String groupEnd = doc.group(2);
            docStr = groupEnd.substring(1, groupEnd.length());
        }
        return !TextUtils.isEmpty(docStr);
    }

    //img
    public static boolean isImage(String doPath) {
        // Accepts only lowercase ".jpg", ".jpeg" and ".png"; ".webp" passes isImgs but not this
        // check.
        Matcher doc = getMatcher(doPath, "(.*)(\\.jpg|\\.jpeg|\\.png)$");
        String docStr = "";
        if (doc.find()) {
            String groupEnd = doc.group(2);
            docStr = groupEnd.substring(1, groupEnd.length());
        }
        return !TextUtils.isEmpty(docStr);
    }

    //img
    public static boolean isImgs(String doPath) {
        //jpg, jpeg , png, webp，
        boolean matches = false;
        // Lowercasing first makes "A.JPG" match; because the endings are bare text, a name without
        // a dot such as "png" also matches.
        doPath=doPath.toLowerCase();
        if(doPath.endsWith("jpg")||
                doPath.endsWith("jpeg")||
                doPath.endsWith("png")||
                doPath.endsWith("webp")){
            matches=true;
        }
        return matches;
    }

    //检测PDF文件
    public static boolean isPDFs(String fileName) {
        boolean matches = false;
        // Case-insensitive; fileName must not be null, since toLowerCase is called on it.
        if (fileName.toLowerCase().endsWith("pdf")
                ||fileName.toLowerCase().endsWith("pdfx")) {
            matches = true;
        }
        return matches;
    }

    public static boolean isWords(String fileName) {
        boolean matches = false;
        // The endings carry no dot, so any name whose text ends this way matches, whether or not
        // it has an extension.
        if (fileName.toLowerCase().endsWith("doc")
                ||fileName.toLowerCase().endsWith("docx")
                ||fileName.toLowerCase().endsWith("docxx")) {
            matches = true;
        }

        return matches;
    }

    /**
     * Case-insensitive test for names ending in "ppt" or "pptx".
     */
    public static boolean isPPTs(String fileName) {
        boolean matches = false;
        if (fileName.toLowerCase().endsWith("ppt")
                ||fileName.toLowerCase().endsWith("pptx")) {
            matches = true;
        }

        return matches;
    }

    /**
     * Case-insensitive test for names ending in "xls" or "xlsx".
     */
    public static boolean isXLSs(String fileName) {
        boolean matches = false;
        if (fileName.toLowerCase().endsWith("xls")
                ||fileName.toLowerCase().endsWith("xlsx")) {
            matches = true;
        }

        return matches;
    }

    public static boolean isTxts(String fileName) {
        boolean matches = false;
        if (fileName.toLowerCase().endsWith("txt")) {
            matches = true;
        }

        return matches;
    }

    /**
     * Case-insensitive test on the bare "zip" ending.
     */
    public static boolean isZips(String fileName) {
        boolean matches = false;
        if (fileName.toLowerCase().endsWith("zip")) {
            matches = true;
        }

        return matches;
    }

    /**
     * Only "html" is checked, so a name ending in "htm" gives false.
     */
    public static boolean isHtmls(String fileName) {
        boolean matches = false;
        if (fileName.toLowerCase().endsWith("html")) {
            matches = true;
        }

        return matches;
    }

    public static void shareFile(Context context, String path) {
        File file = new File(path);
        if(file.exists()) {
            Intent shareFileIntent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 判断安卓的版本和N版本
                // 第二个参数和配置清单里面的provider的authorities保持一致
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                shareFileIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                // 给目标文件临时赋予读的权限，即授予临时的Uri读取的权限
                shareFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // 通过Uri的方式
                shareFileIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            // The MIME type follows the file's extension; an unknown one is sent as any type.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getSuffix(file.getName().toLowerCase()));
            shareFileIntent.setType(type != null ? type : "*/*");
            // setFlags replaces every earlier flag, including the read grant added above, so the
            // grant is added again on the next line; NEW_TASK is needed when context is not an
            // Activity.
            shareFileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(shareFileIntent, "分享文件"));
        }else{
            Toast.makeText(context,"分享文件不存在",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * "/sd/a.b.pdf" gives "a.b". Returns null when there is no "/" or no "." after the last "/".
     */
    public static String getFileNameS(String filePath){
        // The dot must come after the last slash, so "/sd.x/a" returns null instead of cutting
        // inside a folder name.
        int start = filePath.lastIndexOf("/");
        int end=filePath.lastIndexOf(".");
        if(start!=-1 && end>start){
            return filePath.substring(start+1,end);
        }
        return null;
    }

}
