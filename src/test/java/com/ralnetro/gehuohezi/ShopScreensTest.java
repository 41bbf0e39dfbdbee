/*
 * Tests the settings, shop-info and QR-result handling with no backend. State is set up through
 * PrefsManager and shop rows written to the database. Settings show or hide the service-time row
 * depending on whether a shop id is set, and logging out clears the login and shop and opens
 * login. The shop-info screen is built for a given admin role to check which buttons that role
 * sees. AddShopUtil's QR parser is fed a non-JSON string and a brand code.
 */
package com.ralnetro.gehuohezi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.ralnetro.gehuohezi.activity.ActivityAbout;
import com.ralnetro.gehuohezi.activity.ActivityBrandShop;
import com.ralnetro.gehuohezi.activity.ActivityLogin;
import com.ralnetro.gehuohezi.activity.ActivitySetting;
import com.ralnetro.gehuohezi.activity.ActivityShopInfo;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.ShopInfo;
import com.ralnetro.gehuohezi.utils.AddShopUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsManager;

public class ShopScreensTest extends AppTestBase {

    @Test
    public void logoutForgetsTheShopAndOpensLogin() {
        // With login and a shop id both set, the service-time row is visible.
        // serviceTimeRowHiddenWithoutShop shows the opposite case.
        PrefsManager.setLogin(true);
        PrefsManager.setShopId("s1");
        ActivitySetting screen = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_setting_service_time).getVisibility());
        screen.findViewById(R.id.btn_logout).performClick();
        assertFalse(PrefsManager.isLogin());
        // After logout the shop id reads back as an empty string, not null.
        assertEquals("", PrefsManager.getShopId());
        assertEquals(ActivityLogin.class.getName(), nextStarted());
    }

    @Test
    public void serviceTimeRowHiddenWithoutShop() {
        ActivitySetting screen = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.layout_setting_service_time).getVisibility());
    }

    /**
     * insertOrReplace lets a test call this twice for the same id "s1" and have the second call
     * overwrite the first row. The shop name, login name and role live only in PrefsManager. Each
     * call builds a fresh activity, so the role in effect at creation decides the buttons.
     */
    private ActivityShopInfo shopInfo(int admin) {
        ShopInfo shop = new ShopInfo();
        shop.setShopid("s1");
        shop.setProvince("广东省");
        shop.setCity("广州市");
        shop.setArea("天河区");
        shop.setAddress("体育西路1号");
        shop.setBrand("品牌A");
        DBHelperGehuo.getShopInfoDao().insertOrReplace(shop);
        PrefsManager.setShopId("s1");
        PrefsManager.setShop("一号店");
        PrefsManager.setLoginName("13800000000");
        PrefsManager.setAdmin(admin);
        return Robolectric.buildActivity(ActivityShopInfo.class).setup().get();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void shopInfoShowsTheStoredShopAndHidesByRole() {
        ActivityShopInfo member = shopInfo(0);
        // The decor view is the window's root, so text() can search the whole screen from a View.
        View root = member.getWindow().getDecorView();
        // The area line joins province, city and area with no separator.
        assertEquals("广东省广州市天河区", text(root, R.id.tv_shop_info_area));
        assertEquals("体育西路1号", text(root, R.id.tv_shop_info_address));
        // The ShopInfo row has no shop name set, so this text comes from PrefsManager.setShop.
        assertEquals("一号店", text(root, R.id.tv_shop_info_shop));
        // The phone shown is the login name from PrefsManager.
        assertEquals("13800000000", text(root, R.id.tv_shop_info_phone));
        // Role 0 hides the QR button and shows unbind. Role 2, checked below, is the reverse.
        assertEquals(View.GONE, member.findViewById(R.id.btn_shop_info_qrcode).getVisibility());
        assertEquals(View.VISIBLE, member.findViewById(R.id.btn_shop_info_unbind).getVisibility());
        ActivityShopInfo owner = shopInfo(2);
        assertEquals(View.VISIBLE, owner.findViewById(R.id.btn_shop_info_qrcode).getVisibility());
        assertEquals(View.GONE, owner.findViewById(R.id.btn_shop_info_unbind).getVisibility());
    }

    @Test
    public void scannedCodesAreReadOrRefused() {
        ActivityAbout screen = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        // A string that is not a recognised code only shows a toast and stores nothing.
        AddShopUtil.anaQrCodeResult("not a code", screen);
        assertEquals("无法识别该二维码", ShadowToast.getTextOfLatestToast());
        // This form, with channelId, brandId and brandName keys, stores the brand and channel ids
        // and opens the brand-shop screen. The lowercase shop forms are exercised in
        // ShopServerTest.
        AddShopUtil.anaQrCodeResult("{\"channelId\":\"c1\",\"brandId\":\"b1\",\"brandName\":\"品牌A\"}", screen);
        assertEquals("b1", PrefsManager.getBrandId());
        assertEquals("c1", PrefsManager.getChannelId());
        assertEquals(ActivityBrandShop.class.getName(), nextStarted());
    }
}
