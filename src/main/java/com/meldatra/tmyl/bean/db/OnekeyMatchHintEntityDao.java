/*
 * Maps OnekeyMatchHintEntity to the table ONEKEY_MATCH_HINT_ENTITY, keyed by the caller-built text
 * key, with a NOT NULL integer count. bindValues writes key and count into parameters 1 and 2, and
 * readEntity reads them back from the cursor at offset and offset+1. The key comes from the
 * entity, so an insert never changes it. Inserting a key that already exists conflicts with the
 * primary key unless the replacing insert is used.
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
 * DAO for table "ONEKEY_MATCH_HINT_ENTITY", in the form greenDAO generates.
 */
public class OnekeyMatchHintEntityDao extends AbstractDao<OnekeyMatchHintEntity, String> {

    public static final String TABLENAME = "ONEKEY_MATCH_HINT_ENTITY";

    /**
     * Properties of entity OnekeyMatchHintEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and true mark the key column as the primary key. The key's text is chosen by
         * the caller.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Count = new Property(1, int.class, "count", false, "COUNT");
    }

    public OnekeyMatchHintEntityDao(DaoConfig config) {
        super(config);
    }

    public OnekeyMatchHintEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // COUNT is NOT NULL, which suits the primitive int field that always has a value.
        db.execSQL("CREATE TABLE " + constraint + "\"ONEKEY_MATCH_HINT_ENTITY\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"COUNT\" INTEGER NOT NULL);"); // 1: count
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONEKEY_MATCH_HINT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnekeyMatchHintEntity entity) {
        // Cleared first because the statement is reused. A null key leaves parameter 1 as NULL
        // instead of the previous entity's key.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        // The int is widened to long for binding, and SQLite stores it as an INTEGER. It is always
        // bound because the field cannot be null.
        stmt.bindLong(2, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnekeyMatchHintEntity entity) {
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public OnekeyMatchHintEntity readEntity(Cursor cursor, int offset) {
        // getInt is used with no null check because COUNT is NOT NULL. The key alone maps NULL to
        // null.
        OnekeyMatchHintEntity entity = new OnekeyMatchHintEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
                cursor.getInt(offset + 1) // count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnekeyMatchHintEntity entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(OnekeyMatchHintEntity entity, long rowId) {
        return entity.getKey();
    }

    @Override
    public String getKey(OnekeyMatchHintEntity entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OnekeyMatchHintEntity entity) {
        // Without a key the entity cannot be loaded, updated or deleted through the DAO.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
