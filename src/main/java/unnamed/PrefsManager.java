/*
 * Static accessors over one SharedPreferences file, reached through AppContext.get(), so none of
 * them may run before the Application's onCreate. Each setter writes with apply(), which updates
 * memory at once and saves to disk in the background. Unset strings read as an empty string, flags
 * as false and numbers as 0, so callers test for emptiness rather than null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: the logged-in account, the current shop and the update state.
 */
public class PrefsManager {

    private static SharedPreferences prefs() {
        // Looked up on each call; Android caches the instance per file name, so this costs little.
        return AppContext.get().getSharedPreferences("gehuo", Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        return prefs().getString(key, "");
    }

    private static void put(String key, String value) {
        // apply() reports no result, but a read right after it already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    private static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getLoginName() {
        return getString("login_name");
    }

    public static void setLoginName(String name) {
        put("login_name", name);
    }

    public static boolean isLogin() {
        return prefs().getBoolean("login", false);
    }

    public static void setLogin(boolean login) {
        put("login", login);
    }

    /**
     * Read by FigureApi and ShopApi for shop-scoped requests; empty until setShopId runs.
     */
    public static String getShopId() {
        return getString("shop_id");
    }

    public static void setShopId(String shopId) {
        put("shop_id", shopId);
    }

    public static String getShop() {
        return getString("shop");
    }

    public static void setShop(String shop) {
        put("shop", shop);
    }

    /** The user's role in the current shop: 0 店员, 1 管理员, 2 店主. */
    public static int getAdmin() {
        // Also 0 after clearAll, or before any shop is chosen.
        return prefs().getInt("admin", 0);
    }

    public static void setAdmin(int admin) {
        put("admin", admin);
    }

    /** The current shop's creation time. */
    public static long getCreate() {
        return prefs().getLong("create", 0);
    }

    public static void setCreate(long create) {
        // Written directly because put has no long overload.
        prefs().edit().putLong("create", create).apply();
    }

    public static String getBrandId() {
        return getString("brand_id");
    }

    public static void setBrandId(String brandId) {
        put("brand_id", brandId);
    }

    public static String getBrand() {
        return getString("brand");
    }

    public static void setBrand(String brand) {
        put("brand", brand);
    }

    public static String getChannelId() {
        return getString("channel_id");
    }

    public static void setChannelId(String channelId) {
        put("channel_id", channelId);
    }

    public static String getCid() {
        return getString("cid");
    }

    public static void setCid(String cid) {
        put("cid", cid);
    }

    public static int getLastVersion() {
        return prefs().getInt("last_version", 0);
    }

    public static void setLastVersion(int version) {
        put("last_version", version);
    }

    public static String getUpdateUrl() {
        return getString("update_url");
    }

    public static void setUpdateUrl(String url) {
        put("update_url", url);
    }

    public static String getAppMd5() {
        return getString("app_md5");
    }

    public static void setAppMd5(String md5) {
        put("app_md5", md5);
    }

    public static boolean isForce() {
        return prefs().getBoolean("force", false);
    }

    public static void setForce(boolean force) {
        put("force", force);
    }

    public static boolean isUnread() {
        return prefs().getBoolean("unread", false);
    }

    public static void setUnread(boolean unread) {
        put("unread", unread);
    }

    public static void setShowBig(boolean showBig) {
        put("show_big", showBig);
    }

    /** Forgets the current shop. */
    public static void clearAll() {
        // Only the shop keys are removed; account, brand, channel, cid and update settings stay.
        prefs().edit().remove("shop_id").remove("shop").remove("admin").remove("create").remove("show_big").apply();
    }

    /** Forgets the current shop and the logged-in state; the account name stays for the login screen. */
    public static void logout() {
        clearAll();
        // Two separate apply() writes; the login name is not touched.
        setLogin(false);
    }
}
