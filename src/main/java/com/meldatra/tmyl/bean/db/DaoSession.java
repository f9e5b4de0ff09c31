/*
 * Builds and holds one DAO per entity table for a single greenDAO database session. The
 * constructor clones each DAO's shared config from the caller's map, gives the clone an identity
 * scope of the requested type, builds the DAO on it, and registers the DAO under its entity class.
 * The six configs and DAOs are the session's shared state. The generic AbstractDaoSession
 * operations reach a DAO by entity class, while callers can also use the typed getters. clear()
 * empties every identity scope at once.
 */
package com.meldatra.tmyl.bean.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity for a session, in the form greenDAO generates.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's own clone, so the identity scope it carries is private to the
     * session and is not shared with other sessions built from the same map.
     */
    private final DaoConfig chatTextLengthHintEntityDaoConfig;
    private final DaoConfig configEntityDaoConfig;
    private final DaoConfig friendEntityDaoConfig;
    private final DaoConfig groupMemberBlockEntityDaoConfig;
    private final DaoConfig onekeyMatchHintEntityDaoConfig;
    private final DaoConfig remarkEntityDaoConfig;

    /**
     * Built once in the constructor and never replaced, so every getter returns the same DAO
     * instance for the life of the session.
     */
    private final ChatTextLengthHintEntityDao chatTextLengthHintEntityDao;
    private final ConfigEntityDao configEntityDao;
    private final FriendEntityDao friendEntityDao;
    private final GroupMemberBlockEntityDao groupMemberBlockEntityDao;
    private final OnekeyMatchHintEntityDao onekeyMatchHintEntityDao;
    private final RemarkEntityDao remarkEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for each of the six DAO classes, or get returns null and the
        // clone call throws. Cloning before initIdentityScope keeps the scope off the shared
        // template config.
        chatTextLengthHintEntityDaoConfig = daoConfigMap.get(ChatTextLengthHintEntityDao.class).clone();
        chatTextLengthHintEntityDaoConfig.initIdentityScope(type);

        configEntityDaoConfig = daoConfigMap.get(ConfigEntityDao.class).clone();
        configEntityDaoConfig.initIdentityScope(type);

        friendEntityDaoConfig = daoConfigMap.get(FriendEntityDao.class).clone();
        friendEntityDaoConfig.initIdentityScope(type);

        groupMemberBlockEntityDaoConfig = daoConfigMap.get(GroupMemberBlockEntityDao.class).clone();
        groupMemberBlockEntityDaoConfig.initIdentityScope(type);

        onekeyMatchHintEntityDaoConfig = daoConfigMap.get(OnekeyMatchHintEntityDao.class).clone();
        onekeyMatchHintEntityDaoConfig.initIdentityScope(type);

        remarkEntityDaoConfig = daoConfigMap.get(RemarkEntityDao.class).clone();
        remarkEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because each DAO is
        // constructed on its config and receives this session.
        chatTextLengthHintEntityDao = new ChatTextLengthHintEntityDao(chatTextLengthHintEntityDaoConfig, this);
        configEntityDao = new ConfigEntityDao(configEntityDaoConfig, this);
        friendEntityDao = new FriendEntityDao(friendEntityDaoConfig, this);
        groupMemberBlockEntityDao = new GroupMemberBlockEntityDao(groupMemberBlockEntityDaoConfig, this);
        onekeyMatchHintEntityDao = new OnekeyMatchHintEntityDao(onekeyMatchHintEntityDaoConfig, this);
        remarkEntityDao = new RemarkEntityDao(remarkEntityDaoConfig, this);

        // Registration keys each DAO by entity class, so the session's generic insert, load and
        // delete calls can find the right DAO from an entity's type alone.
        registerDao(ChatTextLengthHintEntity.class, chatTextLengthHintEntityDao);
        registerDao(ConfigEntity.class, configEntityDao);
        registerDao(FriendEntity.class, friendEntityDao);
        registerDao(GroupMemberBlockEntity.class, groupMemberBlockEntityDao);
        registerDao(OnekeyMatchHintEntity.class, onekeyMatchHintEntityDao);
        registerDao(RemarkEntity.class, remarkEntityDao);
    }

    /**
     * Drops every cached entity from the six identity scopes. Later loads read fresh rows, and
     * objects loaded earlier are no longer the cached instances.
     */
    public void clear() {
        chatTextLengthHintEntityDaoConfig.clearIdentityScope();
        configEntityDaoConfig.clearIdentityScope();
        friendEntityDaoConfig.clearIdentityScope();
        groupMemberBlockEntityDaoConfig.clearIdentityScope();
        onekeyMatchHintEntityDaoConfig.clearIdentityScope();
        remarkEntityDaoConfig.clearIdentityScope();
    }

    public ChatTextLengthHintEntityDao getChatTextLengthHintEntityDao() {
        return chatTextLengthHintEntityDao;
    }

    public ConfigEntityDao getConfigEntityDao() {
        return configEntityDao;
    }

    public FriendEntityDao getFriendEntityDao() {
        return friendEntityDao;
    }

    public GroupMemberBlockEntityDao getGroupMemberBlockEntityDao() {
        return groupMemberBlockEntityDao;
    }

    public OnekeyMatchHintEntityDao getOnekeyMatchHintEntityDao() {
        return onekeyMatchHintEntityDao;
    }

    public RemarkEntityDao getRemarkEntityDao() {
        return remarkEntityDao;
    }
}
