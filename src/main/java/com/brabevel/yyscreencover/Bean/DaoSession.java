/*
 * Holds the TipBeanDao for one session. The constructor clones TipBeanDao's shared config from
 * DaoMaster's map, so each session gets its own identity scope of the requested type. It then
 * builds the DAO over that clone and registers it for TipBean. clear empties only this session's
 * cache.
 */
package com.brabevel.yyscreencover.Bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig tipBeanDaoConfig;

    private final TipBeanDao tipBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps cached entities from being shared between sessions, and a map without a
        // TipBeanDao entry makes this throw.
        tipBeanDaoConfig = daoConfigMap.get(TipBeanDao.class).clone();
        tipBeanDaoConfig.initIdentityScope(type);

        tipBeanDao = new TipBeanDao(tipBeanDaoConfig, this);

        registerDao(TipBean.class, tipBeanDao);
    }

    public void clear() {
        tipBeanDaoConfig.clearIdentityScope();
    }

    public TipBeanDao getTipBeanDao() {
        return tipBeanDao;
    }

}
