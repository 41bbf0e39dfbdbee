/*
 * Robolectric tests that feed events through GlCloud's send methods and check what the app does
 * with them. An other-login event should store a notification of type 1, clear the login flag,
 * start the login screen and post system notification 1 with the expected title. Raw server
 * payloads should go onto the EventBus under the tag their action maps to. The test class itself
 * is registered on the bus to capture those posts.
 */
package com.ralnetro.gehuohezi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.ralnetro.gehuohezi.activity.ActivityAbout;
import com.ralnetro.gehuohezi.activity.ActivityLogin;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.library.GlCloud;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.nio.charset.StandardCharsets;

import unnamed.PrefsManager;

public class CloudListenerTest extends AppTestBase {
    /**
     * Set only by the subscriber methods below, and null until something is delivered.
     */
    String offline, unbind;

    @Test
    public void otherLoginLogsOutAndTellsTheUser() {
        PrefsManager.setLogin(true);
        // A screen is open when the event arrives, and the login screen is then expected to be
        // started from it.
        Robolectric.buildActivity(ActivityAbout.class).setup();
        GlCloud.getInstance().sendOtherLogin();
        assertEquals(1, DBHelperGehuo.getNotifyInfoDao().loadAll().get(0).getType());
        assertFalse(PrefsManager.isLogin());
        assertEquals(ActivityLogin.class.getName(), nextStarted());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("帐号下线通知", shadowOf(manager).getNotification(1).extras.getString("android.title"));
    }

    @Test
    public void serverPayloadsGoOutUnderTheirAction() {
        // The assertions run after unregister, so delivery has to happen during each
        // sendServerPayload call.
        EventBus.getDefault().register(this);
        String off = "{\"action\":\"push_offline_box\",\"mac\":\"aa\"}";
        GlCloud.getInstance().sendServerPayload(off.getBytes(StandardCharsets.UTF_8));
        // Neither the payload with no action nor the one with an unknown action may reach the
        // unbind tag, so unbind stays null.
        GlCloud.getInstance().sendServerPayload("{\"mac\":\"bb\"}".getBytes(StandardCharsets.UTF_8));
        GlCloud.getInstance().sendServerPayload("{\"action\":\"other\"}".getBytes(StandardCharsets.UTF_8));
        EventBus.getDefault().unregister(this);
        assertEquals(off, offline);
        assertNull(unbind);
    }

    /**
     * The bus matches posts by tag to these package-private methods, each of which takes the raw
     * JSON string.
     */
    @Subscriber(tag = "NOTIFY_BOX_OFFLINE")
    void onOffline(String payload) {
        offline = payload;
    }

    @Subscriber(tag = "NOTIFY_BOX_UNBIND")
    void onUnbind(String payload) {
        unbind = payload;
    }
}
