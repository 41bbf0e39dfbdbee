/*
 * Robolectric tests of AppUtils. checkAPK is tried with an APK file whose MD5 either matches or
 * differs from the one saved in PrefsManager. isFastDoubleClick is tested with two calls a few
 * milliseconds apart. isOutDate is checked for an unbought shop, an expired shop and a shop whose
 * service ends today. Results are read from the returned values, the started intent, the file's
 * presence and the latest toast.
 */
package com.ralnetro.gehuohezi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ralnetro.gehuohezi.db.model.ShopInfo;
import com.ralnetro.gehuohezi.utils.AppUtils;
import com.ralnetro.gehuohezi.utils.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.DateUtil;
import unnamed.PrefsManager;
import unnamed.StorageUtils;

public class AppUtilsTest extends AppTestBase {

    /**
     * Writes the bytes as the version-2 APK in the storage folder's apk directory, creating the
     * directory first. checkAPK is then expected to look for this file.
     */
    private File apk(byte[] bytes) throws Exception {
        File dir = new File(StorageUtils.getStorageDir() + "apk");
        dir.mkdirs();
        File apk = new File(dir, "个火盒子2.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(bytes);
        }
        return apk;
    }

    @Test
    public void downloadedApkWithTheSavedMd5IsOfferedForInstall() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrefsManager.setLastVersion(2);
        PrefsManager.setAppMd5(MD5Utils.computeMD5("new version".getBytes()));
        File apk = apk("new version".getBytes());
        // When the saved MD5 matches the file's bytes, checkAPK returns null, starts the installer
        // intent and keeps the file.
        assertNull(AppUtils.checkAPK(activity, 2));
        Intent install = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(apk.exists());
    }

    @Test
    public void apkWithAnotherMd5IsDeleted() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrefsManager.setLastVersion(2);
        PrefsManager.setAppMd5(MD5Utils.computeMD5("new version".getBytes()));
        File apk = apk("broken".getBytes());
        // With a mismatched MD5, the returned value is the file's path, the file is deleted, and
        // the latest toast has the expected text.
        assertEquals(apk.getPath(), AppUtils.checkAPK(activity, 2));
        assertFalse(apk.exists());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyASecondClickWithin600msIsAFastDoubleClick() throws Exception {
        // The throttle keeps state between calls: the first call answers false, and a call 5 ms
        // later answers true.
        assertFalse(AppUtils.isFastDoubleClick());
        Thread.sleep(5);
        assertTrue(AppUtils.isFastDoubleClick());
    }

    @Test
    public void serviceCheckRefusesUnboughtAndExpiredShops() {
        ShopInfo shop = new ShopInfo();
        // A new ShopInfo with no start set is refused with one toast. An end date two days back is
        // refused with another. An end date of today is still accepted, so the end day counts as
        // valid.
        assertTrue(AppUtils.isOutDate(shop));
        assertEquals("店铺尚未购买服务", ShadowToast.getTextOfLatestToast());
        shop.setStart("2020-01-01");
        shop.setEnd(DateUtil.formatDate(System.currentTimeMillis() - 2 * 86400000L));
        assertTrue(AppUtils.isOutDate(shop));
        assertEquals("店铺服务已过期", ShadowToast.getTextOfLatestToast());
        shop.setEnd(DateUtil.getToday());
        assertFalse(AppUtils.isOutDate(shop));
    }
}
