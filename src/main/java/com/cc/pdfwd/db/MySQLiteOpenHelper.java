/*
 * Opens the greenDAO database and, on a schema upgrade, migrates the FileInfo, FileInfoHistory and
 * MessageBean tables through MigrationHelper, which drops and recreates the tables through the
 * listener's DaoMaster calls.
 */
package com.cc.pdfwd.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cc.pdfwd.gen.DaoMaster;
import com.cc.pdfwd.gen.FileInfoDao;
import com.cc.pdfwd.gen.FileInfoHistoryDao;
import com.cc.pdfwd.gen.MessageBeanDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are never read, so every version step runs the same migration;
        // a new entity DAO has to be added to the class list below to be included in it.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {

            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }

        }, FileInfoDao.class, FileInfoHistoryDao.class, MessageBeanDao.class);
    }

}
