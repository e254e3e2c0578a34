package com.cc.pdfwd.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * pdf文件。辅助转换信息
 */
@Entity
public class FileInfo {

    @Id
    private Long id;

    private String filePath;   //pdf的完整文件路径
    private String fileName;   //pdf文件名称

    private Integer state;           // 转换状态
    private String transitionFileName; //转换后的文件完整地址


    private String transitionUrls;   // 转换后的文件url地址

    // pdf文件下载到本地保存地址
    private String downloadSavePath;

    private String WordSavePath;

    private String transitionSaveDir;
    private String md5;


    private String cover;   //封面地址

    private Integer errorNumber;

    private boolean example = false;


    private boolean collect = false;

    private boolean pdfConversion = false;

    private boolean wordConversion = false;

    private int conversionPlan = 0;  // 预设定转换计划，0：无

    @Generated(hash = 1127573509)
    public FileInfo() {
    }


    @Generated(hash = 1793434950)
    public FileInfo(Long id, String filePath, String fileName, Integer state,
            String transitionFileName, String transitionUrls,
            String downloadSavePath, String WordSavePath,
            String transitionSaveDir, String md5, String cover,
            Integer errorNumber, boolean example, boolean collect,
            boolean pdfConversion, boolean wordConversion, int conversionPlan) {
        this.id = id;
        this.filePath = filePath;
        this.fileName = fileName;
        this.state = state;
        this.transitionFileName = transitionFileName;
        this.transitionUrls = transitionUrls;
        this.downloadSavePath = downloadSavePath;
        this.WordSavePath = WordSavePath;
        this.transitionSaveDir = transitionSaveDir;
        this.md5 = md5;
        this.cover = cover;
        this.errorNumber = errorNumber;
        this.example = example;
        this.collect = collect;
        this.pdfConversion = pdfConversion;
        this.wordConversion = wordConversion;
        this.conversionPlan = conversionPlan;
    }


    public boolean isPdfConversion() {
        return pdfConversion;
    }

    public void setPdfConversion(boolean pdfConversion) {
        this.pdfConversion = pdfConversion;
    }

    public boolean isWordConversion() {
        return wordConversion;
    }

    public void setWordConversion(boolean wordConversion) {
        this.wordConversion = wordConversion;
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


    public Integer getState() {
        return this.state;
    }


    public void setState(Integer state) {
        this.state = state;
    }


    public String getTransitionFileName() {
        return this.transitionFileName;
    }


    public void setTransitionFileName(String transitionFileName) {
        this.transitionFileName = transitionFileName;
    }


    public String getTransitionUrls() {
        return this.transitionUrls;
    }


    public void setTransitionUrls(String transitionUrls) {
        this.transitionUrls = transitionUrls;
    }


    public String getDownloadSavePath() {
        return this.downloadSavePath;
    }


    public void setDownloadSavePath(String downloadSavePath) {
        this.downloadSavePath = downloadSavePath;
    }


    public String getWordSavePath() {
        return this.WordSavePath;
    }


    public void setWordSavePath(String WordSavePath) {
        this.WordSavePath = WordSavePath;
    }


    public String getTransitionSaveDir() {
        return this.transitionSaveDir;
    }


    public void setTransitionSaveDir(String transitionSaveDir) {
        this.transitionSaveDir = transitionSaveDir;
    }


    public String getMd5() {
        return this.md5;
    }


    public void setMd5(String md5) {
        this.md5 = md5;
    }


    public String getCover() {
        return this.cover;
    }


    public void setCover(String cover) {
        this.cover = cover;
    }


    public Integer getErrorNumber() {
        return this.errorNumber;
    }


    public void setErrorNumber(Integer errorNumber) {
        this.errorNumber = errorNumber;
    }

    public boolean getExample() {
        return this.example;
    }

    public void setExample(boolean example) {
        this.example = example;
    }

    public boolean getCollect() {
        return this.collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean getPdfConversion() {
        return this.pdfConversion;
    }


    public boolean getWordConversion() {
        return this.wordConversion;
    }

    public int getConversionPlan() {
        return this.conversionPlan;
    }

    public void setConversionPlan(int conversionPlan) {
        this.conversionPlan = conversionPlan;
    }


}
