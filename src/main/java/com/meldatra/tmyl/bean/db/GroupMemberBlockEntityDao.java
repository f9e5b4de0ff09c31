/*
 * Maps GroupMemberBlockEntity to the five-column table GROUP_MEMBER_BLOCK_ENTITY, keyed by an
 * autoincrementing _id. bindValues writes the fields into parameters 1 to 5 in column order, and
 * readEntity reads them back from the cursor at offset through offset+4. After an insert,
 * updateKeyAfterInsert copies SQLite's row id into the entity so the entity can later be updated
 * or deleted by key. Column positions in Properties, in createTable, in the bind indexes
 * (one-based) and in the cursor offsets (zero-based) must stay in step when a column is added.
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
 * DAO for table "GROUP_MEMBER_BLOCK_ENTITY", in the form greenDAO generates.
 */
public class GroupMemberBlockEntityDao extends AbstractDao<GroupMemberBlockEntity, Long> {

    public static final String TABLENAME = "GROUP_MEMBER_BLOCK_ENTITY";

    /**
     * Properties of entity GroupMemberBlockEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, not ID, and it holds the SQLite row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Gid = new Property(2, String.class, "gid", false, "GID");
        public final static Property Gmid = new Property(3, String.class, "gmid", false, "GMID");
        /**
         * long.class (primitive) pairs with the NOT NULL column, and readEntity therefore reads it
         * without a null check.
         */
        public final static Property BlockTime = new Property(4, long.class, "blockTime", false, "BLOCK_TIME");
    }

    public GroupMemberBlockEntityDao(DaoConfig config) {
        super(config);
    }

    public GroupMemberBlockEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite give each new row an id larger than any id used before, so
        // ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER_BLOCK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT ," + // 1: uid
                "\"GID\" TEXT ," + // 2: gid
                "\"GMID\" TEXT ," + // 3: gmid
                "\"BLOCK_TIME\" INTEGER NOT NULL);"); // 4: blockTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER_BLOCK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMemberBlockEntity entity) {
        // Cleared so no value from the previous entity survives. A null id leaves parameter 1 as
        // NULL, and on insert SQLite then chooses the next row id itself.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(3, gid);
        }

        String gmid = entity.getGmid();
        if (gmid != null) {
            stmt.bindString(4, gmid);
        }
        // Always bound, with no null check, because the value is a primitive. An unset time is
        // written as 0.
        stmt.bindLong(5, entity.getBlockTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMemberBlockEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(3, gid);
        }

        String gmid = entity.getGmid();
        if (gmid != null) {
            stmt.bindString(4, gmid);
        }
        stmt.bindLong(5, entity.getBlockTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column. A row from this table always has one, and null covers only a NULL
        // in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupMemberBlockEntity readEntity(Cursor cursor, int offset) {
        // blockTime uses getLong with no isNull check because the column is NOT NULL. The nullable
        // text and id columns map NULL to null.
        GroupMemberBlockEntity entity = new GroupMemberBlockEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gmid
                cursor.getLong(offset + 4) // blockTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupMemberBlockEntity entity, int offset) {
        // Overwrites every field of an existing instance with the row's values, for example when
        // the entity is refreshed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGmid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBlockTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupMemberBlockEntity entity, long rowId) {
        // Writes the new row id back into the entity. For example, inserting an entity whose id is
        // null, where SQLite returns row 7, sets id to 7, and 7 becomes the entity's key from then
        // on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupMemberBlockEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupMemberBlockEntity entity) {
        // A null id means the entity has not been inserted or loaded, so it has no key to update
        // or delete by.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
