/*
 * Tracks the group members that a user has blocked, persisted through a DAO and mirrored in the
 * in-memory list blockedMembers. isBlocked reads only that list, so loadForUser must run before
 * lookups mean anything. blockMember and unblockMember take the owner uid from the current
 * session, write the database first and then adjust the list.
 */
package com.meldatra.tmyl.comm.db;

import android.text.TextUtils;

import com.meldatra.tmyl.bean.db.GroupMemberBlockEntity;
import com.meldatra.tmyl.bean.db.GroupMemberBlockEntityDao;
import com.meldatra.tmyl.comm.UserSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupMemberBlockStore {
    private GroupMemberBlockEntityDao groupMemberBlockEntityDao;
    /**
     * In-memory copy of the loaded user's block rows. It is the only source for isBlocked.
     */
    private List<GroupMemberBlockEntity> blockedMembers = new ArrayList<>();

    public GroupMemberBlockStore(GroupMemberBlockEntityDao groupMemberBlockEntityDao) {
        this.groupMemberBlockEntityDao = groupMemberBlockEntityDao;
    }

    /**
     * Clears first, so an empty uid leaves nothing blocked. A non-null query result replaces the
     * list object itself rather than being copied into it.
     */
    public void loadForUser(String uid) {
        this.blockedMembers.clear();
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        List<GroupMemberBlockEntity> list = groupMemberBlockEntityDao.queryBuilder().where(GroupMemberBlockEntityDao.Properties.Uid.eq(uid)).list();
        if (list != null) {
            blockedMembers = list;
        }
    }

    public void blockMember(String gid, String uid) {
        // Needs a logged-in session for the owner uid. The uid parameter is the blocked member and
        // is stored as gmid.
        String myUid = UserSession.getInstance().getUserInfo().getId();
        GroupMemberBlockEntity entity = new GroupMemberBlockEntity();
        entity.setUid(myUid);
        entity.setGid(gid);
        entity.setGmid(uid);
        entity.setBlockTime(System.currentTimeMillis());
        long result = groupMemberBlockEntityDao.insert(entity);
        // The entry reaches the cache only when the insert returns a positive row id.
        if (result > 0) {
            blockedMembers.add(entity);
        }
    }

    public void unblockMember(String gid, String gmid) {
        String myUid = UserSession.getInstance().getUserInfo().getId();
        // Deletes every row matching the owner, group and member straight in the database. The
        // cached entries are removed separately below.
        groupMemberBlockEntityDao.queryBuilder()
                .where(GroupMemberBlockEntityDao.Properties.Uid.eq(myUid), GroupMemberBlockEntityDao.Properties.Gid.eq(gid), GroupMemberBlockEntityDao.Properties.Gmid.eq(gmid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // Matches on gid and gmid only and removes every match, duplicates included, using the
        // iterator so the list can be modified safely during the scan.
        Iterator<GroupMemberBlockEntity> iterator = blockedMembers.iterator();
        while (iterator.hasNext()) {
            GroupMemberBlockEntity yqBlock = iterator.next();
            if (TextUtils.equals(yqBlock.getGid(), gid) && TextUtils.equals(yqBlock.getGmid(), gmid)) {
                iterator.remove();
            }
        }
    }

    /**
     * A linear scan of the cache. TextUtils.equals treats two nulls as equal, so a null gid and
     * gmid can match a row holding nulls.
     */
    public boolean isBlocked(String gid, String gmid) {
        for (GroupMemberBlockEntity yqBlock : blockedMembers) {
            if (TextUtils.equals(yqBlock.getGid(), gid) && TextUtils.equals(yqBlock.getGmid(), gmid)) {
                return true;
            }
        }
        return false;
    }
}
