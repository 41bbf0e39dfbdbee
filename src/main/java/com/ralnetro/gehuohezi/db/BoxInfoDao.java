/*
 * Maps BoxInfo entities to BOX_INFO rows keyed by hwid, with an online flag and six nullable text
 * columns. bindValues writes an entity into an insert or update statement, and the two readEntity
 * methods build or refill an entity from a cursor row. getKey and updateKeyAfterInsert give the
 * hwid that greenDAO uses to find the row. Every method relies on the same column order, with
 * ONLINE second.
 */
package com.ralnetro.gehuohezi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ralnetro.gehuohezi.db.model.BoxInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BOX_INFO".
 */
public class BoxInfoDao extends AbstractDao<BoxInfo, String> {

    public static final String TABLENAME = "BOX_INFO";

    public static class Properties {
        /**
         * Only one row per hwid can exist, so a plain insert of an hwid already stored fails on
         * the key.
         */
        public final static Property Hwid = new Property(0, String.class, "hwid", true, "HWID");
        public final static Property Online = new Property(1, boolean.class, "online", false, "ONLINE");
        public final static Property Mac = new Property(2, String.class, "mac", false, "MAC");
        public final static Property Position = new Property(3, String.class, "position", false, "POSITION");
        public final static Property Shopid = new Property(4, String.class, "shopid", false, "SHOPID");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property Pass = new Property(6, String.class, "pass", false, "PASS");
        public final static Property Version = new Property(7, String.class, "version", false, "VERSION");
    }

    public BoxInfoDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // This column order is the one the bind indexes and cursor offsets assume. Adding a column
        // means updating Properties, both readEntity methods and bindValues together.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"BOX_INFO\" (" +
                "\"HWID\" TEXT PRIMARY KEY NOT NULL,"+
                "\"ONLINE\" INTEGER NOT NULL,"+
                "\"MAC\" TEXT,"+
                "\"POSITION\" TEXT,"+
                "\"SHOPID\" TEXT,"+
                "\"URL\" TEXT,"+
                "\"PASS\" TEXT,"+
                "\"VERSION\" TEXT);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BoxInfo entity) {
        // Without clearing, a null field would keep whatever the reused statement held from the
        // last entity; after clearing, it is stored as NULL.
        stmt.clearBindings();
        String hwid = entity.getHwid();
        if (hwid != null) {
            stmt.bindString(1, hwid);
        }
        // ONLINE is parameter 2, between the key and MAC: true is bound as 1 and false as 0.
        stmt.bindLong(2, entity.getOnline() ? 1L : 0L);
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(4, position);
        }
        String shopid = entity.getShopid();
        if (shopid != null) {
            stmt.bindString(5, shopid);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
        String pass = entity.getPass();
        if (pass != null) {
            stmt.bindString(7, pass);
        }
        String version = entity.getVersion();
        if (version != null) {
            // VERSION is the last column: it is parameter 8 and is read back at offset + 7.
            stmt.bindString(8, version);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BoxInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity with constructor arguments in column order. A NULL text column gives
        // a null field, while ONLINE reads as true for any nonzero stored value.
        return new BoxInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.getShort(offset + 1) != 0,
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public void readEntity(Cursor cursor, BoxInfo entity, int offset) {
        // Refills an existing entity in place, field by field, from the same offsets as the
        // constructor form.
        entity.setHwid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOnline(cursor.getShort(offset + 1) != 0);
        entity.setMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosition(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShopid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPass(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected String updateKeyAfterInsert(BoxInfo entity, long rowId) {
        // The hwid is already the key, so the row id from SQLite is not used.
        return entity.getHwid();
    }

    @Override
    public String getKey(BoxInfo entity) {
        return entity != null ? entity.getHwid() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
