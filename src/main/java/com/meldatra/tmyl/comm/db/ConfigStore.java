/*
 * A key-value configuration store over a DAO. saveAll upserts a batch of entries in one
 * transaction, and getConfigValue reads back the value of a single key.
 */
package com.meldatra.tmyl.comm.db;

import android.text.TextUtils;

import com.meldatra.tmyl.bean.db.ConfigEntity;
import com.meldatra.tmyl.bean.db.ConfigEntityDao;

import java.util.List;

public class ConfigStore {
    private ConfigEntityDao configEntityDao;

    public ConfigStore(ConfigEntityDao configEntityDao) {
        this.configEntityDao = configEntityDao;
    }

    /**
     * A null or empty list is ignored. Entries whose key already exists replace the stored row.
     */
    public void saveAll(List<ConfigEntity> entities) {
        if (entities != null && entities.size() > 0) {
            configEntityDao.insertOrReplaceInTx(entities);
        }
    }

    /**
     * Returns null for an empty key and when no row matches.
     */
    public String getConfigValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        List<ConfigEntity> list = configEntityDao.queryBuilder().where(ConfigEntityDao.Properties.Key.eq(key)).limit(1).list();
        if (list != null && list.size() > 0) {
            return list.get(0).getValue();
        }
        return null;
    }
}
