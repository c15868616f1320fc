/*
 * Stores TipBean records through a single shared DAO behind a process-wide singleton, with
 * insert-or-replace, delete by TipID, delete all, lookup by TipID and a full listing. initDbHelp
 * must run first: add, delByID, delAll and searchAll use the DAO it sets without checking it,
 * while searchByID returns null until it is set.
 */
package com.brabevel.yyscreencover.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TipBeanSqlUtil {

    private static final TipBeanSqlUtil ourInstance = new TipBeanSqlUtil();

    public static TipBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TipBeanDao mTipBeanDao;

    private TipBeanSqlUtil() {
    }

    /**
     * Opens or creates the database file TipBean_db and keeps only the DAO from a new session; a
     * second call swaps in a DAO from a fresh helper.
     */
    public void initDbHelp(Context context) {

        // 通过 DaoMaster 的内部类 OpenHelper 和你的 Android 工程的 context 环境
        // 就可以拿到 SQLiteDatabase 所包装好的 DaoMaster 啦
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(context, "TipBean_db", null);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);

        DaoSession mDaoSession = mDaoMaster.newSession();
        mTipBeanDao = mDaoSession.getTipBeanDao();
    }

    public void add(TipBean mTipBean) {
        Gson gson = new Gson();
        // The record is logged as JSON before the write, and insertOrReplace overwrites a row
        // whose key conflicts instead of failing.
        Log.d("TipBeanSqlUtil", gson.toJson(mTipBean));
        mTipBeanDao.insertOrReplace(mTipBean);
    }


    public void delByID(String mId) {
        // A null ID is matched as the empty string, only the first matching row is removed, and no
        // match leaves the table unchanged.
        mId = mId == null ? "" : mId;
        ArrayList<TipBean> list = (ArrayList<TipBean>) mTipBeanDao.queryBuilder().where(TipBeanDao.Properties.TipID.eq(mId)).list();
        if (list.size() > 0) {
            mTipBeanDao.delete(list.get(0));
        }
    }

    public void delAll() {
        try {
            List<TipBean> list = mTipBeanDao.queryBuilder().build().list();
            mTipBeanDao.deleteInTx(list);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //here is use id search.
    public TipBean searchByID(String mId) {
        if (mId == null)
            return null;
        if (mTipBeanDao == null)
            return null;
        ArrayList<TipBean> list = (ArrayList<TipBean>) mTipBeanDao.queryBuilder().where(TipBeanDao.Properties.TipID.eq(mId)).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    public List<TipBean> searchAll() {
        // Rows come back in ascending primary-key order, and callers get an empty list rather than
        // null.
        List<TipBean> list = mTipBeanDao.queryBuilder().orderAsc(TipBeanDao.Properties.Id).build().list();
        if(list==null)
            list=new ArrayList<>();
        return list;
    }
}
