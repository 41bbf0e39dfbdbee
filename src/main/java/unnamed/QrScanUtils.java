/*
 * Static launchers for the app's screens from an Activity, plus a scan request sent to an external
 * barcode-scanner app. Most go through open(), a plain explicit Intent with no extras. The rest
 * attach extras under fixed keys, and the start helpers also finish the caller so it leaves the
 * back stack. Nothing here keeps state between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ralnetro.gehuohezi.activity.ActivityAbout;
import com.ralnetro.gehuohezi.activity.ActivityAccountList;
import com.ralnetro.gehuohezi.activity.ActivityBoxDetail;
import com.ralnetro.gehuohezi.activity.ActivityBoxList;
import com.ralnetro.gehuohezi.activity.ActivityBrandShop;
import com.ralnetro.gehuohezi.activity.ActivityDataBig;
import com.ralnetro.gehuohezi.activity.ActivityFeedback;
import com.ralnetro.gehuohezi.activity.ActivityHisData;
import com.ralnetro.gehuohezi.activity.ActivityHome;
import com.ralnetro.gehuohezi.activity.ActivityLogin;
import com.ralnetro.gehuohezi.activity.ActivityMemberList;
import com.ralnetro.gehuohezi.activity.ActivityModifyPwd;
import com.ralnetro.gehuohezi.activity.ActivityNotify;
import com.ralnetro.gehuohezi.activity.ActivityQrCode;
import com.ralnetro.gehuohezi.activity.ActivityServiceTime;
import com.ralnetro.gehuohezi.activity.ActivitySetting;
import com.ralnetro.gehuohezi.activity.ActivityShopInfo;
import com.ralnetro.gehuohezi.activity.ActivityShopList;
import com.ralnetro.gehuohezi.activity.ActivityWebHelp;
import com.ralnetro.gehuohezi.db.model.BoxInfo;

import java.util.HashMap;

/**
 * Opens the app's screens, and the scanner app for a QR code.
 */
public class QrScanUtils {

    private static void open(Activity activity, Class<?> screen) {
        // The Activity itself is the context, so no NEW_TASK flag is needed and the new screen
        // joins the caller's task.
        activity.startActivity(new Intent(activity, screen));
    }

    /** The home screen; the calling screen closes. */
    public static void startHome(Activity activity, boolean clickAd) {
        // clickAd travels under KEY_CLICK_AD. finish() comes after the start, so back on the home
        // screen does not return to the caller.
        activity.startActivity(new Intent(activity, ActivityHome.class).putExtra("KEY_CLICK_AD", clickAd));
        activity.finish();
    }

    /** The home screen, which then opens the notify center. */
    public static void startMainWithNotify(Activity activity, boolean notify) {
        // Carries KEY_NOTIFY instead of KEY_CLICK_AD; the two home launches differ only in that
        // extra.
        activity.startActivity(new Intent(activity, ActivityHome.class).putExtra("KEY_NOTIFY", notify));
        activity.finish();
    }

    /** The login screen; the calling screen closes. */
    public static void startLogin(Activity activity) {
        open(activity, ActivityLogin.class);
        // Closing the caller means back from the login screen does not return to it.
        activity.finish();
    }

    public static void startAbout(Activity activity) {
        open(activity, ActivityAbout.class);
    }

    public static void startModifyPwd(Activity activity) {
        open(activity, ActivityModifyPwd.class);
    }

    public static void startServiceTime(Activity activity) {
        open(activity, ActivityServiceTime.class);
    }

    public static void startWebHelp(Activity activity, String url, String title, HashMap<String, String> headers) {
        // headers is a HashMap, which is Serializable, so it travels as a serializable extra and
        // must be read back with getSerializableExtra.
        activity.startActivity(new Intent(activity, ActivityWebHelp.class)
                .putExtra("url", url).putExtra("title", title).putExtra("headers", headers));
    }

    public static void startQrCode(Activity activity, String password) {
        // The shop password goes in the extra "password". openShareShop reaches the same screen in
        // the same way.
        activity.startActivity(new Intent(activity, ActivityQrCode.class).putExtra("password", password));
    }

    public static void openShareShop(Activity activity, String password) {
        startQrCode(activity, password);
    }

    /** Asks the scanner app for a code; its text comes back in the extra SCAN_RESULT. */
    public static void startScan(Activity activity, int requestCode, String title) {
        // An implicit action, so whichever installed app handles it answers. If none does,
        // startActivityForResult throws ActivityNotFoundException.
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("PROMPT_MESSAGE", title);
        // requestCode comes back in the caller's onActivityResult, which tells this scan apart
        // from other results.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void scanBrandShop(Activity activity) {
        open(activity, ActivityBrandShop.class);
    }

    public static void openShopManage(Activity activity) {
        // openShopManage and openSwitchShop both open ActivityShopList in the same way.
        open(activity, ActivityShopList.class);
    }

    public static void openSwitchShop(Activity activity) {
        open(activity, ActivityShopList.class);
    }

    public static void openNotify(Activity activity, boolean fromNotification) {
        open(activity, ActivityNotify.class);
    }

    public static void openShopDetail(Activity activity) {
        open(activity, ActivityShopInfo.class);
    }

    public static void openDataHistory(Activity activity) {
        open(activity, ActivityHisData.class);
    }

    public static void openDataBig(Activity activity) {
        open(activity, ActivityDataBig.class);
    }

    public static void openBoxManager(Activity activity, boolean fromNotification) {
        open(activity, ActivityBoxList.class);
    }

    public static void openBoxDetail(Activity activity, BoxInfo boxInfo) {
        // putExtra accepts BoxInfo only as Serializable or Parcelable; the detail screen gets it
        // under "box".
        activity.startActivity(new Intent(activity, ActivityBoxDetail.class).putExtra("box", boxInfo));
    }

    public static void openMemberManager(Activity activity) {
        open(activity, ActivityMemberList.class);
    }

    public static void openAccountList(Activity activity) {
        open(activity, ActivityAccountList.class);
    }

    public static void openSetting(Activity activity) {
        open(activity, ActivitySetting.class);
    }

    public static void openFeedback(Activity activity) {
        open(activity, ActivityFeedback.class);
    }
}
