/*
 * Tests several single screens and a custom view under Robolectric, each against rows written
 * straight into the app's database or values put into PrefsManager before the activity is built.
 * item() reads list rows as strings, and shop() inserts a shop row with a fixed brand. The checks
 * cover the newest-first notice list, the account list, switching shops and the label of the
 * current shop, and the service-time screen for a shop with no end date. Further checks cover
 * inflating a radio without a title, the about text, the help page URL and header, and the
 * password QR code, which is decoded back with ZXing.
 */
package com.ralnetro.gehuohezi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralnetro.commonres.ui.MyRadio;
import com.ralnetro.gehuohezi.activity.ActivityAbout;
import com.ralnetro.gehuohezi.activity.ActivityAccountList;
import com.ralnetro.gehuohezi.activity.ActivityNotify;
import com.ralnetro.gehuohezi.activity.ActivityQrCode;
import com.ralnetro.gehuohezi.activity.ActivityServiceTime;
import com.ralnetro.gehuohezi.activity.ActivitySetting;
import com.ralnetro.gehuohezi.activity.ActivityShopList;
import com.ralnetro.gehuohezi.activity.ActivityWebHelp;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.AccountInfo;
import com.ralnetro.gehuohezi.db.model.NotifyInfo;
import com.ralnetro.gehuohezi.db.model.ShopInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import unnamed.PrefsManager;

public class ScreensTest extends AppTestBase {

    /**
     * The adapters of the lists tested here hold strings. The cast throws ClassCastException for
     * any other item type.
     */
    private static String item(ListView list, int position) {
        return (String) list.getAdapter().getItem(position);
    }

    /**
     * Every shop gets the same brand, which shows up in the label format checked in
     * pickingAShopMakesItCurrent.
     */
    private static ShopInfo shop(String id, String name) {
        ShopInfo shop = new ShopInfo();
        shop.setShopid(id);
        shop.setShop(name);
        shop.setBrand("品牌A");
        DBHelperGehuo.getShopInfoDao().insert(shop);
        return shop;
    }

    @Test
    public void notifyCenterListsNewestFirstAndReloads() {
        // The flag is set before the screen opens, so the assertFalse below shows that opening the
        // notice screen clears it.
        PrefsManager.setUnread(true);
        NotifyInfo old = new NotifyInfo();
        old.setType(2);
        old.setDes("盒子离线");
        // A timestamp of 1000 ms after the epoch is older than the second notice's current time,
        // which fixes the expected order.
        old.setTimestamp(1000);
        DBHelperGehuo.getNotifyInfoDao().insert(old);
        ActivityNotify screen = Robolectric.buildActivity(ActivityNotify.class).setup().get();
        assertFalse(PrefsManager.isUnread());
        NotifyInfo other = new NotifyInfo();
        // This notice gets no description, yet its row is expected to end with a fixed text. The
        // text for type 1 therefore comes from the type, not from des.
        other.setType(1);
        other.setTimestamp(System.currentTimeMillis());
        DBHelperGehuo.getNotifyInfoDao().insert(other);
        // The row is inserted before the event is posted. A screen that reloads from the database
        // on this tag then sees both rows, which is why the count is 2.
        EventBus.getDefault().post(other, "NOTIFY_NOTIFY_CENTER_UI");
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        // Newest first: the current-time notice is row 0 and the one at 1000 ms is row 1.
        assertTrue(item(list, 0).endsWith("您的帐号已在其他地方登录"));
        assertTrue(item(list, 1).endsWith("盒子离线"));
    }

    @Test
    public void accountListShowsSavedAccounts() {
        DBHelperGehuo.getAccountInfoDao().insert(new AccountInfo("13800000000", "pw", true));
        ListView list = Robolectric.buildActivity(ActivityAccountList.class).setup().get().findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("13800000000", item(list, 0));
    }

    @Test
    public void pickingAShopMakesItCurrent() {
        shop("s1", "一号店");
        shop("s2", "二号店");
        PrefsManager.setShopId("s1");
        ActivityShopList screen = Robolectric.buildActivity(ActivityShopList.class).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        // The label is the shop name, then the brand in full-width parentheses, then the current
        // mark for the row whose id equals PrefsManager's shop id.
        assertEquals("一号店（品牌A）（当前）", item(list, 0));
        // Position 1 is the second row, s2. A null view is passed because only the position and id
        // reach the item listener here.
        list.performItemClick(null, 1, 1);
        assertEquals("s2", PrefsManager.getShopId());
        // Picking a shop both stores its id and closes the list.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void serviceTimeOfAnUnboughtShop() {
        // The inserted row has no service end set, which is what makes the end field show the
        // not-bought text.
        shop("s1", "一号店");
        PrefsManager.setShopId("s1");
        ActivityServiceTime screen = Robolectric.buildActivity(ActivityServiceTime.class).setup().get();
        assertEquals("一号店", ((TextView) screen.findViewById(R.id.tv_service_shop)).getText().toString());
        assertEquals("未购买", ((TextView) screen.findViewById(R.id.tv_service_end)).getText().toString());
    }

    @Test
    public void radioWithoutATitleInflates() {
        // An empty attribute set gives no title attribute. Inflation must still succeed and leave
        // the label empty.
        MyRadio radio = new MyRadio(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        assertEquals("", ((TextView) radio.findViewById(R.id.tv_radio)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersion() {
        ActivityAbout screen = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        assertEquals("版本 1", ((TextView) screen.findViewById(R.id.tv_about_version)).getText().toString());
    }

    @Test
    public void helpPageLoadsWithItsToken() {
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // Opening help through the settings item, then building ActivityWebHelp with that same
        // intent, carries over whatever extras the settings screen puts in it.
        setting.findViewById(R.id.item_setting_help).performClick();
        Intent help = shadowOf(setting).getNextStartedActivity();
        WebView web = Robolectric.buildActivity(ActivityWebHelp.class, help).setup().get().findViewById(R.id.web_help);
        assertEquals("http://api.open.example/product/help", shadowOf(web).getLastLoadedUrl());
        // Only the prefix of the header value is checked. The rest of the token is not fixed by
        // this test.
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().get("gl-product-token").startsWith("gehuohezi:"));
    }

    @Test
    public void passwordQrCodeHoldsShopAndPassword() throws Exception {
        // The QR content takes the shop id from PrefsManager and the password from the intent
        // extra set below.
        PrefsManager.setShopId("s1");
        Intent intent = new Intent().putExtra("password", "8888");
        ActivityQrCode screen = Robolectric.buildActivity(ActivityQrCode.class, intent).setup().get();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Decoding the rendered bitmap checks the whole path from text to image, not just the
        // string handed to the encoder.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // contains checks on the two JSON fragments pass whatever the key order or any other
        // fields.
        assertTrue(text.contains("\"shopid\":\"s1\"") && text.contains("\"password\":\"8888\""));
    }
}
