/*
 * Robolectric tests that drive the splash, login, password-change and feedback screens against the
 * backend inherited from ServerTestBase. Each test either edits that backend's JSON state before
 * it opens a screen, or reads the state afterwards to see what the app sent. Results that other
 * threads hand back are awaited through the inherited waitFor, which polls the main looper.
 * nextStarted reports which screen the app launched. Tests that build ActivitySplash first grant
 * the storage and phone-state permissions.
 */
package com.ralnetro.gehuohezi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnetro.gehuohezi.activity.ActivityFeedback;
import com.ralnetro.gehuohezi.activity.ActivityHome;
import com.ralnetro.gehuohezi.activity.ActivityLogin;
import com.ralnetro.gehuohezi.activity.ActivityModifyPwd;
import com.ralnetro.gehuohezi.activity.ActivitySplash;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import unnamed.PrefsManager;
import unnamed.StorageUtils;

public class AccountServerTest extends ServerTestBase {

    /**
     * Grants both permissions on the shadow application, so permission checks made by the screen
     * built afterwards see them as already granted.
     */
    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void splashChecksTheVersionThenGoesToLogin() throws Exception {
        PrefsManager.setLogin(false);
        grant();
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // Polls until PrefsManager holds last version 1, the mark that the version check has
        // finished. The idleFor that follows then moves the main looper clock 8500 ms ahead, so
        // delayed posts from the splash run before the started screen is read.
        waitFor(() -> PrefsManager.getLastVersion() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8500));
        assertEquals(ActivityLogin.class.getName(), nextStarted());
    }

    @Test
    public void forcedNewVersionDownloadsIntoTheDialogThenAsksToInstall() throws Exception {
        // Version 2 marked as forced makes the splash download an update. The test then waits for
        // the expected toast, reads 100% in the latest dialog's progress view, checks that the
        // install intent has the APK MIME type, and checks that the file named after version 2
        // exists in the storage folder's apk directory.
        backend.state().getAsJsonObject("version").addProperty("version", 2);
        backend.state().getAsJsonObject("version").addProperty("force", true);
        grant();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        waitFor(() -> "新版本已下载，请安装".equals(ShadowToast.getTextOfLatestToast()));
        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_update_progress);
        assertEquals("100%", progress.getText().toString());
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(StorageUtils.getStorageDir() + "apk/个火盒子2.apk").exists());
    }

    /**
     * Types only the password and leaves the account field as the screen fills it. It clicks login
     * and returns the screen so callers can check whether it finished.
     */
    private ActivityLogin login(String password) {
        ActivityLogin screen = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_login_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    @Test
    public void rightPasswordLogsInAndSavesTheAccount() throws Exception {
        PrefsManager.setLogin(false);
        login("123456");
        // The method reference serves as the Callable<Boolean> condition. Once the login flag is
        // set, the account row keyed by the phone number must hold the password that was typed.
        waitFor(PrefsManager::isLogin);
        assertEquals(ActivityHome.class.getName(), nextStarted());
        assertEquals("123456", DBHelperGehuo.getAccountInfoDao().load("13800000000").getPassword());
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        PrefsManager.setLogin(false);
        ActivityLogin screen = login("000000");
        // After the error toast, a null nextStarted means no screen was launched. The login screen
        // must also still be open, with the login flag still false.
        waitFor(() -> "帐号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        assertTrue(!screen.isFinishing() && !PrefsManager.isLogin());
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        ActivityModifyPwd screen = Robolectric.buildActivity(ActivityModifyPwd.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_pwd_old)).setText("123456");
        ((EditText) screen.findViewById(R.id.et_pwd_new)).setText("abcdef");
        ((EditText) screen.findViewById(R.id.et_pwd_confirm)).setText("abcdef");
        // Success is seen as the screen finishing. The first entry of the backend's accounts array
        // must then carry the new password, which shows the change reached the server.
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("abcdef", backend.state().getAsJsonArray("accounts").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        ActivityFeedback screen = Robolectric.buildActivity(ActivityFeedback.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("希望增加周报");
        screen.findViewById(R.id.btn_submit).performClick();
        // The typed text must come back as the content of the first element of the backend's
        // feedback array.
        waitFor(screen::isFinishing);
        assertEquals("希望增加周报", backend.state().getAsJsonArray("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }
}
