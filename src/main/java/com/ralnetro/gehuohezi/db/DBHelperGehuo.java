/*
 * Opens the SQLite file gehuo.db at schema version 1, creating all eight tables on first open, and
 * builds one DAO per table over that single connection. init must run before any getter, since
 * each getter returns a static field that stays null until then. Calling init again opens the
 * database anew and replaces every DAO.
 */
package com.ralnetro.gehuohezi.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * Opens the app's database and holds one DAO per table.
 */
public class DBHelperGehuo {
    private static AccountInfoDao accountInfoDao;
    private static AreaInfoDao areaInfoDao;
    private static BoxInfoDao boxInfoDao;
    private static DataBigDao dataBigDao;
    private static DataShopHistorySumDao dataShopHistorySumDao;
    private static NotifyInfoDao notifyInfoDao;
    private static OfflineInfoDao offlineInfoDao;
    private static ShopInfoDao shopInfoDao;

    public static void init(Context context) {
        // getWritableDatabase creates the file and calls onCreate when the file does not exist
        // yet; otherwise it opens the file as it is.
        SQLiteDatabase db = new SQLiteOpenHelper(context, "gehuo.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // false is used because onCreate only runs on a new, empty database, where none of
                // the tables exists.
                AccountInfoDao.createTable(db, false);
                AreaInfoDao.createTable(db, false);
                BoxInfoDao.createTable(db, false);
                DataBigDao.createTable(db, false);
                DataShopHistorySumDao.createTable(db, false);
                NotifyInfoDao.createTable(db, false);
                OfflineInfoDao.createTable(db, false);
                ShopInfoDao.createTable(db, false);
            }

            // Only runs when the version passed above is higher than the one stored in the file;
            // as written, it leaves existing tables as they are.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        // Each DaoConfig takes the shared database and the DAO class, from which greenDAO reads
        // the Properties column list.
        accountInfoDao = new AccountInfoDao(new DaoConfig(db, AccountInfoDao.class));
        areaInfoDao = new AreaInfoDao(new DaoConfig(db, AreaInfoDao.class));
        boxInfoDao = new BoxInfoDao(new DaoConfig(db, BoxInfoDao.class));
        dataBigDao = new DataBigDao(new DaoConfig(db, DataBigDao.class));
        dataShopHistorySumDao = new DataShopHistorySumDao(new DaoConfig(db, DataShopHistorySumDao.class));
        notifyInfoDao = new NotifyInfoDao(new DaoConfig(db, NotifyInfoDao.class));
        offlineInfoDao = new OfflineInfoDao(new DaoConfig(db, OfflineInfoDao.class));
        shopInfoDao = new ShopInfoDao(new DaoConfig(db, ShopInfoDao.class));
    }

    public static AccountInfoDao getAccountInfoDao() {
        return accountInfoDao;
    }

    public static AreaInfoDao getAreaInfoDao() {
        return areaInfoDao;
    }

    public static BoxInfoDao getBoxInfoDao() {
        return boxInfoDao;
    }

    public static DataBigDao getDataBigDao() {
        return dataBigDao;
    }

    public static DataShopHistorySumDao getDataShopHistorySumDao() {
        return dataShopHistorySumDao;
    }

    public static NotifyInfoDao getNotifyInfoDao() {
        return notifyInfoDao;
    }

    public static OfflineInfoDao getOfflineInfoDao() {
        return offlineInfoDao;
    }

    public static ShopInfoDao getShopInfoDao() {
        return shopInfoDao;
    }
}
