/*
 * Shows a shop's historical people counts by day, week or month, with arrow buttons to page
 * between periods and a line chart whose selected point fills in that date's count and weather.
 * initData derives the paging bounds (creation day, week and month from the stored creation time;
 * yesterday, last week and last month as DateUtil reports them) and loads the first day. The radio
 * group picks the unit, and onClickChangeFrame routes to refreshDay, refreshWeek or refreshMon.
 * Each refresh moves its own cursor, stores the query in currentHis and hands it to
 * HisUtil.display when loading completes or fails.
 */
package com.ralnetro.gehuohezi.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralnetro.commonres.retrofit.GlSubscriber;
import com.ralnetro.commonres.ui.MyScrollview;
import com.ralnetro.commonres.ui.chartview.LineChartHisListener;
import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.DataShopHistorySum;
import com.ralnetro.gehuohezi.db.model.ShopInfo;
import com.ralnetro.gehuohezi.ui.chartview.ChartLineHisView;
import com.ralnetro.gehuohezi.utils.HisUtil;

import org.simple.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.DateUtil;
import unnamed.PrefsManager;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class ActivityHisData extends ActivityBase {

    @Bind(R.id.layout_data_category)
    LinearLayout layoutCategory;
    @Bind(R.id.radio_group_his)
    RadioGroup radioGroup;
    @Bind(R.id.chart_line_his)
    ChartLineHisView chartLineView;

    @Bind(R.id.tv_his_select_unit)
    TextView tvSelectUnit;
    @Bind(R.id.tv_his_select_people)
    TextView tvSelectPeople;
    @Bind(R.id.tv_his_total_people)
    TextView tvTotalPeople;
    @Bind(R.id.tv_his_weather)
    TextView tvWeather;
    @Bind(R.id.tv_his_temp)
    TextView tvTemp;
    @Bind(R.id.tv_his_date)
    TextView tvDate;
    @Bind(R.id.view_his_form)
    View viewForm;

    /**
     * Millisecond cursors for the period shown in each unit; 0 means not yet set. Each refresh
     * method fills in a starting value on first use and keeps it across unit switches, so
     * returning to a unit shows the last period viewed there.
     */
    private long curDay, curWeek, curMon;
    /**
     * 开店时间
     */
    private String createDay, createWeek, createMon;
    /**
     * 最近一天,最近一周,最近一月
     */
    private String yesDay, lastWeek, lastMon;
    /**
     * 按钮位置
     */
    private int btnPosition;
    /**
     * 当前查询结果
     */
    private DataShopHistorySum currentHis;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_his_data;
    }

    @Override
    protected void init() {
        // Publishes this screen's scroll view through the static ServerConfig.scrollView for code
        // elsewhere; onDestroy sets it back to null.
        ServerConfig.scrollView = (MyScrollview) findViewById(R.id.myScrollview_his);
        showBackLayout();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every child is cast to TextView, and its index becomes the unit position: 0 day,
                // 1 week, 2 month. The checked child turns bold and the rest normal.
                for (int i = 0; i < group.getChildCount(); i++) {
                    TextView rb = (TextView) group.getChildAt(i);
                    if (checkedId == rb.getId()) {
                        rb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        onClickChangeFrame(i);
                    } else {
                        rb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }
        });

        chartLineView.setOnSelectListener(new LineChartHisListener() {

            @Override
            public void onSelect(int position, long time, int people) {
                // position is unused; time is the instant of the selected point, shown as month
                // and day, e.g. 03月05日.
                tvSelectUnit.setText(DateUtil.formatDate(time, "MM月dd日"));

                String day = DateUtil.formatDate(time);
                // Weather is fetched again on every chart selection. On an error the weather
                // shows as unknown, so no other day's weather stays on screen.
                HisUtil.getWeather(day).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new GlSubscriber<DataShopHistorySum>() {
                            @Override
                            public void handleResult(DataShopHistorySum  his) {
                                HisUtil.setWeather(tvTemp, tvWeather, his.getTemperature(), his.getReport());
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onFail(Throwable e) {
                                HisUtil.setWeather(tvTemp, tvWeather, null, null);
                            }
                        });

                tvSelectPeople.setText(people + "");
            }
        });
    }

    @Override
    protected void initData() {
        setAppTitle("历史数据");
        String shopId = PrefsManager.getShopId();
        tvDate.setText(DateUtil.getTodayText());

        // These creation strings are the lower bounds that backward paging checks against.
        long createTime = PrefsManager.getCreate();
        createDay = DateUtil.formatDate(createTime);
        createWeek = DateUtil.formatWeek(createTime);
        createMon = DateUtil.formatMonth(createTime);

        String day = DateUtil.getToday();
        // yesDay, lastWeek and lastMon are the upper bounds for forward paging; today is only used
        // to detect a shop created today.
        yesDay = DateUtil.getYesterday();
        lastWeek = DateUtil.getLastWeek(System.currentTimeMillis());
        lastMon = DateUtil.getLastMonth(System.currentTimeMillis());

        // A shop created today has no earlier day to show, so only a toast appears and nothing is
        // loaded.
        if (day.equals(createDay)) {
            ToastUtil.show("尚未生成历史数据");
        } else {
            ShopInfo shopInfo = DBHelperGehuo.getShopInfoDao().load(shopId);
            if (shopInfo == null) {
                // Without stored shop info for the saved id the screen closes.
                finish();
            } else {
                // refreshDay is called directly because checking the first radio button reaches
                // onClickChangeFrame(0), which returns at once while btnPosition still holds its
                // default 0.
                refreshDay(null);
                radioGroup.check(radioGroup.getChildAt(0).getId());
            }
        }
    }

    /**
     * Loads the day at curDay. A null isNext reloads the current day, and the first call starts 24
     * hours before now. true moves one day later and false one day earlier, each by 86400000 ms,
     * unless the bound check shows a toast and returns without reloading.
     */
    private void refreshDay(Boolean isNext) {
        viewForm.setVisibility(View.GONE);
        if (curDay == 0) curDay = System.currentTimeMillis() - 86400000L;
        String currentDay = DateUtil.formatDate(curDay);
        if (isNext != null) {
            if (isNext) {
                // Paging is bounded by formatted date strings, so the time of day is ignored.
                // Forward stops at yesterday and backward at the shop's creation day or earlier.
                if (yesDay.equals(currentDay)) {
                    ToastUtil.show("没有更多历史数据");
                    return;
                }
                curDay += 86400000L;
            } else {
                if (createDay.compareTo(currentDay) >= 0) {
                    ToastUtil.show("没有更多历史数据");
                    return;
                }
                curDay -= 86400000L;
            }
            currentDay = DateUtil.formatDate(curDay);
        }

        // 1 = 日, 2 = 周, 3 = 月
        chartLineView.setUnitType(1, curDay);
        clearTv();
        tvDate.setText(DateUtil.formatDate(curDay, "yyyy年MM月dd日"));
        showLoadingDialog();

        // A single-day query uses the same date string as start and end, with 1 as the day unit.
        currentHis = HisUtil.safeGetHis(currentDay, currentDay, 1);
        // handleResult ignores its argument. On either outcome display reads the currentHis field,
        // not the emitted value, and unlike week and month it receives no form view or chart.
        HisUtil.loadData(currentHis).subscribe(new GlSubscriber<DataShopHistorySum >() {

            @Override
            public void handleResult(DataShopHistorySum  history) {

            }

            @Override
            public void onCompleted() {
                HisUtil.display(ActivityHisData.this, currentHis, layoutCategory, tvTotalPeople);
            }

            @Override
            protected void onFail(Throwable e) {
                HisUtil.display(ActivityHisData.this, currentHis, layoutCategory, tvTotalPeople);
            }

        });
    }

    /**
     * Pages like refreshDay, in 7-day steps of 604800000 ms. The first call starts at getWeekStart
     * of now minus seven days, the week before the current one. Forward stops at lastWeek, and
     * backward stops at the creation week or earlier.
     */
    private void refreshWeek(Boolean isNext) {
        if (curWeek == 0)
            curWeek = DateUtil.getWeekStart(System.currentTimeMillis()).getTimeInMillis() - 604800000L;
        String currentWeek = DateUtil.formatWeek(curWeek);
        if (isNext != null) {
            if (isNext) {
                if (lastWeek.equals(currentWeek)) {
                    ToastUtil.show("没有更多历史数据");
                    return;
                }
                curWeek += 604800000L;
            } else {
                if (createWeek.compareTo(currentWeek) >= 0) {
                    ToastUtil.show("没有更多历史数据");
                    return;
                }
                curWeek -= 604800000L;
            }
            currentWeek = DateUtil.formatWeek(curWeek);
        }

        // The query starts on the first day of the shown week; the week string is the end argument
        // and 2 the week unit.
        String currentDay = DateUtil.formatDate(DateUtil.getWeekStart(curWeek).getTime());
        clearTv();
        chartLineView.setUnitType(2, curWeek);
        viewForm.setVisibility(View.GONE);
        tvDate.setText(currentWeek);
        showLoadingDialog();

        currentHis = HisUtil.safeGetHis(currentDay, currentWeek, 2);
        HisUtil.loadData(currentHis).subscribe(getSubscriber());

    }

    /**
     * Pages months like the other units, starting at getMonthStart of now. It moves through
     * getNextMonth and getMonthStart instead of a fixed millisecond step, since months differ in
     * length.
     */
    private void refreshMon(Boolean isNext) {
        if (curMon == 0) curMon = DateUtil.getMonthStart(System.currentTimeMillis());
        String currentMon = DateUtil.formatMonth(curMon);
        if (isNext != null) {
            if (isNext) {
                if (lastMon.equals(currentMon)) {
                    ToastUtil.show("没有更多历史数据");
                    return;
                }
                curMon = DateUtil.getNextMonth(curMon);
            } else {
                if (createMon.compareTo(currentMon) >= 0) {
                    ToastUtil.show("没有更多历史数据");
                    return;
                }
                curMon = DateUtil.getMonthStart(curMon);
            }
            currentMon = DateUtil.formatMonth(curMon);
        }

        String currentDay = DateUtil.formatDate(curMon);
        clearTv();
        chartLineView.setUnitType(3, curMon);
        viewForm.setVisibility(View.GONE);
        tvDate.setText(currentMon);
        showLoadingDialog();

        // The start argument is curMon as a date, the end argument the month string, and 3 the
        // month unit.
        currentHis = HisUtil.safeGetHis(currentDay, currentMon, 3);
        HisUtil.loadData(currentHis).subscribe(getSubscriber());
    }

    /**
     * Builds a new subscriber for each week or month load. Both outcomes pass display the
     * currentHis field as it stands then, so if a newer refresh has started meanwhile, its query
     * is what gets shown.
     */
    private Subscriber<DataShopHistorySum > getSubscriber() {
        return new GlSubscriber<DataShopHistorySum >() {
            @Override
            public void handleResult(DataShopHistorySum  history) {
            }

            @Override
            public void onCompleted() {
                HisUtil.display(ActivityHisData.this, currentHis, layoutCategory, tvTotalPeople, viewForm, chartLineView);
            }

            @Override
            protected void onFail(Throwable e) {
                HisUtil.display(ActivityHisData.this, currentHis, layoutCategory, tvTotalPeople, viewForm, chartLineView);
            }
        };
    }

    /**
     * Zeroes the total and selected counts before a load so the previous period's numbers do not
     * stay on screen.
     */
    private void clearTv() {
        HisUtil.setPeople(tvTotalPeople, 0);
        tvSelectPeople.setText("0");
    }

    void onClickChangeFrame(int position) {
        // Reselecting the current unit does nothing. btnPosition changes before the
        // creation-period checks, so after a week or month tab only shows a toast, the arrows
        // still page in that unit.
        if (btnPosition == position) return;
        btnPosition = position;
        // position + 1 maps indexes 0, 1 and 2 to unit codes 1, 2 and 3; any other value does
        // nothing.
        switch (position + 1) {
            case 1:
                refreshDay(null);
                break;
            case 2:
                // If the current week is the creation week, a toast replaces loading; the month
                // case below does the same.
                if (DateUtil.formatWeek(System.currentTimeMillis()).equals(createWeek)) {
                    ToastUtil.show("尚未生成周数据");
                } else {
                    refreshWeek(null);
                }
                break;
            case 3:
                if (DateUtil.formatMonth(System.currentTimeMillis()).equals(createMon)) {
                    ToastUtil.show("尚未生成月数据");
                } else {
                    refreshMon(null);
                }
                break;
        }
    }

    @OnClick(R.id.btn_his_left)
    void onClickLeft(View view) {
        // Left pages to an earlier period in the unit that btnPosition selects.
        switch (btnPosition + 1) {
            case 1:
                refreshDay(false);
                break;
            case 2:
                refreshWeek(false);
                break;
            case 3:
                refreshMon(false);
                break;
        }
    }

    @OnClick(R.id.btn_his_right)
    void onClickRight(View view) {
        // Right pages to a later period in the same unit.
        switch (btnPosition + 1) {
            case 1:
                refreshDay(true);
                break;
            case 2:
                refreshWeek(true);
                break;
            case 3:
                refreshMon(true);
                break;
        }
    }

    @Override
    public void onCommonResult(Intent intent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts true under a fixed tag to any EventBus subscribers for that tag; onPause and
        // onDestroy do the same with their own tags.
        EventBus.getDefault().post(true, "NOTIFY_ON_RESUME");
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post(true, "NOTIFY_ON_PAUSE");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(true, "NOTIFY_ON_DESTROY");
        // Releases the static scroll view reference set in init.
        ServerConfig.scrollView = null;
    }

}
