/*
 * Maps FriendEntity to the one-column table FRIEND_ENTITY, keyed by the uid text. The static
 * methods create or drop the table, bindValues writes an entity's uid into statement parameter 1,
 * and readKey and readEntity read it back from a cursor. The key is the caller's own uid, so an
 * insert does not change the entity.
 */
package com.meldatra.tmyl.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FRIEND_ENTITY", in the form greenDAO generates.
 */
public class FriendEntityDao extends AbstractDao<FriendEntity, String> {

    public static final String TABLENAME = "FRIEND_ENTITY";

    /**
     * Properties of entity FriendEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column's position in the cursor and in the table definition, and true
         * marks it as the primary key.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
    }

    public FriendEntityDao(DaoConfig config) {
        super(config);
    }

    public FriendEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls on an existing table do nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_ENTITY\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL);"); // 0: uid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendEntity entity) {
        // Statements are reused across entities, so bindings are cleared first. A null uid then
        // stays unbound, which SQLite treats as NULL, instead of keeping the previous entity's
        // uid.
        stmt.clearBindings();

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendEntity entity) {
        stmt.clearBindings();

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. It is 0 for a plain
        // query and larger when the columns follow another entity's in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public FriendEntity readEntity(Cursor cursor, int offset) {
        FriendEntity entity = new FriendEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // uid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FriendEntity entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    protected final String updateKeyAfterInsert(FriendEntity entity, long rowId) {
        return entity.getUid();
    }

    @Override
    public String getKey(FriendEntity entity) {
        if (entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendEntity entity) {
        // A null uid means there is no key, so the entity cannot be found by key, updated or
        // deleted through it.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
