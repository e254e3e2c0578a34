/*
 * Holds one picked file: its path, optional name and date text, a millisecond timestamp, check and
 * favourite flags, a cached size and a processing state. Getters fill gaps from other fields: the
 * name comes from the path, the shown time comes from fileTime or else fileDate, and the size is
 * read from disk on first request.
 */
package com.cc.pdfwd.bean;

import android.content.Context;
import android.text.TextUtils;

import com.cc.pdfwd.Utils.ComparableTools;
import com.cc.pdfwd.Utils.TUtils;
import com.xdlm.basemodule.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * File对象bean
 */
public class PickerBean extends ComparableTools implements Serializable {

     /**
      * Zero means no timestamp, and getFileTime and compare then fall back to fileDate.
      */
     private long fileTime = 0;
    private String fileName;
    private String filePath;
    private String fileDate;
    private String suffix;
    private boolean isCheck;
    private boolean isCollection;
    private long fileSize;
    private int fileState;//文件状态  0 未执行转换操作 1正在定位/转换中 2 转换完成

    public PickerBean(String path) {
        this.filePath = path;
    }

    /**
     * Returns an open stream that the caller must close, or null when opening throws
     * FileNotFoundException.
     */
    public InputStream getInputStream(Context context) {
        File file = new File(filePath);
        try {
            if (file.exists())
                return new FileInputStream(file);
            // Reached when File.exists is false; opening the same path by string then normally
            // throws, and the catch turns that into null.
            return new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Unlike getFileDate, this can return null when fileTime is 0 and fileDate was never set.
     */
    public String getFileTime() {
        if (fileTime > 0) {
            return FileUtils.longToString(fileTime);
        }
        return fileDate;
    }

    public long getFileTimeMillis() {
        return fileTime;
    }
    /**
     * Built from fileTime in the device time zone with no zero padding, so minute 5 prints as 5,
     * not 05; with fileTime 0 it shows the epoch instant.
     */
    public String getFileTimeStr() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(fileTime);
        // Calendar.MONTH is zero-based
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH)+" "+ c.get(Calendar.HOUR_OF_DAY)+":"+ c.get(Calendar.MINUTE);
    }
    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public PickerBean( String path,long millisecond ) {
        this.filePath = path;
        this.fileTime = millisecond;
    }

    public PickerBean() {
    }

    public void setFileTime(long fileTime) {
        this.fileTime = fileTime;
    }

    public int getFileState() {
        return fileState;
    }

    public void setFileState(int fileState) {
        this.fileState = fileState;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * With no name set, this keeps the text after the last '/'. For a path without '/',
     * lastIndexOf gives -1 and the whole path is returned. filePath must be non-null here.
     */
    public String getFileName() {
        if (TextUtils.isEmpty(fileName)) {
            return filePath.substring(filePath.lastIndexOf("/") + 1);
        }
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileDate() {
        return fileDate == null ? "" : fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public String getSuffix() {
        return suffix == null ? "" : suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Case-insensitive match on the path's ending letters only, without a dot or a file check.
     */
    public boolean isImg() {
        String lowerPath = filePath.toLowerCase();
        return lowerPath.endsWith("jpg")||lowerPath.endsWith("jpeg")||lowerPath.endsWith("png")||lowerPath.endsWith("webp");
    }

    public long getFileSize() {
        // 0 also means not yet read, and File.length returns 0 for a missing or empty file, so
        // those files are read again on each call.
        if (fileSize == 0) {
            fileSize = new File(filePath).length();
        }
        return fileSize;
    }

    /**
     * Compares the other item's time with this item's time, the reverse of the usual
     * this-versus-other order. Each side uses its fileTime when set, else its fileDate.
     */
    @Override
    public int compare(Object object) {
        // Throws ClassCastException if object is not a PickerBean.
        PickerBean other = (PickerBean) object;
        Date otherTime = other.fileTime > 0 ? new Date(other.fileTime) : TUtils.stringToDate(other.getFileDate());
        return otherTime.compareTo(fileTime > 0 ? new Date(fileTime) : TUtils.stringToDate(fileDate));
    }
}
