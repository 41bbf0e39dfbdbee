/*
 * Tests the home screen's side menu under Robolectric. Each test builds ActivityHome into the
 * shared home field, then clicks menu views through click(), which runs the main looper's pending
 * work before the checks. Results are read from toasts, from nextStarted(), from PrefsManager and
 * from view visibility. Whether a current shop id is set in PrefsManager before the activity is
 * built decides which of two behaviours the shop entries show.
 */
package com.ralnetro.gehuohezi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.ralnetro.gehuohezi.activity.ActivityAccountList;
import com.ralnetro.gehuohezi.activity.ActivityBoxList;
import com.ralnetro.gehuohezi.activity.ActivityDataBig;
import com.ralnetro.gehuohezi.activity.ActivityFeedback;
import com.ralnetro.gehuohezi.activity.ActivityHisData;
import com.ralnetro.gehuohezi.activity.ActivityHome;
import com.ralnetro.gehuohezi.activity.ActivityMemberList;
import com.ralnetro.gehuohezi.activity.ActivityNotify;
import com.ralnetro.gehuohezi.activity.ActivitySetting;
import com.ralnetro.gehuohezi.activity.ActivityShopInfo;
import com.ralnetro.gehuohezi.activity.ActivityShopList;
import com.ralnetro.gehuohezi.db.model.NotifyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import unnamed.PrefsManager;

public class MenuTest extends AppTestBase {

    /**
     * Set by each test before its first click(). click() reads it, so a test must build the
     * activity first.
     */
    private ActivityHome home;

    /**
     * performClick only runs the listener. Idling the main looper afterwards lets work the
     * listener posted (toasts, activity starts, visibility changes) finish before the caller
     * asserts.
     */
    private void click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shopEntriesWithoutShopOnlyTellTheUser() {
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // No shop id is set in this test, so all four entries that need a shop take the refusal
        // path.
        for (int id : new int[]{R.id.btn_menu_shop_detail, R.id.btn_menu_qr_code, R.id.item_menu_data_history, R.id.item_menu_data_big}) {
            // Without this reset, a toast left over from the previous id would satisfy the check
            // even if this click showed none.
            ShadowToast.reset();
            click(id);
            assertEquals("您还没有店铺", ShadowToast.getTextOfLatestToast());
            assertEquals(null, nextStarted());
        }
    }

    @Test
    public void eachEntryOpensItsScreen() {
        PrefsManager.setShopId("s1");
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // Takes whatever the home screen started while being set up, so the first entry below is
        // compared only with what its own click started.
        nextStarted();
        // Pairs of clickable view id and the activity class that click must start, checked in this
        // order. Object[][] lets an int and a Class share a row, so both are cast back at use.
        Object[][] entries = {
                {R.id.btn_menu_shop_detail, ActivityShopInfo.class}, {R.id.item_menu_data_history, ActivityHisData.class},
                {R.id.item_menu_data_big, ActivityDataBig.class}, {R.id.item_menu_box_manager, ActivityBoxList.class},
                {R.id.item_menu_member_manager, ActivityMemberList.class}, {R.id.item_menu_switch_shop, ActivityShopList.class},
                {R.id.item_menu_switch_account, ActivityAccountList.class}, {R.id.btn_menu_setting, ActivitySetting.class},
                {R.id.btn_menu_feedback, ActivityFeedback.class}, {R.id.btn_menu_notify, ActivityNotify.class}};
        for (Object[] entry : entries) {
            click((Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted());
        }
    }

    @Test
    public void newNoticeMarksTheMenuUntilOpened() {
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // The tagged post reaches the home screen through EventBus. The checks below need both the
        // stored unread flag and the visible mark.
        EventBus.getDefault().post(new NotifyInfo(), "NOTIFY_NOTIFY_CENTER_UI");
        assertTrue(PrefsManager.isUnread());
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_menu_unread).getVisibility());
        click(R.id.btn_menu_notify);
        // The mark is hidden with INVISIBLE, not GONE, so this check would fail if the screen
        // removed it from layout.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.view_menu_unread).getVisibility());
    }

    @Test
    public void addShopAsksForTheCameraThenScans() {
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // Camera permission is not granted yet, so this click only records a permission request
        // with code 4 and starts no scan.
        click(R.id.item_menu_add_shop);
        assertEquals(4, shadowOf(home).getLastRequestedPermission().requestCode);
        // The grant is made on the application, so the second click's permission check passes
        // without answering the request above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.item_menu_add_shop);
        // The scan is started for a result, so it is read with getNextStartedActivityForResult,
        // not nextStarted().
        assertEquals("com.google.zxing.client.android.SCAN", shadowOf(home).getNextStartedActivityForResult().intent.getAction());
    }
}
