/*
 * Entry point to greenDAO for schema version 26, which has TipBeanDao as its only DAO.
 * Constructing a DaoMaster registers TipBeanDao's config, and newSession passes that config map on
 * to a DaoSession. OpenHelper creates the table when a database is first opened. DevOpenHelper
 * upgrades by dropping and recreating the table, so stored rows are lost whenever the version
 * changes. newDevSession chains these steps: it opens a writable database through DevOpenHelper,
 * wraps it and returns a session.
 */
package com.brabevel.yyscreencover.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes existing databases run onUpgrade on open, and with DevOpenHelper
     * that wipes TIP_BEAN.
     */
    public static final int SCHEMA_VERSION = 26;

    public static void createAllTables(Database db, boolean ifNotExists) {
        TipBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        TipBeanDao.dropTable(db, ifExists);
    }

    /**
     * Each call builds a new helper and a new DaoMaster over a writable connection.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration must come before newSession, because DaoSession looks up TipBeanDao.class
        // in daoConfigMap.
        registerDaoClass(TipBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session identity scope makes loading the same row twice within one session return
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false omits IF NOT EXISTS, which is fine because onCreate runs only on a new
            // database file.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drop then create, in that order, so the upgraded database holds an empty table with
            // the current columns.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
