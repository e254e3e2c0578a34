package com.cc.pdfwd.db;

import com.cc.pdfwd.Utils.FileManager;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 转换结果的历史记录。
 */
@Entity
public class FileInfoHistory {

    @Id
    private Long id;

    private String filePath;   //结果文件的完整路径
    private String fileName;   //结果文件名称
    private String fileType;   //转换类型，如 "PDF转Word"
    private String fileTime;   //转换时间
    private long fileSize;     //文件大小

    @Generated(hash = 1453370522)
    public FileInfoHistory(Long id, String filePath, String fileName, String fileType,
            String fileTime, long fileSize) {
        this.id = id;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileTime = fileTime;
        this.fileSize = fileSize;
    }

    @Generated(hash = 1095587375)
    public FileInfoHistory() {
    }

    public boolean isPDF(String name) {
        return FileManager.isPDFs(name);
    }

    public boolean isWord(String name) {
        return FileManager.isWords(name);
    }

    public boolean isPPT(String name) {
        return FileManager.isPPTs(name);
    }

    public boolean isXLS(String name) {
        return FileManager.isXLSs(name);
    }

    public boolean isTxt(String name) {
        return FileManager.isTxts(name);
    }

    public boolean isZip(String name) {
        return FileManager.isZips(name);
    }

    public boolean isHtml(String name) {
        return FileManager.isHtmls(name);
    }

    public boolean isImg(String name) {
        return FileManager.isImgs(name);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return this.fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileTime() {
        return this.fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
