/*
 * Maps ShopInfo objects to the SHOP_INFO table with greenDAO. Unlike NotifyInfoDao and
 * OfflineInfoDao, the key here is the text SHOPID held in the entity, not a generated row id.
 * createTable defines fifteen columns whose order matches the Properties ordinals, the 1-based
 * bindings in bindValues and the 0-based cursor offsets in readKey and readEntity. Because the key
 * already lives in the entity, updateKeyAfterInsert just returns shopid, and getKey reads the same
 * field.
 */
package com.ralnetro.gehuohezi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ralnetro.gehuohezi.db.model.ShopInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SHOP_INFO".
 */
public class ShopInfoDao extends AbstractDao<ShopInfo, String> {

    public static final String TABLENAME = "SHOP_INFO";

    /**
     * Shopid is the only property flagged as primary key, and its column is SHOPID rather than
     * _id. Admin, Create and Boxnum are primitives, matching NOT NULL INTEGER columns, so they
     * always have a value, with 0 when unset.
     */
    public static class Properties {
        public final static Property Shopid = new Property(0, String.class, "shopid", true, "SHOPID");
        public final static Property Shop = new Property(1, String.class, "shop", false, "SHOP");
        public final static Property Brand = new Property(2, String.class, "brand", false, "BRAND");
        public final static Property Brandid = new Property(3, String.class, "brandid", false, "BRANDID");
        public final static Property Channelid = new Property(4, String.class, "channelid", false, "CHANNELID");
        public final static Property Province = new Property(5, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(6, String.class, "city", false, "CITY");
        public final static Property Area = new Property(7, String.class, "area", false, "AREA");
        public final static Property Address = new Property(8, String.class, "address", false, "ADDRESS");
        public final static Property Start = new Property(9, String.class, "start", false, "START");
        public final static Property End = new Property(10, String.class, "end", false, "END");
        public final static Property Level = new Property(11, String.class, "level", false, "LEVEL");
        public final static Property Admin = new Property(12, int.class, "admin", false, "ADMIN");
        public final static Property Create = new Property(13, long.class, "create", false, "CREATE");
        public final static Property Boxnum = new Property(14, int.class, "boxnum", false, "BOXNUM");
    }

    public ShopInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * SHOPID is TEXT PRIMARY KEY NOT NULL. A plain insert of a shop whose id is already stored
     * therefore fails with a constraint error, and an entity with a null shopid cannot be stored.
     * Every name is double-quoted, which also lets the SQL keywords CREATE and END work as column
     * names.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SHOP_INFO\" (" +
                "\"SHOPID\" TEXT PRIMARY KEY NOT NULL,"+
                "\"SHOP\" TEXT,"+
                "\"BRAND\" TEXT,"+
                "\"BRANDID\" TEXT,"+
                "\"CHANNELID\" TEXT,"+
                "\"PROVINCE\" TEXT,"+
                "\"CITY\" TEXT,"+
                "\"AREA\" TEXT,"+
                "\"ADDRESS\" TEXT,"+
                "\"START\" TEXT,"+
                "\"END\" TEXT,"+
                "\"LEVEL\" TEXT,"+
                "\"ADMIN\" INTEGER NOT NULL,"+
                "\"CREATE\" INTEGER NOT NULL,"+
                "\"BOXNUM\" INTEGER NOT NULL);");
    }

    /**
     * Binds the values in column order after clearing old bindings. A null shopid stays unbound,
     * and the NOT NULL key column then rejects the row. admin, create and boxnum are always bound;
     * for example, a shop with admin 2 writes 2 into parameter 13.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, ShopInfo entity) {
        stmt.clearBindings();
        String shopid = entity.getShopid();
        if (shopid != null) {
            stmt.bindString(1, shopid);
        }
        String shop = entity.getShop();
        if (shop != null) {
            stmt.bindString(2, shop);
        }
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(3, brand);
        }
        String brandid = entity.getBrandid();
        if (brandid != null) {
            stmt.bindString(4, brandid);
        }
        String channelid = entity.getChannelid();
        if (channelid != null) {
            stmt.bindString(5, channelid);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(6, province);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(7, city);
        }
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(8, area);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
        String start = entity.getStart();
        if (start != null) {
            stmt.bindString(10, start);
        }
        String end = entity.getEnd();
        if (end != null) {
            stmt.bindString(11, end);
        }
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(12, level);
        }
        stmt.bindLong(13, entity.getAdmin());
        stmt.bindLong(14, entity.getCreate());
        stmt.bindLong(15, entity.getBoxnum());
    }

    /**
     * Reads the text key from the first column of this entity's block in the cursor, or null if
     * that cell is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a ShopInfo from fifteen consecutive cells starting at offset. The twelve strings are
     * read with isNull checks. admin (int), create (long) and boxnum (int) are read directly,
     * which the NOT NULL schema allows.
     */
    @Override
    public ShopInfo readEntity(Cursor cursor, int offset) {
        return new ShopInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.getInt(offset + 12),
                cursor.getLong(offset + 13),
                cursor.getInt(offset + 14));
    }

    /**
     * Overwrites every field of the given entity, including shopid, from the row at offset.
     */
    @Override
    public void readEntity(Cursor cursor, ShopInfo entity, int offset) {
        entity.setShopid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShop(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrand(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrandid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChannelid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProvince(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArea(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStart(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEnd(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLevel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAdmin(cursor.getInt(offset + 12));
        entity.setCreate(cursor.getLong(offset + 13));
        entity.setBoxnum(cursor.getInt(offset + 14));
    }

    /**
     * The SQLite row id is not this table's key, so rowId is ignored and the entity is left
     * unchanged. The key is the shopid the entity was inserted with.
     */
    @Override
    protected String updateKeyAfterInsert(ShopInfo entity, long rowId) {
        return entity.getShopid();
    }

    @Override
    public String getKey(ShopInfo entity) {
        // Returns the shopid, or null for a null entity.
        return entity != null ? entity.getShopid() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
