/*
 * Shows the customer figure tags for the week derived from the current time. It closes at once
 * when the current shop is missing from the local table or AppUtils.isOutDate reports it out of
 * date. displayFigureList is tried first with what is already stored. Only when that returns false
 * is the week downloaded on the io scheduler and drawn again on the main thread, with a loading
 * dialog shown meanwhile.
 */
package com.ralnetro.gehuohezi.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetro.commonres.retrofit.GlSubscriber;
import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.DataBig;
import com.ralnetro.gehuohezi.db.model.ShopInfo;
import com.ralnetro.gehuohezi.utils.AppUtils;
import com.ralnetro.gehuohezi.utils.BigUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.PrefsManager;

/**
 * 大数据：上周的客群标签（需在服务期内）
 */
public class ActivityDataBig extends ActivityBase {
    private LinearLayout layoutFigure;
    private TextView tvPeople;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_data_big;
    }

    @Override
    protected void init() {
        showBackLayout();
        layoutFigure = (LinearLayout) findViewById(R.id.layout_data_big_figure);
        tvPeople = (TextView) findViewById(R.id.tv_data_big_people);
    }

    @Override
    protected void initData() {
        setAppTitle(R.string.title_data_big);
        ShopInfo shop = DBHelperGehuo.getShopInfoDao().load(PrefsManager.getShopId());
        if (shop == null || AppUtils.isOutDate(shop)) {
            finish();
            return;
        }
        DataBig dataBig = BigUtil.complementWeek(System.currentTimeMillis());
        ((TextView) findViewById(R.id.tv_data_big_date)).setText(dataBig.getDateStrDisplay());
        // Final so the subscriber can draw with the same key after the download.
        final String key = dataBig.getShopid_key();
        if (!BigUtil.displayFigureList(this, key, layoutFigure, tvPeople)) {
            showLoadingDialog();
            BigUtil.downBig(key, dataBig.getDateStrDown()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new GlSubscriber<DataBig>() {
                @Override
                public void handleResult(DataBig big) {
                    BigUtil.displayFigureList(ActivityDataBig.this, key, layoutFigure, tvPeople);
                }

                @Override
                public void onCompleted() {
                    // The dialog closes on completion or on error; the drawing itself happens
                    // earlier, in handleResult.
                    closeLoadingDialog();
                }

                @Override
                protected void onFail(Throwable e) {
                    closeLoadingDialog();
                }
            });
        }
    }
}
