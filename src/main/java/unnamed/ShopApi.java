/*
 * Retrofit declarations for account, shop, box and weather requests, all form-encoded POSTs
 * against ServerConfig's base URL, with thin static wrappers. Every wrapper except fetchWeather
 * enqueues its call at once and delivers the parsed response to the given Callback on the main
 * thread; fetchWeather returns an Observable the caller must subscribe to. Several wrappers fill
 * in the account or shop from PrefsManager instead of taking them as arguments, so they act for
 * whoever is stored as logged in.
 */
package unnamed;

import com.ralnetro.commonres.retrofit.model.ResponseAllLove;
import com.ralnetro.commonres.retrofit.model.ResponseBase;
import com.ralnetro.gehuohezi.retrofit.model.ResponseAll;
import com.ralnetro.gehuohezi.retrofit.model.ResponseBox;
import com.ralnetro.gehuohezi.retrofit.model.ResponseListUser;
import com.ralnetro.gehuohezi.retrofit.model.ResponsePassShop;
import com.ralnetro.gehuohezi.retrofit.model.ResponseShop;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The backend's account, shop and box requests (README lists them).
 */
public class ShopApi {

    interface Service {
        @FormUrlEncoded
        @POST("app/version")
        Call<ResponseAllLove> checkVersion(@Field("channel") String channel);

        @FormUrlEncoded
        @POST("user/login")
        Call<ResponseAllLove> login(@Field("account") String account, @Field("password") String password);

        @FormUrlEncoded
        @POST("user/password")
        Call<ResponseBase> modifyPassword(@Field("account") String account, @Field("old") String oldPassword, @Field("new") String newPassword);

        @FormUrlEncoded
        @POST("user/feedback")
        Call<ResponseBase> feedback(@Field("account") String account, @Field("content") String content);

        @FormUrlEncoded
        @POST("shop/list")
        Call<ResponseShop> getShops(@Field("account") String account);

        @FormUrlEncoded
        @POST("shop/members")
        Call<ResponseListUser> getShopMembers(@Field("shopid") String shopId);

        @FormUrlEncoded
        @POST("shop/unbind")
        Call<ResponseBase> unbindShop(@Field("shopid") String shopId, @Field("account") String account);

        @FormUrlEncoded
        @POST("shop/password")
        Call<ResponsePassShop> getPassShop(@Field("shopid") String shopId);

        @FormUrlEncoded
        @POST("shop/join")
        Call<ResponseBase> joinShop(@Field("account") String account, @Field("shopid") String shopId, @Field("password") String password);

        @FormUrlEncoded
        @POST("shop/create")
        Call<ResponseShop> createShop(@Field("account") String account, @Field("restore") boolean restore,
                                      @Field("channelid") String channelId, @Field("brandid") String brandId,
                                      @Field("shop") String shop, @Field("province") String province, @Field("city") String city,
                                      @Field("area") String area, @Field("address") String address);

        @FormUrlEncoded
        @POST("box/list")
        Call<ResponseBox> getBoxes(@Field("shopid") String shopId);

        @FormUrlEncoded
        @POST("box/bind")
        Call<ResponseBox> bindBox(@Field("shopid") String shopId, @Field("mac") String mac, @Field("position") String position);

        @FormUrlEncoded
        @POST("data/weather")
        Observable<ResponseAll> fetchWeather(@Field("shopid") String shopId, @Field("date") String date);
    }

    /**
     * Package-private, and made anew on each call from the current shared Retrofit.
     */
    static Service service() {
        return ServerConfig.retrofit().create(Service.class);
    }

    public static void checkVersion(String channel, Callback<ResponseAllLove> callback) {
        // enqueue runs the request off the calling thread. onResponse also fires for HTTP error
        // codes, with a null body; onFailure fires for network or parsing failures.
        service().checkVersion(channel).enqueue(callback);
    }

    public static void login(String account, String password, Callback<ResponseAllLove> callback) {
        service().login(account, password).enqueue(callback);
    }

    public static void modifyPassword(String oldPassword, String newPassword, Callback<ResponseBase> callback) {
        // The account is the stored login name, empty if none; only the old and new passwords come
        // from the caller.
        service().modifyPassword(PrefsManager.getLoginName(), oldPassword, newPassword).enqueue(callback);
    }

    public static void feedback(String content, Callback<ResponseBase> callback) {
        service().feedback(PrefsManager.getLoginName(), content).enqueue(callback);
    }

    public static void getShops(Callback<ResponseShop> callback) {
        // Lists the shops of the stored login name.
        service().getShops(PrefsManager.getLoginName()).enqueue(callback);
    }

    public static void getShopMembers(String shopId, Callback<ResponseListUser> callback) {
        service().getShopMembers(shopId).enqueue(callback);
    }

    public static void unbindShop(String shopId, String account, Callback<ResponseBase> callback) {
        // Unlike most wrappers, the account to unbind comes from the caller.
        service().unbindShop(shopId, account).enqueue(callback);
    }

    public static void getPassShop(String shopId, Callback<ResponsePassShop> callback) {
        service().getPassShop(shopId).enqueue(callback);
    }

    public static void joinShop(String shopId, String password, Callback<ResponseBase> callback) {
        // The joining account is the stored login; shopId and password name the shop to join.
        service().joinShop(PrefsManager.getLoginName(), shopId, password).enqueue(callback);
    }

    public static void restoreShop(String channelId, String brandId, String shop, String province, String city,
                                   String area, String address, Callback<ResponseShop> callback) {
        // Same endpoint as createShop, but with restore true and with channel and brand taken from
        // the caller instead of PrefsManager.
        service().createShop(PrefsManager.getLoginName(), true, channelId, brandId, shop, province, city, area, address).enqueue(callback);
    }

    public static void createShop(String shop, String province, String city, String area, String address,
                                  Callback<ResponseShop> callback) {
        // restore is false here. The channel and brand ids come from the stored settings and are
        // empty strings if never set.
        service().createShop(PrefsManager.getLoginName(), false, PrefsManager.getChannelId(), PrefsManager.getBrandId(),
                shop, province, city, area, address).enqueue(callback);
    }

    public static void getBoxes(String shopId, Callback<ResponseBox> callback) {
        service().getBoxes(shopId).enqueue(callback);
    }

    public static void bindBox(String shopId, String mac, String position, Callback<ResponseBox> callback) {
        service().bindBox(shopId, mac, position).enqueue(callback);
    }

    public static Observable<ResponseAll> fetchWeather(String date) {
        // Nothing is sent until the Observable is subscribed. The shop id, however, is read from
        // PrefsManager when this method is called, not at subscribe time.
        return service().fetchWeather(PrefsManager.getShopId(), date);
    }
}
