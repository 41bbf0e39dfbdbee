/*
 * Maps DataShopHistorySum entities to a twelve-column DATA_SHOP_HISTORY_SUM table keyed by
 * shopid_key. A flow count, a type number and three boolean flags are NOT NULL integers, and six
 * text columns may be NULL. greenDAO's AbstractDao calls bindValues to write an entity, readEntity
 * and readKey to read rows back, and getKey to locate an entity's row, all under one fixed column
 * order.
 */
package com.ralnetro.gehuohezi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ralnetro.gehuohezi.db.model.DataShopHistorySum;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DATA_SHOP_HISTORY_SUM".
 */
public class DataShopHistorySumDao extends AbstractDao<DataShopHistorySum, String> {

    public static final String TABLENAME = "DATA_SHOP_HISTORY_SUM";

    public static class Properties {
        /**
         * Ordinals 0 to 11 give the column order. Ordinal n is bound at index n + 1 and read at
         * offset + n, so TYPE, ordinal 6, is parameter 7 and offset + 6.
         */
        public final static Property Shopid_key = new Property(0, String.class, "shopid_key", true, "SHOPID_KEY");
        public final static Property FlowCount = new Property(1, int.class, "flowCount", false, "FLOW_COUNT");
        public final static Property Shopid = new Property(2, String.class, "shopid", false, "SHOPID");
        public final static Property Figure = new Property(3, String.class, "figure", false, "FIGURE");
        public final static Property DateStr = new Property(4, String.class, "dateStr", false, "DATE_STR");
        public final static Property Exist = new Property(5, boolean.class, "exist", false, "EXIST");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Flows = new Property(7, String.class, "flows", false, "FLOWS");
        /**
         * existFlows and existWeather are separate boolean columns next to exist, and each is
         * stored as 1 or 0.
         */
        public final static Property ExistFlows = new Property(8, boolean.class, "existFlows", false, "EXIST_FLOWS");
        public final static Property ExistWeather = new Property(9, boolean.class, "existWeather", false, "EXIST_WEATHER");
        public final static Property Report = new Property(10, String.class, "report", false, "REPORT");
        public final static Property Temperature = new Property(11, String.class, "temperature", false, "TEMPERATURE");
    }

    public DataShopHistorySumDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The NOT NULL columns line up with the primitive fields, which bindValues always binds,
        // while the TEXT columns without NOT NULL take the nullable strings.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DATA_SHOP_HISTORY_SUM\" (" +
                "\"SHOPID_KEY\" TEXT PRIMARY KEY NOT NULL,"+
                "\"FLOW_COUNT\" INTEGER NOT NULL,"+
                "\"SHOPID\" TEXT,"+
                "\"FIGURE\" TEXT,"+
                "\"DATE_STR\" TEXT,"+
                "\"EXIST\" INTEGER NOT NULL,"+
                "\"TYPE\" INTEGER NOT NULL,"+
                "\"FLOWS\" TEXT,"+
                "\"EXIST_FLOWS\" INTEGER NOT NULL,"+
                "\"EXIST_WEATHER\" INTEGER NOT NULL,"+
                "\"REPORT\" TEXT,"+
                "\"TEMPERATURE\" TEXT);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DataShopHistorySum entity) {
        // Clearing the reused statement first means any null string skipped below is written as
        // NULL.
        stmt.clearBindings();
        String shopid_key = entity.getShopid_key();
        if (shopid_key != null) {
            stmt.bindString(1, shopid_key);
        }
        // FLOW_COUNT sits right after the key at parameter 2, so the text fields start at
        // parameter 3.
        stmt.bindLong(2, entity.getFlowCount());
        String shopid = entity.getShopid();
        if (shopid != null) {
            stmt.bindString(3, shopid);
        }
        String figure = entity.getFigure();
        if (figure != null) {
            stmt.bindString(4, figure);
        }
        String dateStr = entity.getDateStr();
        if (dateStr != null) {
            stmt.bindString(5, dateStr);
        }
        stmt.bindLong(6, entity.getExist() ? 1L : 0L);
        // type goes in as its plain int value at parameter 7 and comes back with getInt.
        stmt.bindLong(7, entity.getType());
        String flows = entity.getFlows();
        if (flows != null) {
            stmt.bindString(8, flows);
        }
        // The two flags take parameters 9 and 10 in that order. Swapping them here without
        // swapping the reads would exchange their values.
        stmt.bindLong(9, entity.getExistFlows() ? 1L : 0L);
        stmt.bindLong(10, entity.getExistWeather() ? 1L : 0L);
        String report = entity.getReport();
        if (report != null) {
            stmt.bindString(11, report);
        }
        String temperature = entity.getTemperature();
        if (temperature != null) {
            // TEMPERATURE is the last column: it is parameter 12 and is read back at offset + 11.
            stmt.bindString(12, temperature);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DataShopHistorySum readEntity(Cursor cursor, int offset) {
        // A row with EXIST 0, TYPE 2 and EXIST_WEATHER 1 builds an entity with exist false, type 2
        // and existWeather true. Any NULL text column gives a null string.
        return new DataShopHistorySum(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getShort(offset + 5) != 0,
                cursor.getInt(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.getShort(offset + 8) != 0,
                cursor.getShort(offset + 9) != 0,
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    public void readEntity(Cursor cursor, DataShopHistorySum entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor form
        // above.
        entity.setShopid_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFlowCount(cursor.getInt(offset + 1));
        entity.setShopid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFigure(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDateStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExist(cursor.getShort(offset + 5) != 0);
        entity.setType(cursor.getInt(offset + 6));
        entity.setFlows(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExistFlows(cursor.getShort(offset + 8) != 0);
        entity.setExistWeather(cursor.getShort(offset + 9) != 0);
        entity.setReport(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTemperature(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected String updateKeyAfterInsert(DataShopHistorySum entity, long rowId) {
        // The key is shopid_key itself, so the SQLite row id from the insert is ignored.
        return entity.getShopid_key();
    }

    @Override
    public String getKey(DataShopHistorySum entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.getShopid_key() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
