/*
 * Plain holder for one row on the delete screen. The history fields are fixed at construction and
 * only the selection flag can change, so toggling a row touches nothing else.
 */
package com.cc.pdfwd.bean;

/**
 * 删除页面的一行：历史记录的字段加上是否选中。
 */
public class FileSelect {
    /**
     * A boxed Long, so it can carry a database id as is, null included.
     */
    private Long id;
    private String filePath;
    private String fileName;
    private String fileType;
    private String fileTime;
    /**
     * Size of the file in bytes.
     */
    private long fileSize;
    private boolean select;

    public FileSelect() {
    }

    public FileSelect(Long id, String filePath, String fileName, String fileType, String fileTime, long fileSize, boolean select) {
        this.id = id;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileTime = fileTime;
        this.fileSize = fileSize;
        this.select = select;
    }

    public Long getId() { return id; }
    public String getFilePath() { return filePath; }
    public String getFileName() { return fileName; }
    public String getFileType() { return fileType; }
    public String getFileTime() { return fileTime; }
    public long getFileSize() { return fileSize; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
