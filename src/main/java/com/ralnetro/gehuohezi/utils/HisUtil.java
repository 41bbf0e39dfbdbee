/*
 * Keeps per-shop, per-date history summaries in a local database table and shows them in views.
 * safeGetHis loads or creates the row keyed by getKey. loadData and getWeather then fill in
 * missing figure, flow and weather data from network calls, write each result back through the DAO
 * and emit the same row object. display takes a filled row and renders its people count, its
 * figure list and, when flows exist, a weekly or monthly line chart. Figure and flow parts are
 * marked present only on a result code of 0, so any other result is fetched again on the next
 * load.
 */
package com.ralnetro.gehuohezi.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetro.commonres.model.ModelFlow;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.DataShopHistorySumDao;
import com.ralnetro.gehuohezi.db.model.DataShopHistorySum;
import com.ralnetro.gehuohezi.model.ModelFigure;
import com.ralnetro.gehuohezi.retrofit.model.ResponseAll;
import com.ralnetro.gehuohezi.retrofit.model.ResponseFigure;
import com.ralnetro.gehuohezi.ui.chartview.ChartLineHisView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import unnamed.CommonUtil;
import unnamed.DateUtil;
import unnamed.FigureApi;
import unnamed.JsonUtil;
import unnamed.PrefsManager;
import unnamed.ShopApi;

public class HisUtil {

    /**
     * Shows only the people count and figures; passing null for the chart view and its container
     * skips the flow chart.
     */
    public static void display(final ActivityBase activity, final DataShopHistorySum data, final LinearLayout llFigure,
                               final TextView tvPeople) {

        display(activity, data, llFigure, tvPeople, null, null);
    }

    /**
     * Expects the chart view to be non-null whenever v is, because it is used without a check
     * inside that branch. The loading dialog is closed at the end whether or not a chart was
     * drawn.
     */
    public static void display(final ActivityBase activity, final DataShopHistorySum data, final LinearLayout llFigure,
                               final TextView tvPeople, final View v, final ChartLineHisView chartLineHisView) {
        setFigure(activity, data, llFigure, tvPeople);
        if (v != null && data.getExistFlows()) {
            v.setVisibility(View.VISIBLE);
            // Flows are stored as JSON; each entry carries a timestamp and a count, and the count
            // is written into the chart slot for its day.
            final ArrayList<ModelFlow> list = JsonUtil.fromJson(data.getFlows(), new
                    TypeToken<ArrayList<ModelFlow>>() {
                    });
            if (list != null) {
                for (ModelFlow modelFlow : list) {
                    long time = modelFlow.getTime();
                    int index;
                    // Type 2 maps to a week chart; any other type maps to a month chart indexed by
                    // day of month.
                    if (data.getType() == 2) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(time);
                        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 2 gives
                        // Monday 0 through Saturday 5 and Sunday -1, which is moved to 6.
                        int x = calendar.get(Calendar.DAY_OF_WEEK) - 2;
                        if (x < 0) {
                            x = 6;// Monday is 0, Sunday is 6
                        }
                        index = x;
                    } else {
                        // Day of month 15 lands in slot 14.
                        index = DateUtil.getDayOfMonth(time) - 1;
                    }
                    // Entries past the chart's existing slots are dropped; the list is only
                    // overwritten, never grown.
                    if (index < chartLineHisView.dataList.size()) {
                        chartLineHisView.dataList.set(index, modelFlow.getFlowCount());
                    }
                }
            }
            // Redraws once, after all slots are set.
            chartLineHisView.invalidate();
        }
        activity.closeLoadingDialog();
    }

    /**
     * Keys are scoped to the current shop, e.g. shop id 7 with dateStr "w3" gives "7_w3", so the
     * same date for different shops gets separate rows.
     */
    public static String getKey(String dateStr) {
        return PrefsManager.getShopId() + "_" + dateStr;
    }

    /**
     * Uses a type-1 row keyed by the date itself. A stored forecast is emitted without a request.
     * Otherwise the fetched report and temperature are converted by toDisplayText, flagged present
     * regardless of any result code and saved before they are emitted. No scheduler is set here.
     */
    public static Observable<DataShopHistorySum> getWeather(final String dateStr) {
        DataShopHistorySum history = safeGetHis(dateStr, dateStr, 1);
        return history.getExistWeather() ? Observable.just(history) : ShopApi.fetchWeather(history
                .getDateStr()).flatMap(new Func1<ResponseAll, Observable<DataShopHistorySum>>
                () {
            @Override
            public Observable<DataShopHistorySum> call(ResponseAll responseAll) {
                String temperature = responseAll.getTemperature();
                String report = responseAll.getReport();
                history.setExistWeather(true);
                history.setReport(CommonUtil.toDisplayText(report));
                history.setTemperature(CommonUtil.toDisplayText(temperature));
                DBHelperGehuo.getDataShopHistorySumDao().update(history);
                return Observable.just(history);
            }
        });
    }

    public static Observable<DataShopHistorySum> loadData(DataShopHistorySum history) {
        // Starts on the io scheduler so the DAO updates and requests below run off the main
        // thread.
        Observable<DataShopHistorySum> observableAll = Observable.just(history).subscribeOn(Schedulers
                .io()).observeOn(Schedulers.io()).flatMap(new Func1<DataShopHistorySum,
                Observable<DataShopHistorySum>>() {
            @Override
            public Observable<DataShopHistorySum> call(final DataShopHistorySum history) {
                Observable<DataShopHistorySum> observable1;
                // A row already marked as holding figures skips the request.
                if (history.getExist()) {
                    observable1 = Observable.just(history);
                } else {
                    observable1 = FigureApi.fetchFigure(history.getDateStr(), history.getType
                            ()).flatMap(new Func1<ResponseFigure, Observable<DataShopHistorySum>>
                            () {
                        @Override
                        public Observable<DataShopHistorySum> call(ResponseFigure responseFigure) {
                            // Count and figures are saved even on a nonzero result, but the row
                            // stays unmarked so the next load requests them again.
                            if (responseFigure.getResult() == 0) {
                                history.setExist(true);
                            }
                            history.setFlowCount(responseFigure.getFlowCount());
                            history.setFigure(JsonUtil.toJson(responseFigure.getFigures()));
                            DBHelperGehuo.getDataShopHistorySumDao().update(history);
                            return Observable.just(history);
                        }
                    });
                }
                return observable1;

            }
        });
        Observable<DataShopHistorySum> observableFlow = observableAll.flatMap(new Func1
                <DataShopHistorySum, Observable<DataShopHistorySum>>() {
            @Override
            public Observable<DataShopHistorySum> call(final DataShopHistorySum history) {
                // Type-1 rows never fetch flows; other rows fetch them until a result of 0 marks
                // them present.
                if (!history.getExistFlows() && history.getType() != 1) {
                    Observable<DataShopHistorySum> observableFlows = FigureApi.fetchFlows
                            (PrefsManager.getShopId(), history.getDateStr(), history.getType())
                            .flatMap(new Func1<ResponseAll, Observable<DataShopHistorySum>>
                                    () {
                                @Override
                                public Observable<DataShopHistorySum> call(ResponseAll
                                                                                   responseAll) {
                                    if (responseAll.getResult() == 0) {
                                        history.setExistFlows(true);
                                    }
                                    history.setFlows(JsonUtil.toJson(responseAll.getFlows()));
                                    DBHelperGehuo.getDataShopHistorySumDao().update(history);
                                    return Observable.just(history);
                                }
                            });
                    return observableFlows;
                } else {
                    return Observable.just(history);
                }
            }
        });
        // Delivers to the main thread so subscribers can pass the row straight to display.
        return observableFlow.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only dateStr1 forms the key, while dateStr is what gets stored on a new row. The type is
     * applied only when the row is created, so an existing row keeps its own type.
     */
    public static DataShopHistorySum safeGetHis(String dateStr, String dateStr1, int type) {
        DataShopHistorySum data;
        final DataShopHistorySumDao dao = DBHelperGehuo.getDataShopHistorySumDao();
        final String key = getKey(dateStr1);
        data = dao.load(key);
        if (data == null) {
            data = new DataShopHistorySum();
            data.setShopid_key(key);
            data.setDateStr(dateStr);
            data.setShopid(PrefsManager.getShopId());
            data.setType(type);
            dao.insert(data);
            // Reloads after the insert so the caller gets the instance the DAO returns for this
            // key.
            data = dao.load(key);
        }
        return data;
    }

    public static void setFigure(Activity activity, DataShopHistorySum data, LinearLayout
            llFigure, TextView tvPeople) {
        final ArrayList<ModelFigure> list = JsonUtil.fromJson(data.getFigure(), new
                TypeToken<ArrayList<ModelFigure>>() {
                });
        // A null parse result is treated as an empty list, which hides the figure area.
        final ArrayList<ModelFigure> figureList = list != null ? list : new ArrayList<ModelFigure>();
        final int flowCount = data.getFlowCount();
        setPeople(tvPeople, flowCount);
        // Hidden when the count is zero or negative, even if figures exist.
        if (flowCount <= 0 || figureList.isEmpty()) {
            llFigure.setVisibility(View.GONE);
        } else {
            llFigure.setVisibility(View.VISIBLE);
            FigureUtil.getInstance().setFigure(figureList, llFigure, activity);
        }
    }

    public static void setPeople(TextView tvPeople, int flowCount) {
        // Shows the count followed by the unit character 人, e.g. 12 becomes "12人".
        tvPeople.setText(flowCount + "人");
    }

    public static void setWeather(TextView tvTemperature, TextView tvWeather, String temperature,
                                  String
                                          report) {
        // Applies the same toDisplayText conversion that getWeather uses before storing.
        tvTemperature.setText(CommonUtil.toDisplayText(temperature));
        tvWeather.setText(CommonUtil.toDisplayText(report));
    }

}
