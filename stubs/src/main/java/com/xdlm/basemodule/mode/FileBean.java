package com.xdlm.basemodule.mode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the maker's base module: a file found on storage. */
public class FileBean {
    private final String filePath;
    private final String fileName;
    private final long fileTime;
    private final long fileSize;

    public FileBean(String path) {
        File file = new File(path);
        filePath = path;
        fileName = file.getName();
        fileTime = file.lastModified();
        fileSize = file.length();
    }

    public String getFilePath() { return filePath; }
    public String getFileName() { return fileName; }
    public long getFileTimeLong() { return fileTime; }
    public long getFileSize() { return fileSize; }

    public String getFileDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(fileTime));
    }
}
