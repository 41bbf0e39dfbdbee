/*
 * Maps AccountInfo entities to rows of a three-column SQLite table keyed by account, for
 * greenDAO's AbstractDao to use when it inserts, updates and loads. The column order set by
 * Properties, the CREATE TABLE text, the bind indexes and the cursor offsets must all agree:
 * Properties ordinal n is column n, bind index n + 1 and cursor offset n.
 */
package com.ralnetro.gehuohezi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ralnetro.gehuohezi.db.model.AccountInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ACCOUNT_INFO".
 */
public class AccountInfoDao extends AbstractDao<AccountInfo, String> {

    public static final String TABLENAME = "ACCOUNT_INFO";

    public static class Properties {
        /**
         * The true flag marks ACCOUNT as the primary key, so each account string has at most one
         * row.
         */
        public final static Property Account = new Property(0, String.class, "account", true, "ACCOUNT");
        public final static Property Password = new Property(1, String.class, "password", false, "PASSWORD");
        public final static Property IsRememberPwd = new Property(2, boolean.class, "isRememberPwd", false, "IS_REMEMBER_PWD");
    }

    public AccountInfoDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ACCOUNT_INFO\" (" +
                "\"ACCOUNT\" TEXT PRIMARY KEY NOT NULL,"+
                "\"PASSWORD\" TEXT,"+
                "\"IS_REMEMBER_PWD\" INTEGER NOT NULL);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AccountInfo entity) {
        // Clearing first leaves any parameter not bound below as NULL. A null password is
        // therefore stored as NULL, and a null account makes the insert fail the NOT NULL key.
        stmt.clearBindings();
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(1, account);
        }
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }
        // The flag is stored as 1 or 0, and reading treats any nonzero value as true.
        stmt.bindLong(3, entity.getIsRememberPwd() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AccountInfo readEntity(Cursor cursor, int offset) {
        return new AccountInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getShort(offset + 2) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, AccountInfo entity, int offset) {
        entity.setAccount(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPassword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsRememberPwd(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected String updateKeyAfterInsert(AccountInfo entity, long rowId) {
        // The key is the account string itself, so the SQLite row id is ignored.
        return entity.getAccount();
    }

    @Override
    public String getKey(AccountInfo entity) {
        return entity != null ? entity.getAccount() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
