/*
 * Turns the area string saved in preferences into province, city and district names through a
 * reverse-geocoding HTTP request. One lazily created instance holds a Retrofit client built for
 * BASE_URL. requestLocation reads the stored area, sends it as the location query and reports the
 * parsed names through a callback supplied by the caller. After a successful parse the instance
 * also keeps the last province, city and district and their joined form in its fields, so each
 * later successful call overwrites them.
 */
package com.ralnetro.gehuohezi.utils;

import android.text.TextUtils;

import com.ralnetro.commonres.retrofit.RetrofitCallback;
import com.ralnetro.commonres.retrofit.model.ResponseGetLocation;
import com.ralnetro.commonres.retrofit.model.RetrofitResponseModelGetLocationResult;
import com.ralnetro.gehuohezi.R;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.CommonUtil;
import unnamed.PrefsManager;
import unnamed.ToastUtil;

public class LocalUtil {
    public static final String URL = "?ak=YOUR_API_KEY&mcode=YOUR_SHA1_FINGERPRINT" +
            ";com.ralnetro" +
            ".gehuohezi&output=json&coordtype=wgs84ll";
    public static final String BASE_URL = "http://api.map.baidu" +
            ".com/geocoder/v2/";
    /**
     * Built once in the constructor and shared by every request from the single instance.
     */
    protected Retrofit retrofit;
    /**
     * Last city name, after the suffix normalisation in requestLocation.
     */
    private String city;
    /**
     * Province, city and district joined with hyphens, e.g. "P-C市-D".
     */
    private String province_city_district;

    private LocalUtil() {
        // Logs full request and response bodies only when CommonUtil.isDebug(false) is true;
        // otherwise logging is off.
        final HttpLoggingInterceptor.Level level = CommonUtil.isDebug(false) ? HttpLoggingInterceptor.Level.BODY :
                HttpLoggingInterceptor.Level.NONE;
        // Gson parses the JSON into ResponseGetLocation and the RxJava adapter is registered. The
        // read, connect and write timeouts are each one minute.
        retrofit = new Retrofit.Builder().baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(new OkHttpClient.Builder().readTimeout(1, TimeUnit.MINUTES)
                        .connectTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES)
                        .addInterceptor(new HttpLoggingInterceptor().setLevel(level))
                        .build())
                .build();
    }

    /**
     * The holder class is initialised on the first call, which creates the instance once under the
     * JVM's class-initialisation locking.
     */
    public static LocalUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Set, together with city and district, only by a status-0 response that has a full address.
     */
    private String province;
    private String district;

    /**
     * Callers get no call at all when no area is stored, or when a status-0 response lacks its
     * result or address component.
     */
    public interface CallbackRequestLocation {
        void onSuccess(String province, String city, String district);

        void onFail(String message);
    }

    /**
     * An empty stored area only shows a toast and returns without any request. A status-0
     * response with a full address reaches the callback's onSuccess; a network failure or another
     * status reaches its onFail.
     */
    public void requestLocation(final CallbackRequestLocation callbackRequestLocation) {
        final String location = PrefsManager.getArea();
        if (TextUtils.isEmpty(location)) {
            ToastUtil.show(R.string.toast_fail_get_location_gps);
            return;
        }
        // The request is asynchronous; results arrive through the RetrofitCallback methods below,
        // not as a return value.
        retrofit.create(RetrofitApiInterfaceGetLocation.class).getLocation(location).enqueue(new
                                                                                                     RetrofitCallback<ResponseGetLocation>() {
                                                                                                         @Override
                                                                                                         public void onFail(Call<ResponseGetLocation> call) {
                                                                                                             // A null callback is allowed; every use of the
                                                                                                             // callback is guarded.
                                                                                                             if (callbackRequestLocation != null) {
                                                                                                                 // A network failure passes the localised failure
                                                                                                                 // text, not details of the error.
                                                                                                                 callbackRequestLocation.onFail(AppUtils.getString(R.string.toast_fail_get_location));
                                                                                                             }
                                                                                                         }

                                                                                                         @Override
                                                                                                         public void onSuccess(ResponseGetLocation body, Call call) {
                                                                                                             // Only status 0 counts as success; every other
                                                                                                             // status falls to the default branch.
                                                                                                             switch (body.getStatus()) {
                                                                                                                 case 0:
                                                                                                                     Logger.i(body.toString());
                                                                                                                     RetrofitResponseModelGetLocationResult result = body.getResult();
                                                                                                                     // A missing result or address component shows a
                                                                                                                     // toast and returns without notifying the callback.
                                                                                                                     if (result == null) {
                                                                                                                         ToastUtil.show(R.string.toast_fail_get_location);
                                                                                                                         return;
                                                                                                                     }
                                                                                                                     final RetrofitResponseModelGetLocationResult.InnerModelAddressComponent addressComponent = result.getAddressComponent();
                                                                                                                     if (addressComponent == null) {
                                                                                                                         ToastUtil.show(R.string.toast_fail_get_location);
                                                                                                                         return;
                                                                                                                     }
                                                                                                                     String province = addressComponent.getProvince();
                                                                                                                     String city = addressComponent.getCity();
                                                                                                                     String district = addressComponent.getDistrict();
                                                                                                                     // Names that don't end in 市, 盟 or 自治州 get 市
                                                                                                                     // appended, e.g. "X" becomes "X市" while "X盟" is kept
                                                                                                                     // as it is.
                                                                                                                     if (!(city.endsWith("市") || city.endsWith("盟") || city.endsWith("自治州"))) {
                                                                                                                         city = city + "市";
                                                                                                                     }
                                                                                                                     // The fields are written before the callback, so
                                                                                                                     // code run from onSuccess sees the new values.
                                                                                                                     LocalUtil.this.province = province;
                                                                                                                     LocalUtil.this.city = city;
                                                                                                                     LocalUtil.this.district = district;
                                                                                                                     LocalUtil.this.province_city_district = province + "-" + city + "-" + district;
                                                                                                                     if (callbackRequestLocation != null) {
                                                                                                                         callbackRequestLocation.onSuccess(province, city, district);
                                                                                                                     }
                                                                                                                     break;
                                                                                                                 default:
                                                                                                                     // Unlike a network failure, this path both shows a
                                                                                                                     // toast and passes the raw response text to onFail.
                                                                                                                     ToastUtil.show(R.string.toast_fail_get_location);
                                                                                                                     Logger.e(body.toString());
                                                                                                                     if (callbackRequestLocation != null) {
                                                                                                                         callbackRequestLocation.onFail(body.toString());
                                                                                                                     }
                                                                                                             }
                                                                                                         }
                                                                                                     }

        );
    }

    /**
     * Holds the instance so it is created only when getInstance first touches this class.
     */
    static class SingletonHolder {
        private static final LocalUtil INSTANCE = new LocalUtil();

        private SingletonHolder() {
        }
    }

    /**
     * Retrofit builds an implementation of this interface on each requestLocation call.
     */
    interface RetrofitApiInterfaceGetLocation {
        @GET(URL)
        Call<ResponseGetLocation> getLocation(@Query("location") String
                                                      location);
    }
}
