/*
 * Tests the splash screen's start-up path under Robolectric. With no permissions granted it
 * requests storage permission and shows why. A denial leads to no new request, while a grant moves
 * on to a further request. With permissions granted, a version check that cannot reach any server,
 * or a posted push client id, still leads to the login screen once enough looper time has passed.
 * The area list is then loaded into the database. Permissions are granted on the application
 * before the activity is built, and the server address goes through the gehuo.server system
 * property.
 */
package com.ralnetro.gehuohezi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.ralnetro.gehuohezi.activity.ActivityLogin;
import com.ralnetro.gehuohezi.activity.ActivitySplash;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.time.Duration;

public class SplashTest extends AppTestBase {

    @Test
    public void withoutStorageAsksForItAndSaysWhy() {
        // Nothing is granted, so setup ends with a storage request using code 5 and a toast with
        // the reason string.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(5, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(splash.getString(R.string.toast_no_permission_storage), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionIsNotAskedAgainAndGrantedGoesOn() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(5, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The same request object means the denial did not lead to a second request.
        assertSame(request, shadowOf(splash).getLastRequestedPermission());
        // The grant is made before the result is delivered, since the splash checks the permission
        // again when it handles the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        splash.onRequestPermissionsResult(5, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the storage grant, the next recorded request has code 8.
        assertEquals(8, shadowOf(splash).getLastRequestedPermission().requestCode);
    }

    @Test
    public void failedVersionCheckStillGoesOnToLogin() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // This points the app at a loopback port where no server is started, so the version
        // request fails.
        System.setProperty("gehuo.server", "http://127.0.0.1:9/");
        try {
            Robolectric.buildActivity(ActivitySplash.class).setup();
            // A one-slot array lets the lambda keep the name it read, because nextStarted() is
            // called inside the poll.
            final String[] next = new String[1];
            waitFor(() -> {
                // Each poll moves the main looper's clock forward by 8400 ms, so delayed posts run
                // even while the failed request is still being handled.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8400));
                return (next[0] = nextStarted()) != null;
            });
            assertEquals(ActivityLogin.class.getName(), next[0]);
        } finally {
            // The property is cleared in finally so later tests do not inherit the unreachable
            // address.
            System.clearProperty("gehuo.server");
        }
    }

    @Test
    public void withPermissionsLoadsTheAreaList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // The wait only ensures loading has begun. The exact count of 16 rows and one known row
        // are checked afterwards.
        waitFor(() -> DBHelperGehuo.getAreaInfoDao().count() > 3);
        assertEquals(16, DBHelperGehuo.getAreaInfoDao().count());
        assertEquals("天河区", DBHelperGehuo.getAreaInfoDao().load("440106").getName());
    }

    @Test
    public void pushClientIdLetsTheSplashGoOnToLogin() {
        // No permissions are granted here. The path to login depends on the posted client id and
        // elapsed looper time.
        Robolectric.buildActivity(ActivitySplash.class).setup();
        EventBus.getDefault().post("cid", "NOTIFY_REC_CID");
        // Advancing 3100 ms runs the splash's delayed step, after which login must have been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(ActivityLogin.class.getName(), nextStarted());
    }
}
