/*
 * Tests the shop screens against the HTTP backend that ServerTestBase starts fresh for each test
 * from the example data. home() builds the home screen and waits until the shop list answer has
 * made "s1" current, which also fills the admin role and box count. Most tests call it first for
 * that reason. Answers arrive asynchronously, so checks go through waitFor. Tests read or change
 * backend.state() directly, the live JSON the backend answers from, and the app's own database
 * shows the local side. RecyclerView rows exist only after layOut().
 */
package com.ralnetro.gehuohezi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralnetro.gehuohezi.activity.ActivityBrandShop;
import com.ralnetro.gehuohezi.activity.ActivityDataBig;
import com.ralnetro.gehuohezi.activity.ActivityHome;
import com.ralnetro.gehuohezi.activity.ActivityMemberList;
import com.ralnetro.gehuohezi.activity.ActivityQrCode;
import com.ralnetro.gehuohezi.activity.ActivityShopInfo;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.AreaInfo;
import com.ralnetro.gehuohezi.utils.AddShopUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import unnamed.PrefsManager;

public class ShopServerTest extends ServerTestBase {

    /**
     * Waiting on the shop id ties the caller to the moment the shop list answer has been stored.
     * Admin role and shop name are filled by then too.
     */
    private ActivityHome home() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        waitFor(() -> "s1".equals(PrefsManager.getShopId()));
        return home;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Without an explicit measure and layout, RecyclerView creates no child views here and
     * getChildAt returns null. The 1000x2000 exact size leaves room for the rows read below.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void homeLoadsTheShopsIntoTheMenuAndReloads() throws Exception {
        ActivityHome home = home();
        assertEquals("好味烘焙天河店", text(home, R.id.tv_menu_shop));
        assertEquals("好味烘焙天河店", text(home, R.id.tv_title));
        // The backend counts only boxes whose shopid equals the shop's id, so one box belongs to
        // s1 in the example data.
        assertEquals("1", text(home, R.id.tv_menu_box_num));
        // Role 2 comes from this account's member entry in the shop list answer, which also makes
        // the admin section visible.
        assertEquals(2, PrefsManager.getAdmin());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_menu_admin).getVisibility());
        // Editing the backend state directly gives the second box to s1. The event below makes the
        // home screen ask for the shops again, and the count becomes 2.
        backend.state().getAsJsonArray("boxes").get(1).getAsJsonObject().addProperty("shopid", "s1");
        EventBus.getDefault().post(true, "NOTIFY_GET_SHOPS");
        waitFor(() -> "2".equals(text(home, R.id.tv_menu_box_num)));
    }

    @Test
    public void memberListLeavesOutMembersWithoutPhone() throws Exception {
        home();
        RecyclerView list = Robolectric.buildActivity(ActivityMemberList.class).setup().get().findViewById(R.id.recycler_view);
        // The adapter is filled only after the members answer arrives, so the count is polled
        // before the rows are laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        // Row 1 is read after layOut, since children exist only once the list has been laid out.
        assertEquals("13900000000", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_member_phone)).getText().toString());
        assertEquals("店员", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_member_role)).getText().toString());
    }

    @Test
    public void unbindingLeavesTheShop() throws Exception {
        home();
        // home() left the role at 2, which hides unbind. Lowering it to 1 before the screen is
        // built shows the button.
        PrefsManager.setAdmin(1);
        ActivityShopInfo screen = Robolectric.buildActivity(ActivityShopInfo.class).setup().get();
        screen.findViewById(R.id.btn_shop_info_unbind).performClick();
        // Unbinding only runs after the confirm button of the dialog that the first click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(screen::isFinishing);
        // The backend removes this account's member entry from the first shop, leaving two
        // members.
        assertEquals(2, backend.state().getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonArray("members").size());
        // The local shop row is deleted separately from the screen finishing, so each is waited
        // for in turn.
        waitFor(() -> DBHelperGehuo.getShopInfoDao().load("s1") == null);
    }

    @Test
    public void ownerOpensTheShopPasswordQrCode() throws Exception {
        home();
        ActivityShopInfo screen = Robolectric.buildActivity(ActivityShopInfo.class).setup().get();
        // The role is 2 after home(), so the QR button is visible. The screen fetches the shop
        // password and passes it on as an extra.
        screen.findViewById(R.id.btn_shop_info_qrcode).performClick();
        // peek does not take the intent, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent qr = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityQrCode.class.getName(), qr.getComponent().getClassName());
        assertEquals("8888", qr.getStringExtra("password"));
    }

    @Test
    public void bindingABoxSavesItAndReloadsTheList() throws Exception {
        home();
        RecyclerView list = Robolectric.buildActivity(com.ralnetro.gehuohezi.activity.ActivityBoxList.class).setup().get().findViewById(R.id.recycler_view);
        // The box list answer holds the boxes of s1 plus every box with no shop, hence two rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        list.getChildAt(1).findViewById(R.id.btn_item_binding).performClick();
        // The local box row and the backend's second box are both checked, so the bind reached the
        // server and was saved on return.
        waitFor(() -> "s1".equals(DBHelperGehuo.getBoxInfoDao().load("hw2").getShopid()));
        assertEquals("s1", backend.state().getAsJsonArray("boxes").get(1).getAsJsonObject().get("shopid").getAsString());
        // The list reloads after binding, so layout is redone inside each poll until the second
        // row's bind button is gone.
        waitFor(() -> {
            layOut(list);
            return list.getChildAt(1).findViewById(R.id.btn_item_binding).getVisibility() == View.GONE;
        });
    }

    @Test
    public void joinAndRestoreCodesAddShopsAndHomeReloads() throws Exception {
        // This login name replaces the one set by ServerTestBase before home is built, and the
        // first shop list comes back empty.
        PrefsManager.setLoginName("13700000000");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        waitFor(() -> "暂无店铺".equals(text(home, R.id.tv_menu_shop)));
        // A code with shopid and password joins that shop if the password matches. The account is
        // added as a member with role 0 unless it is one already.
        AddShopUtil.anaQrCodeResult("{\"shopid\":\"s2\",\"password\":\"6666\"}", home);
        waitFor(() -> "s2".equals(PrefsManager.getShopId()));
        assertEquals("好味烘焙越秀店", text(home, R.id.tv_menu_shop));
        // A code with shop fields and no shopid creates a new shop. The creating account becomes
        // its member with role 2.
        AddShopUtil.anaQrCodeResult("{\"shop\":\"好味烘焙海珠店\",\"brandid\":\"b1\",\"channelid\":\"c1\",\"province\":\"广东省\",\"city\":\"广州市\",\"area\":\"海珠区\",\"address\":\"江南大道3号\"}", home);
        waitFor(() -> DBHelperGehuo.getShopInfoDao().count() == 2);
        JsonArray shops = backend.state().getAsJsonArray("shops");
        // The backend is rebuilt from the data file for each test, so the example data's two shops
        // sit at 0 and 1 and a created shop is always at index 2.
        assertEquals("好味烘焙海珠店", shops.get(2).getAsJsonObject().get("shop").getAsString());
    }

    @Test
    public void brandShopFormCreatesTheShop() throws Exception {
        // Three area rows, one for each level, are enough to give the spinner one full
        // province-city-district choice.
        DBHelperGehuo.getAreaInfoDao().insertInTx(new AreaInfo("440000", "44", "00", "00", "广东省", 1),
                new AreaInfo("440100", "44", "01", "00", "广州市", 2), new AreaInfo("440106", "44", "01", "06", "天河区", 3));
        PrefsManager.setBrandId("b1");
        PrefsManager.setBrand("好味烘焙");
        ActivityBrandShop screen = Robolectric.buildActivity(ActivityBrandShop.class).setup().get();
        // The default selection joins the three names with spaces. No choice is made before
        // submitting.
        assertEquals("广东省 广州市 天河区", ((Spinner) screen.findViewById(R.id.spinner_brand_shop_area)).getSelectedItem());
        ((EditText) screen.findViewById(R.id.et_brand_shop_name)).setText("好味烘焙岗顶店");
        ((EditText) screen.findViewById(R.id.et_brand_shop_address)).setText("天河路4号");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        JsonObject created = backend.state().getAsJsonArray("shops").get(2).getAsJsonObject();
        assertEquals("好味烘焙岗顶店", created.get("shop").getAsString());
        // The brand name is looked up by brand id b1 in the backend's brands, not taken from the
        // form.
        assertEquals("好味烘焙", created.get("brand").getAsString());
        assertEquals("天河区", created.get("area").getAsString());
    }

    @Test
    public void bigDataStaysBehindTheServicePeriod() throws Exception {
        home();
        ActivityDataBig screen = Robolectric.buildActivity(ActivityDataBig.class).setup().get();
        // The shop list answers carry no service-period field. This screen closes as soon as it is
        // created and shows a toast.
        assertTrue(screen.isFinishing());
        assertEquals("店铺尚未购买服务", ShadowToast.getTextOfLatestToast());
    }
}
