/*
 * Maps NotifyInfo objects to rows of the NOTIFY_INFO SQLite table for greenDAO's AbstractDao,
 * keyed by a Long row id. createTable builds the schema. bindValues writes an entity into a
 * prepared statement for insert or update, and readKey and the two readEntity methods read a
 * cursor row back. All of them rely on one fixed column order, which is also the ordinal order in
 * Properties: the id at 0, type at 1, timestamp at 2, eleven text columns from 3 to 13, and the
 * approval flag at 14. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity, so the entity carries its key afterwards.
 */
package com.ralnetro.gehuohezi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ralnetro.gehuohezi.db.model.NotifyInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "NOTIFY_INFO".
 */
public class NotifyInfoDao extends AbstractDao<NotifyInfo, Long> {

    public static final String TABLENAME = "NOTIFY_INFO";

    /**
     * Each Property's first argument is its ordinal, and it must match the 0-based cursor offset
     * in readEntity and, plus one, the 1-based parameter index in bindValues. For example, Url has
     * ordinal 9, is bound at index 10 and is read at offset + 9. The last argument is the SQL
     * column name, and only Id has the primary-key flag set to true.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Type and Timestamp use primitive int and long to match their NOT NULL columns, so they
         * are always bound and never read as null.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Timestamp = new Property(2, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Sw_version = new Property(3, String.class, "sw_version", false, "SW_VERSION");
        public final static Property Fota_type = new Property(4, String.class, "fota_type", false, "FOTA_TYPE");
        public final static Property Key_size = new Property(5, String.class, "key_size", false, "KEY_SIZE");
        public final static Property Aes_key = new Property(6, String.class, "aes_key", false, "AES_KEY");
        public final static Property File_size = new Property(7, String.class, "file_size", false, "FILE_SIZE");
        public final static Property Des = new Property(8, String.class, "des", false, "DES");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
        public final static Property Md5 = new Property(10, String.class, "md5", false, "MD5");
        public final static Property Device_imei = new Property(11, String.class, "device_imei", false, "DEVICE_IMEI");
        public final static Property Applyer_name = new Property(12, String.class, "applyer_name", false, "APPLYER_NAME");
        public final static Property Response_message = new Property(13, String.class, "response_message", false, "RESPONSE_MESSAGE");
        /**
         * Is_approve is a boxed Boolean, so besides true and false it can hold null, which is
         * stored as SQL NULL in an INTEGER column.
         */
        public final static Property Is_approve = new Property(14, Boolean.class, "is_approve", false, "IS_APPROVE");
    }

    public NotifyInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * With ifNotExists set to true, the IF NOT EXISTS clause makes a repeated call a no-op instead
     * of an SQLite error. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves the
     * id unbound gets a new row id that SQLite does not reuse after a delete.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"NOTIFY_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "\"TYPE\" INTEGER NOT NULL,"+
                "\"TIMESTAMP\" INTEGER NOT NULL,"+
                "\"SW_VERSION\" TEXT,"+
                "\"FOTA_TYPE\" TEXT,"+
                "\"KEY_SIZE\" TEXT,"+
                "\"AES_KEY\" TEXT,"+
                "\"FILE_SIZE\" TEXT,"+
                "\"DES\" TEXT,"+
                "\"URL\" TEXT,"+
                "\"MD5\" TEXT,"+
                "\"DEVICE_IMEI\" TEXT,"+
                "\"APPLYER_NAME\" TEXT,"+
                "\"RESPONSE_MESSAGE\" TEXT,"+
                "\"IS_APPROVE\" INTEGER);");
    }

    /**
     * Fills the statement's 1-based parameters in column order. clearBindings must come first
     * because null fields are skipped rather than bound, so without it a null field would keep the
     * value bound for an earlier entity on a reused statement instead of becoming NULL.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, NotifyInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so the insert writes NULL into _id and SQLite assigns a fresh
        // row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTimestamp());
        String sw_version = entity.getSw_version();
        if (sw_version != null) {
            stmt.bindString(4, sw_version);
        }
        String fota_type = entity.getFota_type();
        if (fota_type != null) {
            stmt.bindString(5, fota_type);
        }
        String key_size = entity.getKey_size();
        if (key_size != null) {
            stmt.bindString(6, key_size);
        }
        String aes_key = entity.getAes_key();
        if (aes_key != null) {
            stmt.bindString(7, aes_key);
        }
        String file_size = entity.getFile_size();
        if (file_size != null) {
            stmt.bindString(8, file_size);
        }
        String des = entity.getDes();
        if (des != null) {
            stmt.bindString(9, des);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(11, md5);
        }
        String device_imei = entity.getDevice_imei();
        if (device_imei != null) {
            stmt.bindString(12, device_imei);
        }
        String applyer_name = entity.getApplyer_name();
        if (applyer_name != null) {
            stmt.bindString(13, applyer_name);
        }
        String response_message = entity.getResponse_message();
        if (response_message != null) {
            stmt.bindString(14, response_message);
        }
        Boolean is_approve = entity.getIs_approve();
        if (is_approve != null) {
            // The flag is stored as 1 or 0. A null flag stays unbound and is stored as NULL, which
            // readEntity turns back into null.
            stmt.bindLong(15, is_approve ? 1L : 0L);
        }
    }

    /**
     * Returns the _id at the given offset, or null if that cell is NULL. The offset lets this
     * entity's columns start at any index of the cursor, not only at 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new NotifyInfo by passing the cells at offset + 0 through offset + 14 to the
     * constructor in Properties order. Nullable cells are checked with isNull first, so that a
     * NULL comes back as Java null. The flag is read with getShort, and any non-zero value counts
     * as true; for example, a stored 1 gives true and a stored 0 gives false.
     */
    @Override
    public NotifyInfo readEntity(Cursor cursor, int offset) {
        return new NotifyInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
    }

    /**
     * Refreshes an existing NotifyInfo in place from the row, using the same offsets and null
     * handling as the constructor-based readEntity. It overwrites every field, including the id.
     */
    @Override
    public void readEntity(Cursor cursor, NotifyInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTimestamp(cursor.getLong(offset + 2));
        entity.setSw_version(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFota_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKey_size(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAes_key(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFile_size(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDes(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMd5(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDevice_imei(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setApplyer_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setResponse_message(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_approve(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
    }

    /**
     * rowId is the id SQLite assigned on insert. Because _id is the INTEGER PRIMARY KEY, that row
     * id is the key itself, so it is stored in the entity and returned. For example, the first
     * insert into a new table gives rowId 1, and the entity's id becomes 1.
     */
    @Override
    protected Long updateKeyAfterInsert(NotifyInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NotifyInfo entity) {
        // Returns null both for a null entity and for one whose id has not been set yet.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
