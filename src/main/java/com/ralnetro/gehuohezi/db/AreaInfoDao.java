/*
 * Maps AreaInfo entities to the AREA_INFO table, keyed by the code string, with four nullable text
 * columns and a required integer level. greenDAO's AbstractDao calls bindValues to fill insert and
 * update statements, readEntity and readKey to turn query rows back into objects, and getKey to
 * find an entity's row. All of these share the column order fixed by Properties.
 */
package com.ralnetro.gehuohezi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ralnetro.gehuohezi.db.model.AreaInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "AREA_INFO".
 */
public class AreaInfoDao extends AbstractDao<AreaInfo, String> {

    public static final String TABLENAME = "AREA_INFO";

    public static class Properties {
        /**
         * Property ordinals run from 0 to 5 and must match the CREATE TABLE column order: ordinal
         * 4, NAME, is bound at index 5 and read at offset + 4.
         */
        public final static Property Code = new Property(0, String.class, "code", true, "CODE");
        public final static Property Sheng = new Property(1, String.class, "sheng", false, "SHENG");
        public final static Property Di = new Property(2, String.class, "di", false, "DI");
        public final static Property Xian = new Property(3, String.class, "xian", false, "XIAN");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
    }

    public AreaInfoDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS. Passing true lets the call run on a database that
        // already has the table, while false fails there.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"AREA_INFO\" (" +
                "\"CODE\" TEXT PRIMARY KEY NOT NULL,"+
                "\"SHENG\" TEXT,"+
                "\"DI\" TEXT,"+
                "\"XIAN\" TEXT,"+
                "\"NAME\" TEXT,"+
                "\"LEVEL\" INTEGER NOT NULL);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AreaInfo entity) {
        // Parameters are cleared so that a null string left unbound becomes NULL instead of a
        // value from the previous entity.
        stmt.clearBindings();
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
        String sheng = entity.getSheng();
        if (sheng != null) {
            stmt.bindString(2, sheng);
        }
        String di = entity.getDi();
        if (di != null) {
            stmt.bindString(3, di);
        }
        String xian = entity.getXian();
        if (xian != null) {
            stmt.bindString(4, xian);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        // level is an int and is always bound, so an unset level is stored as 0 rather than NULL.
        stmt.bindLong(6, entity.getLevel());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which lets the same code read
        // rows that carry other columns before them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AreaInfo readEntity(Cursor cursor, int offset) {
        return new AreaInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getInt(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, AreaInfo entity, int offset) {
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSheng(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDi(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXian(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
    }

    @Override
    protected String updateKeyAfterInsert(AreaInfo entity, long rowId) {
        // Returns the code as the key, since a text primary key is not the SQLite row id.
        return entity.getCode();
    }

    @Override
    public String getKey(AreaInfo entity) {
        return entity != null ? entity.getCode() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
