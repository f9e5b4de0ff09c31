/*
 * Stores a free-text remark per pair of current user and target under the key
 * "<myUid>_<targetId>". Remarks saved by different accounts on one device thus stay apart. Both
 * methods need a logged-in session to build the key.
 */
package com.meldatra.tmyl.comm.db;

import android.text.TextUtils;

import com.meldatra.tmyl.bean.db.RemarkEntity;
import com.meldatra.tmyl.bean.db.RemarkEntityDao;
import com.meldatra.tmyl.comm.UserSession;

import java.util.List;

public class RemarkStore {
    private RemarkEntityDao remarkEntityDao;

    public RemarkStore(RemarkEntityDao remarkEntityDao) {
        this.remarkEntityDao = remarkEntityDao;
    }

    /**
     * insertOrReplace overwrites any earlier remark for the same pair.
     */
    public void saveRemark(String targetId, String remark) {
        String myUid = UserSession.getInstance().getUserInfo().getId();
        String key = myUid + "_" + targetId;
        RemarkEntity remarkEntity = new RemarkEntity(key, remark);
        remarkEntityDao.insertOrReplace(remarkEntity);
    }

    /**
     * Returns null for an empty target id and when no remark is stored.
     */
    public String getRemark(String targetId) {
        if (TextUtils.isEmpty(targetId)) {
            return null;
        }
        String myUid = UserSession.getInstance().getUserInfo().getId();
        String key = myUid + "_" + targetId;
        List<RemarkEntity> list = remarkEntityDao.queryBuilder().where(RemarkEntityDao.Properties.Key.eq(key)).limit(1).list();
        if (list != null && list.size() > 0) {
            return list.get(0).getRemark();
        }
        return null;
    }
}
