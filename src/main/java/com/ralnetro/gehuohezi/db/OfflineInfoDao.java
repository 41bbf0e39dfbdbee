/*
 * Maps OfflineInfo objects to the OFFLINE_INFO table with greenDAO, keyed by an auto-assigned Long
 * _id. The column order is _id, account, shopid, timestamp, content. bindValues follows it with
 * 1-based indexes (ordinal plus one), and readKey, both readEntity methods and Properties follow
 * it with 0-based offsets. updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.ralnetro.gehuohezi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ralnetro.gehuohezi.db.model.OfflineInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "OFFLINE_INFO".
 */
public class OfflineInfoDao extends AbstractDao<OfflineInfo, Long> {

    public static final String TABLENAME = "OFFLINE_INFO";

    /**
     * Timestamp is the only primitive property, matching its NOT NULL column. The id, account,
     * shopid and content may all be null.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Shopid = new Property(2, String.class, "shopid", false, "SHOPID");
        public final static Property Timestamp = new Property(3, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
    }

    public OfflineInfoDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"OFFLINE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "\"ACCOUNT\" TEXT,"+
                "\"SHOPID\" TEXT,"+
                "\"TIMESTAMP\" INTEGER NOT NULL,"+
                "\"CONTENT\" TEXT);");
    }

    /**
     * Old bindings are cleared first so that a null account, shopid or content is stored as NULL
     * rather than as a value left from a previous entity. A null id stays unbound so that SQLite
     * assigns one.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, OfflineInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
        String shopid = entity.getShopid();
        if (shopid != null) {
            stmt.bindString(3, shopid);
        }
        stmt.bindLong(4, entity.getTimestamp());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads the row at offset in column order. timestamp is read without an isNull check because
     * the schema does not allow NULL in that column.
     */
    @Override
    public OfflineInfo readEntity(Cursor cursor, int offset) {
        return new OfflineInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getLong(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * Overwrites every field of an existing entity, including its id, using the same offsets as
     * the method above.
     */
    @Override
    public void readEntity(Cursor cursor, OfflineInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShopid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimestamp(cursor.getLong(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * The AUTOINCREMENT _id is the row id itself, so the id SQLite assigned becomes the entity's
     * key. For example, rowId 5 sets the id to 5.
     */
    @Override
    protected Long updateKeyAfterInsert(OfflineInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OfflineInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
