/*
 * Builds one greenDAO session over a database. For each of FileInfo, FileInfoHistory and
 * MessageBean it copies the shared DAO config, sets up its identity scope, creates the DAO and
 * registers it under its entity class. Callers take DAOs from the getters, and clear() empties all
 * three scopes.
 */
package com.cc.pdfwd.gen;

import com.cc.pdfwd.db.FileInfo;
import com.cc.pdfwd.db.FileInfoHistory;
import com.cc.pdfwd.db.MessageBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds all DAOs and their identity scopes.
 */

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fileInfoDaoConfig;
    private final DaoConfig fileInfoHistoryDaoConfig;
    private final DaoConfig messageBeanDaoConfig;

    private final FileInfoDao fileInfoDao;
    private final FileInfoHistoryDao fileInfoHistoryDao;
    private final MessageBeanDao messageBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
                DaoConfig>daoConfigMap) {
        super(db);

        // Each config is cloned so that this session's identity scope is not shared with other
        // sessions built from the same map; a map without this DAO's entry makes get() return null
        // and fails here.
        fileInfoDaoConfig = daoConfigMap.get(FileInfoDao.class).clone();
        fileInfoDaoConfig.initIdentityScope(type);

        fileInfoHistoryDaoConfig = daoConfigMap.get(FileInfoHistoryDao.class).clone();
        fileInfoHistoryDaoConfig.initIdentityScope(type);

        messageBeanDaoConfig = daoConfigMap.get(MessageBeanDao.class).clone();
        messageBeanDaoConfig.initIdentityScope(type);

        fileInfoDao = new FileInfoDao(fileInfoDaoConfig, this);
        fileInfoHistoryDao = new FileInfoHistoryDao(fileInfoHistoryDaoConfig, this);
        messageBeanDao = new MessageBeanDao(messageBeanDaoConfig, this);

        // Registering maps the entity class to its DAO, so the generic insert, update and delete
        // methods inherited from AbstractDaoSession can find it.
        registerDao(FileInfo.class, fileInfoDao);
        registerDao(FileInfoHistory.class, fileInfoHistoryDao);
        registerDao(MessageBean.class, messageBeanDao);
    }
    
    /**
     * Drops cached entities from every identity scope, so later loads read rows from the database
     * again instead of returning earlier instances.
     */
    public void clear() {
        fileInfoDaoConfig.clearIdentityScope();
        fileInfoHistoryDaoConfig.clearIdentityScope();
        messageBeanDaoConfig.clearIdentityScope();
    }

    public FileInfoDao getFileInfoDao() {
        return fileInfoDao;
    }

    public FileInfoHistoryDao getFileInfoHistoryDao() {
        return fileInfoHistoryDao;
    }

    public MessageBeanDao getMessageBeanDao() {
        return messageBeanDao;
    }

}
