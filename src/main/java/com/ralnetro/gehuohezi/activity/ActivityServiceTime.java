/*
 * Shows the current shop's service start and end dates, and closes at once when the shop is not in
 * the local table.
 */
package com.ralnetro.gehuohezi.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.ShopInfo;

import unnamed.PrefsManager;

/**
 * 当前店铺的服务期
 */
public class ActivityServiceTime extends ActivityBase {

    @Override
    protected int getResourcesId() {
        return R.layout.activity_service_time;
    }

    @Override
    protected void init() {
        showBackLayout();
    }

    @Override
    protected void initData() {
        setAppTitle(R.string.title_service_time);
        ShopInfo shop = DBHelperGehuo.getShopInfoDao().load(PrefsManager.getShopId());
        // Without this check, the shop getters below would be called on null.
        if (shop == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_service_shop)).setText(shop.getShop());
        ((TextView) findViewById(R.id.tv_service_start)).setText(textOf(shop.getStart()));
        ((TextView) findViewById(R.id.tv_service_end)).setText(textOf(shop.getEnd()));
    }

    /**
     * A null or empty date shows the text_unbuy string; any other value is shown as stored.
     */
    private String textOf(String date) {
        return TextUtils.isEmpty(date) ? getString(R.string.text_unbuy) : date;
    }
}
