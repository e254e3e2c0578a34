/*
 * Sets up state shared by the whole process. onCreate stores the instance, opens the history
 * database through MySQLiteOpenHelper and keeps one greenDAO session in a static field that
 * screens and tests read directly. initSdk passes the stored instance to pdfbox-android, so it
 * only works after onCreate has run.
 */
package com.cc.pdfwd;

import android.app.Application;

import com.cc.pdfwd.db.MySQLiteOpenHelper;
import com.cc.pdfwd.gen.DaoMaster;
import com.cc.pdfwd.gen.DaoSession;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

/**
 * The application: opens the history database and keeps the name of the job in progress.
 */
public class MyApplication extends Application {
    private static MyApplication app;
    /** The title of the job the user chose last (for example "PDF转Word"); stored with each result. */
    public static String type;
    public static DaoSession daoSession;

    public static MyApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(this, "pdfwd.db", null);
        // The database is opened for writing on the main thread during startup, and every DAO
        // shares this one session.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /** Starts the libraries that wait for the user's consent: pdfbox-android's resources. */
    public static void initSdk() {
        PDFBoxResourceLoader.init(app);
    }
}
