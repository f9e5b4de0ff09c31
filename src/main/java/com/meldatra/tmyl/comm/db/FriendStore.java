/*
 * Keeps the local set of friend uids in a DAO. The set is filled by bulk upsert and adjusted one
 * uid at a time from friend state change messages. isFriend answers membership from the stored
 * rows, and clearAll drops them all.
 */
package com.meldatra.tmyl.comm.db;

import android.text.TextUtils;

import com.meldatra.tmyl.bean.db.FriendEntity;
import com.meldatra.tmyl.bean.db.FriendEntityDao;
import com.meldatra.tmyl.message.content.FriendStateChangeMessage;

import java.util.List;

public class FriendStore {
    private FriendEntityDao friendEntityDao;

    public FriendStore(FriendEntityDao friendEntityDao) {
        this.friendEntityDao = friendEntityDao;
    }

    public void saveAll(List<FriendEntity> entities) {
        if (entities != null && entities.size() > 0) {
            friendEntityDao.insertOrReplaceInTx(entities);
        }
    }

    /**
     * Does nothing if the message, its target id or its type is null or empty. ADD upserts a row
     * built from the target id alone, and REMOVE deletes by that id. Types other than these two
     * are ignored.
     */
    public void updateState(FriendStateChangeMessage stateChangeMessage) {
        if (stateChangeMessage != null && !TextUtils.isEmpty(stateChangeMessage.getTargetId()) && stateChangeMessage.getType() != null) {
            switch (stateChangeMessage.getType()) {
                case ADD:
                    friendEntityDao.insertOrReplace(new FriendEntity(stateChangeMessage.getTargetId()));
                    break;
                case REMOVE:
                    friendEntityDao.delete(new FriendEntity(stateChangeMessage.getTargetId()));
                    break;
            }
        }
    }

    /**
     * An empty uid gives false. Otherwise the result is true when at least one stored row has that
     * uid.
     */
    public boolean isFriend(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        List<FriendEntity> list = friendEntityDao.queryBuilder().where(FriendEntityDao.Properties.Uid.eq(uid)).limit(1).list();
        return list != null && list.size() > 0;
    }

    public void clearAll() {
        friendEntityDao.deleteAll();
    }
}
