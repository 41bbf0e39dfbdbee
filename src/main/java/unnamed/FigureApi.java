/*
 * Retrofit declarations for the visitor-data endpoints, each returning an RxJava Observable whose
 * request is sent when it is subscribed. A Service is created from ServerConfig's shared Retrofit
 * on every call, so a changed server address takes effect on the next request.
 */
package unnamed;

import com.ralnetro.gehuohezi.retrofit.model.ResponseAll;
import com.ralnetro.gehuohezi.retrofit.model.ResponseFigure;
import com.ralnetro.gehuohezi.retrofit.model.ResponseFigureBig;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The backend's visitor data requests: type 1 a day, 2 the week from that day, 3 the month.
 */
public class FigureApi {

    interface Service {
        @FormUrlEncoded
        @POST("data/figure")
        Observable<ResponseFigure> fetchFigure(@Field("shopid") String shopId, @Field("date") String date, @Field("type") int type);

        @FormUrlEncoded
        @POST("data/flows")
        Observable<ResponseAll> fetchFlows(@Field("shopid") String shopId, @Field("date") String date, @Field("type") int type);

        @FormUrlEncoded
        @POST("data/big")
        Observable<ResponseFigureBig> getBigFigure(@Field("shopid") String shopId, @Field("date") String date);
    }

    private static Service service() {
        return ServerConfig.retrofit().create(Service.class);
    }

    /**
     * The shop is the stored current shop id, an empty string when none is set.
     */
    public static Observable<ResponseFigure> fetchFigure(String date, int type) {
        return service().fetchFigure(PrefsManager.getShopId(), date, type);
    }

    /**
     * Unlike the other two requests, the caller names the shop here.
     */
    public static Observable<ResponseAll> fetchFlows(String shopId, String date, int type) {
        return service().fetchFlows(shopId, date, type);
    }

    public static Observable<ResponseFigureBig> getBigFigure(String date) {
        return service().getBigFigure(PrefsManager.getShopId(), date);
    }
}
