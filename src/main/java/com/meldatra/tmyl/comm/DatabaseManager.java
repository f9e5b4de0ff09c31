package com.meldatra.tmyl.comm;

import com.meldatra.tmyl.bean.db.DaoMaster;
import com.meldatra.tmyl.bean.db.DaoSession;
import com.meldatra.tmyl.comm.db.ChatTextLengthHintStore;
import com.meldatra.tmyl.comm.db.ConfigStore;
import com.meldatra.tmyl.comm.db.FriendStore;
import com.meldatra.tmyl.comm.db.GroupMemberBlockStore;
import com.meldatra.tmyl.comm.db.OnekeyMatchHintStore;
import com.meldatra.tmyl.comm.db.RemarkStore;

/**
 * The app's local database (greenDAO, file "tmyl.db"), opened on first use, and one store per
 * table.
 */
public class DatabaseManager {
    private static final String DB_NAME = "tmyl.db";
    private static volatile DatabaseManager instance;

    private final ConfigStore configDao;
    private final FriendStore friendDao;
    private final RemarkStore remarkDao;
    private final ChatTextLengthHintStore chatTextLengthHintDao;
    private final GroupMemberBlockStore groupMemberBlockDao;
    private final OnekeyMatchHintStore onekeyMatchHintDao;

    private DatabaseManager() {
        DaoSession daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(DialogHolder.getAppContext(), DB_NAME).getWritableDb()).newSession();
        configDao = new ConfigStore(daoSession.getConfigEntityDao());
        friendDao = new FriendStore(daoSession.getFriendEntityDao());
        remarkDao = new RemarkStore(daoSession.getRemarkEntityDao());
        chatTextLengthHintDao = new ChatTextLengthHintStore(daoSession.getChatTextLengthHintEntityDao());
        groupMemberBlockDao = new GroupMemberBlockStore(daoSession.getGroupMemberBlockEntityDao());
        onekeyMatchHintDao = new OnekeyMatchHintStore(daoSession.getOnekeyMatchHintEntityDao());
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public ConfigStore getConfigDao() {
        return configDao;
    }

    public FriendStore getFriendDao() {
        return friendDao;
    }

    public RemarkStore getRemarkDao() {
        return remarkDao;
    }

    public ChatTextLengthHintStore getChatTextLengthHintDao() {
        return chatTextLengthHintDao;
    }

    public GroupMemberBlockStore getGroupMemberBlockDao() {
        return groupMemberBlockDao;
    }

    public OnekeyMatchHintStore getOnekeyMatchHintDao() {
        return onekeyMatchHintDao;
    }
}
