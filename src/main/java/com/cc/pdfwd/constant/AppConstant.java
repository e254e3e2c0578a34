/*
 * Holds app-wide size limits and flags as mutable statics, a storage base path under the app's
 * internal files directory, and file-state codes numbered as offsets from FILE_STATE_NOT_DEAL.
 */
package com.cc.pdfwd.constant;

import com.cc.pdfwd.MyApplication;

public class AppConstant {
    public static int VIP_MAX_SIZE_MB=50;
    public static int FREE_MAX_SIZE_MB=1;
    public static int ERROR_NUMBER_LIMIT=2;
    public static boolean qxFlag=true;
    /**
     * Evaluated once, when the class is first loaded, from the application's getFilesDir.
     */
    public static final String BASE_PATH = MyApplication.getApp().getFilesDir().getAbsolutePath();
    public static final String filePc = BASE_PATH + "/";
    public static int currentTitle;
    public static final int FILE_STATE_NOT_DEAL = 0; // 0 未执行生成操作 不可查看文件
    public static final int FILE_STATE_DEAL_ING = FILE_STATE_NOT_DEAL + 1;//1正在生成中 可查看
    public static final int FILE_STATE_DEAL_COMPLETE = FILE_STATE_NOT_DEAL + 2; // 2 生成完成 可查看图片和文件


    public static final int FILE_STATE_UP_ING = FILE_STATE_NOT_DEAL + 3;  //正在上传中

    public static final int FILE_STATE_DOWNLOAD_WAIT = FILE_STATE_NOT_DEAL + 4; //下载等待中

    public static final int FILE_STATE_DOWNLOADING = FILE_STATE_NOT_DEAL + 5;  //正在下载中

    public static final int FILE_STATE_DEAL_ING_TWO = FILE_STATE_NOT_DEAL + 6;//正在生成中
    public static final int FILE_STATE_DEAL_COMPLETE_TWO = FILE_STATE_NOT_DEAL + 7; // 完成


    /**
     * A literal 8, one past the last file-state code, FILE_STATE_DEAL_COMPLETE_TWO (7).
     */
    public static final int ADD_HISTORY = 8;   //存储到数据库中


    public static String Up_File_Path = "";  //待上传文件路径
}
