/*
 * Maps DataBig entities to DATA_BIG rows keyed by a text column, shopid_key, which is separate
 * from the shopid column. Two int counts, a boolean exist flag and a long timestamp are NOT NULL
 * and always bound, while the four text columns may be NULL. AbstractDao uses bindValues to write
 * an entity and the readEntity methods to read one back, all relying on one shared column order.
 */
package com.ralnetro.gehuohezi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ralnetro.gehuohezi.db.model.DataBig;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DATA_BIG".
 */
public class DataBigDao extends AbstractDao<DataBig, String> {

    public static final String TABLENAME = "DATA_BIG";

    public static class Properties {
        /**
         * shopid_key is the primary key, not shopid, so several rows may share a shopid as long as
         * their keys differ.
         */
        public final static Property Shopid_key = new Property(0, String.class, "shopid_key", true, "SHOPID_KEY");
        public final static Property Total = new Property(1, int.class, "total", false, "TOTAL");
        public final static Property FlowCount = new Property(2, int.class, "flowCount", false, "FLOW_COUNT");
        public final static Property Shopid = new Property(3, String.class, "shopid", false, "SHOPID");
        public final static Property Figure = new Property(4, String.class, "figure", false, "FIGURE");
        public final static Property DateStrDisplay = new Property(5, String.class, "dateStrDisplay", false, "DATE_STR_DISPLAY");
        public final static Property DateStrDown = new Property(6, String.class, "dateStrDown", false, "DATE_STR_DOWN");
        public final static Property Exist = new Property(7, boolean.class, "exist", false, "EXIST");
        /**
         * Timestamp is a long at ordinal 8, the last column. It is bound at index 9 and read at
         * offset + 8 with getLong, so the full 64-bit value survives the round trip.
         */
        public final static Property Timestamp = new Property(8, long.class, "timestamp", false, "TIMESTAMP");
    }

    public DataBigDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DATA_BIG\" (" +
                "\"SHOPID_KEY\" TEXT PRIMARY KEY NOT NULL,"+
                "\"TOTAL\" INTEGER NOT NULL,"+
                "\"FLOW_COUNT\" INTEGER NOT NULL,"+
                "\"SHOPID\" TEXT,"+
                "\"FIGURE\" TEXT,"+
                "\"DATE_STR_DISPLAY\" TEXT,"+
                "\"DATE_STR_DOWN\" TEXT,"+
                "\"EXIST\" INTEGER NOT NULL,"+
                "\"TIMESTAMP\" INTEGER NOT NULL);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DataBig entity) {
        // Clearing the reused statement makes each null text field below land as NULL rather than
        // as a leftover value.
        stmt.clearBindings();
        String shopid_key = entity.getShopid_key();
        if (shopid_key != null) {
            stmt.bindString(1, shopid_key);
        }
        // total and flowCount are ints bound as longs at parameters 2 and 3. They are never NULL,
        // and a zero count is stored as 0.
        stmt.bindLong(2, entity.getTotal());
        stmt.bindLong(3, entity.getFlowCount());
        String shopid = entity.getShopid();
        if (shopid != null) {
            stmt.bindString(4, shopid);
        }
        String figure = entity.getFigure();
        if (figure != null) {
            stmt.bindString(5, figure);
        }
        String dateStrDisplay = entity.getDateStrDisplay();
        if (dateStrDisplay != null) {
            stmt.bindString(6, dateStrDisplay);
        }
        String dateStrDown = entity.getDateStrDown();
        if (dateStrDown != null) {
            stmt.bindString(7, dateStrDown);
        }
        // The boolean goes in as 1 or 0 at parameter 8, ahead of the timestamp.
        stmt.bindLong(8, entity.getExist() ? 1L : 0L);
        stmt.bindLong(9, entity.getTimestamp());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DataBig readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. For example, a row with TOTAL 12 and EXIST 1
        // gives total 12 and exist true, and a NULL FIGURE gives a null figure.
        return new DataBig(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getShort(offset + 7) != 0,
                cursor.getLong(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, DataBig entity, int offset) {
        // Refills an existing entity from the same offsets, so both readEntity forms must be
        // changed together when a column moves.
        entity.setShopid_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTotal(cursor.getInt(offset + 1));
        entity.setFlowCount(cursor.getInt(offset + 2));
        entity.setShopid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFigure(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDateStrDisplay(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDateStrDown(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExist(cursor.getShort(offset + 7) != 0);
        entity.setTimestamp(cursor.getLong(offset + 8));
    }

    @Override
    protected String updateKeyAfterInsert(DataBig entity, long rowId) {
        // The text key is returned as it is, since the SQLite row id is not this table's key.
        return entity.getShopid_key();
    }

    @Override
    public String getKey(DataBig entity) {
        return entity != null ? entity.getShopid_key() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
