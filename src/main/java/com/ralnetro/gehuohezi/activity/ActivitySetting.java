/*
 * Settings screen that shows the service-time row only when a shop id is stored, and sends taps to
 * password change, help, update check, service time, about and logout. ActivityBase calls
 * getResourcesId, init and initData to supply the layout, the listeners and the starting state.
 * refreshUI runs once from initData and again on every event tagged notifySettingUI, and each run
 * re-reads the shop id that serviceTime checks. Logout has no @OnClick binding, so its tap goes
 * through this activity's onClick switch.
 */
package com.ralnetro.gehuohezi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.OfflineInfoDao;
import com.ralnetro.gehuohezi.db.model.OfflineInfo;
import com.ralnetro.gehuohezi.utils.AppUtils;

import de.greenrobot.dao.query.Query;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

import unnamed.CommonUtil;
import unnamed.PrefsManager;
import unnamed.QrScanUtils;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class ActivitySetting extends ActivityBase {
    @Bind(R.id.btn_logout)
    View btnLogout;

    @Bind(R.id.layout_setting_service_time)
    View    layoutService;
    /**
     * Cached by refreshUI; serviceTime tests this copy, so it only reflects the stored shop id as
     * of the last refresh.
     */
    String  shopid;

    /**
     * Offline records of the current login name, newest timestamp first; built once in initData,
     * so the account is fixed at that moment.
     */
    private Query<OfflineInfo> query;

    @OnClick(R.id.item_setting_about)
    void about(View view) {
        QrScanUtils.startAbout(this);
    }

    @OnClick(R.id.item_setting_update)
    void checkUpdate(View view) {
        AppUtils.checkAPK(this, 2);
    }

    @Override protected int getResourcesId() {
        return R.layout.activity_setting;
    }

    @Override protected void init() {
        showBackLayout();
        // btnLogout has no @OnClick, so this routes its taps to onClick below, which dispatches by
        // view id.
        btnLogout.setOnClickListener(this);
    }

    @Override protected void initData() {
        setAppTitle("设置");
        // Called directly so the service row's visibility matches the stored shop id before any
        // notifySettingUI event arrives; the boolean is ignored.
        refreshUI(true);
        query =
            DBHelperGehuo.getOfflineInfoDao()
                         .queryBuilder()
                         .where(OfflineInfoDao.Properties.Account.eq(PrefsManager.getLoginName()))
                         .orderDesc(OfflineInfoDao.Properties.Timestamp)
                         .build();
    }

    void logout(View view) {
        // Stored login state is cleared before the login screen is opened.
        PrefsManager.logout();
        QrScanUtils.startLogin(this);
    }

    @OnClick(R.id.item_setting_modify_pwd)
    void modifyPwd(View view) {
        QrScanUtils.startModifyPwd(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                logout(v);

                break;
        }
    }

    @Override public void onCommonResult(Intent data) {
    }

    @Subscriber(tag = "notifySettingUI")
    void refreshUI(boolean refresh) {
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the service-time
        // row.
        shopid = PrefsManager.getShopId();
        if (TextUtils.isEmpty(shopid)) {
            layoutService.setVisibility(View.GONE);
        } else {
            layoutService.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.item_setting_service_time)
    void serviceTime(View view) {
        // Without a shop the tap only shows a toast; the row is normally hidden in that case
        // anyway.
        if (TextUtils.isEmpty(shopid)) {
            ToastUtil.show(R.string.toast_tips_no_shop);
        } else {
            QrScanUtils.startServiceTime(this);
        }
    }

    @OnClick(R.id.item_setting_help)
    void userHelp(View view) {
        HashMap<String, String> map = new HashMap<>();
        // The token is generated for the same path the help URL requests, together with the app id
        // and secret from ServerConfig.
        map.put("gl-product-token", CommonUtil.generateToken("product/help", "", ServerConfig.APP_ID, ServerConfig.APP_SECRET));
        map.put("Accept", "application/vnd.dev_api.v1+json");
        // The headers built above go to the web screen so that it can send them with the help page
        // request.
        QrScanUtils.startWebHelp(this, "http://api.open.example/product/help", getString(R.string.title_text_help), map);
    }
}
