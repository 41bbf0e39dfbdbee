package com.ralnetro.gehuohezi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.ralnetro.gehuohezi.activity.ActivitySplash;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void withoutStorageAsksForItAndSaysWhy() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(5, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(splash.getString(R.string.toast_no_permission_storage), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withPermissionsLoadsTheAreaList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(ActivitySplash.class).setup();
        for (int i = 0; i < 100 && DBHelperGehuo.getAreaInfoDao().count() <= 3; i++) {
            Thread.sleep(50);
        }
        assertEquals(16, DBHelperGehuo.getAreaInfoDao().count());
        assertTrue(DBHelperGehuo.getAreaInfoDao().load("440106").getName().equals("天河区"));
    }
}
