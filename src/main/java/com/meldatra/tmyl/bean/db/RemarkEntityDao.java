/*
 * Maps RemarkEntity to the two-column table REMARK_ENTITY, keyed by the caller-built text key,
 * with a nullable REMARK text column. bindValues writes key and remark into parameters 1 and 2,
 * and readEntity reads them back from the cursor at offset and offset+1, mapping NULL to null for
 * both. The key belongs to the entity, so an insert leaves the entity unchanged. Rewriting the
 * remark for an existing key needs an update or a replacing insert, because a plain insert of the
 * same key conflicts with the primary key.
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
 * DAO for table "REMARK_ENTITY", in the form greenDAO generates.
 */
public class RemarkEntityDao extends AbstractDao<RemarkEntity, String> {

    public static final String TABLENAME = "REMARK_ENTITY";

    /**
     * Properties of entity RemarkEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        /**
         * Ordinal 1, and false marks it as not a key. Its column name is REMARK.
         */
        public final static Property Remark = new Property(1, String.class, "remark", false, "REMARK");
    }

    public RemarkEntityDao(DaoConfig config) {
        super(config);
    }

    public RemarkEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // REMARK has no NOT NULL, so a row can hold a key with no remark text.
        db.execSQL("CREATE TABLE " + constraint + "\"REMARK_ENTITY\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"REMARK\" TEXT);"); // 1: remark
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMARK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemarkEntity entity) {
        // Cleared first so that a null key or a null remark binds as NULL, and not as the value
        // the reused statement held for the previous entity.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(2, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemarkEntity entity) {
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(2, remark);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset points at the key column of this entity in the cursor, which is not 0 when its
        // columns follow another table's in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public RemarkEntity readEntity(Cursor cursor, int offset) {
        // Both columns are null-checked here, unlike a NOT NULL numeric column, because either
        // text may be NULL in the cursor.
        RemarkEntity entity = new RemarkEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // remark
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RemarkEntity entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRemark(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(RemarkEntity entity, long rowId) {
        return entity.getKey();
    }

    @Override
    public String getKey(RemarkEntity entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemarkEntity entity) {
        // A null key means there is nothing to identify the row by.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
