/*
 * Manages weekly data rows for the current shop in the local DataBig table, keyed by shop id plus
 * a date. complementWeek makes sure a row exists for the previous Monday-to-Sunday week. downBig
 * fetches that week's figures and writes them into the row. displayFigureList reads a row back and
 * draws its figures into a pie layout. The row's exist flag is set only in downBig, so a freshly
 * created placeholder does not count as loaded data.
 */
package com.ralnetro.gehuohezi.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.DataBigDao;
import com.ralnetro.gehuohezi.db.model.DataBig;
import com.ralnetro.gehuohezi.model.ModelFigure;
import com.ralnetro.gehuohezi.retrofit.model.ResponseFigureBig;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

import unnamed.PrefsManager;
import unnamed.FigureApi;
import unnamed.DateUtil;
import unnamed.JsonUtil;

public class BigUtil {

    public static void setPeople(TextView mPeople, int peopleCount) {
        mPeople.setText(String.valueOf(peopleCount));
    }

    //补全一周的数据
    public static DataBig complementWeek(long timestamp) {
        String dateStr = DateUtil.formatDate(PrefsManager.getCreate());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        // Steps back one day at a time until Monday, keeping the time of day; a Wednesday moves
        // back two days, and a Monday stays as it is.
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            timestamp -= 60 * 60 * 24 * 1000;//找到本周周一
            calendar.setTime(new Date(timestamp));
        }
        String mondayDateStrDown = DateUtil.formatDate(timestamp);//本周周一
        String sundayDateStrDown = DateUtil.formatDate(timestamp - 60 * 60 * 24 * 1000);//上周周日
        // The int product 7 × 86,400,000 = 604,800,000 stays below the int limit, so it does not
        // overflow before being subtracted from the long.
        String mondayDateStrUp = DateUtil.formatDate(timestamp - 7 * 24 * 60 * 60 * 1000);//上周周一
        // The key is the shop id, an underscore, and the formatted date of last week's Monday.
        String mondayKeyUp = makeKeyBig(mondayDateStrUp);
        DataBigDao dataBigDao = DBHelperGehuo.getDataBigDao();
        DataBig dataBig = dataBigDao.load(mondayKeyUp);
        // An existing row is returned unchanged, so repeated calls in the same week keep data that
        // was already downloaded. A new row shows last Monday to last Sunday, while dateStrDown
        // and timestamp hold this Monday.
        if (dataBig == null) {
            dataBig = new DataBig(mondayKeyUp);
            String dateStrDisplay = mondayDateStrUp + "-" + sundayDateStrDown;
            dataBig.setDateStrDisplay(dateStrDisplay);
            dataBig.setDateStrDown(mondayDateStrDown);
            dataBig.setTimestamp(timestamp);
            dataBigDao.insert(dataBig);
        }
        return dataBig;
    }

    /**
     * The pie is hidden first so it stays hidden when no figures exist. The method returns true
     * for any downloaded row, even one with no figures to draw, and false when the row is missing
     * or not yet downloaded.
     */
    public static boolean displayFigureList(final Activity activity, String key, LinearLayout pie, TextView tvHasPeople) {
        pie.setVisibility(View.GONE);
        DataBigDao dataBigDao = DBHelperGehuo.getDataBigDao();
        DataBig dataBigDB = dataBigDao.load(key);
        if (dataBigDB != null && dataBigDB.getExist()) {
            String figure = dataBigDB.getFigure();
            ArrayList<ModelFigure> mFigures = JsonUtil.fromJson(figure, new TypeToken<ArrayList<ModelFigure>>() {
            });
            if (mFigures != null && !mFigures.isEmpty()) {
                pie.setVisibility(View.VISIBLE);
                setPeople(tvHasPeople, dataBigDB.getFlowCount());
                FigureUtil.getInstance().setFigure(mFigures, pie, activity);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Built from the shop id in preferences, so switching shops changes every key.
     */
    public static String makeKeyBig(String dateStr) {
        String shopId = PrefsManager.getShopId();
        return shopId + "_" + dateStr;
    }

    /**
     * Expects the row for key to exist already, as complementWeek creates it. exist is set before
     * the response check, but the row is saved only when a response arrives. The row is emitted
     * either way.
     */
    public static Observable<DataBig> downBig(final String key, String dateStr) {
        return FigureApi.getBigFigure(dateStr).flatMap(new Func1<ResponseFigureBig, Observable<DataBig>>() {
            @Override
            public Observable<DataBig> call(ResponseFigureBig response) {
                DataBigDao dataBigDao = DBHelperGehuo.getDataBigDao();
                DataBig dataBigDB = dataBigDao.load(key);
                dataBigDB.setExist(true);
                if (response != null) {
                    String figure = response.getFigure();
                    dataBigDB.setFlowCount(response.getCount());
                    JSONObject jsonObject = null;
                    // If the figure text is not valid JSON, jsonObject stays null and the figures
                    // are left as they were, but the flow count is still saved.
                    try {
                        jsonObject = new JSONObject(figure);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // Figures are appended in call order and stored as JSON in the row, which
                        // displayFigureList parses back into ModelFigure objects.
                        ArrayList<ModelFigure> figures = new ArrayList<>();
                        FigureUtil.handleBigData(figures, jsonObject, "独立标签", 6, "occupation");
                        FigureUtil.handleBigData(figures, jsonObject, "游戏", "game");
                        FigureUtil.handleBigData(figures, jsonObject, "拍照", "camera");
                        FigureUtil.handleBigData(figures, jsonObject, "APP应用", "app");
                        FigureUtil.handleBigData(figures, jsonObject, "旅游", "travel");
                        FigureUtil.handleBigData(figures, jsonObject, "电商", "business");
                        FigureUtil.handleBigData(figures, jsonObject, "餐饮", "food");
                        FigureUtil.handleBigData(figures, jsonObject, "金融", "finance");
                        FigureUtil.handleBigData(figures, jsonObject, "生活休闲");
                        FigureUtil.handleBigData(figures, jsonObject, "新闻阅读");
                        FigureUtil.handleBigData(figures, jsonObject, "旅游出行");
                        FigureUtil.handleBigData(figures, jsonObject, "摄影图像");
                        FigureUtil.handleBigData(figures, jsonObject, "金融理财");
                        FigureUtil.handleBigData(figures, jsonObject, "通讯社交");
                        FigureUtil.handleBigData(figures, jsonObject, "考试学习");
                        FigureUtil.handleBigData(figures, jsonObject, "办公商务");
                        FigureUtil.handleBigData(figures, jsonObject, "网上购物");
                        FigureUtil.handleBigData(figures, jsonObject, "健康运动");
                        FigureUtil.handleBigData(figures, jsonObject, "育儿亲子");
                        FigureUtil.handleBigData(figures, jsonObject, "居住地", 12, "live");
                        FigureUtil.handleBigData(figures, jsonObject, "工作地", 12, "work");
                        figure = JsonUtil.toJson(figures);
                        dataBigDB.setFigure(figure);
                    }
                    dataBigDao.update(dataBigDB);
                }
                return Observable.just(dataBigDB);
            }
        });
    }
}
