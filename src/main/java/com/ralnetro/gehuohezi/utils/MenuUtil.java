/*
 * Keeps a single shared instance that holds the views of the navigation drawer menu and the
 * activity that hosts them. init binds the views and records the activity; static setters then
 * update the box count, the shop name and role-based section visibility through that instance.
 * Click handlers read stored ids from PrefsManager and either show a toast or open a screen via
 * QrScanUtils, using the recorded activity. init must be called before any setter or click, and a
 * later init with another activity replaces both the views and the activity.
 */
package com.ralnetro.gehuohezi.utils;

import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.retrofit.RetrofitCallbackGehuo;
import com.ralnetro.gehuohezi.retrofit.model.ResponsePassShop;
import com.ralnetro.gehuohezi.ui.ViewItemMenu;

import retrofit2.Call;

import unnamed.PrefsManager;
import unnamed.ToastUtil;
import unnamed.ShopApi;
import unnamed.QrScanUtils;

/**
 * Description: 左侧菜单管理工具
 */
public class MenuUtil {

    /**
     * The fields are package-private so that MenuUtil$$ViewBinder, in the same package, can assign
     * them directly.
     */
    @Bind(R.id.tv_menu_box_num)
    TextView tvBoxNum;
    @Bind(R.id.tv_menu_shop)
    TextView tvShop;
    @Bind(R.id.item_menu_switch_shop)
    ViewItemMenu itemSwitchShop;
    @Bind(R.id.item_menu_add_shop)
    ViewItemMenu itemAddShop;
    @Bind(R.id.item_menu_data_history)
    ViewItemMenu itemDataHistory;
    @Bind(R.id.item_menu_data_big)
    ViewItemMenu itemDataBig;
    @Bind(R.id.item_menu_box_manager)
    ViewItemMenu itemBoxManager;
    @Bind(R.id.item_menu_member_manager)
    ViewItemMenu itemMemberManager;
    @Bind(R.id.item_menu_switch_account)
    ViewItemMenu itemSwitchAccount;
    @Bind(R.id.view_menu_unread)
    View viewUnread;
    @Bind(R.id.layout_menu_admin)
    View layoutAdmin;
    @Bind(R.id.layout_menu_owner)
    View layoutOwner;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Set by init and used as the context for every navigation call and for the network callback
     * in shareShop; it is null until init runs.
     */
    private ActivityBase activity;


    /**
     * Created eagerly when the class loads, so every caller shares one menu state, and the most
     * recent init decides which activity's views it holds.
     */
    private static final MenuUtil ourInstance = new MenuUtil();


    public static MenuUtil getInstance() {
        return ourInstance;
    }

    private MenuUtil() {

    }

    public static void setNum(int num) {
        // String.valueOf is needed because TextView.setText(int) would treat the number as a
        // string resource id. For example, num 12 shows the text "12".
        getInstance().tvBoxNum.setText(String.valueOf(num));
    }

    public static void setShop(String brandName) {
        getInstance().tvShop.setText(brandName);
        // The shop name also becomes the hosting activity's title, so it throws if init has not
        // set activity.
        getInstance().activity.setAppTitle(brandName);
    }

    /**
     * The three role setters combine two sections: admin shows both, owner shows only layoutOwner,
     * and member hides both.
     */
    public static void setUserRoleAdmin() {
        getInstance().layoutAdmin.setVisibility(View.VISIBLE);
        getInstance().layoutOwner.setVisibility(View.VISIBLE);
    }

    public static void setUserRoleOwner() {
        getInstance().layoutAdmin.setVisibility(View.GONE);
        getInstance().layoutOwner.setVisibility(View.VISIBLE);
    }

    public static void setUserRoleMember() {
        getInstance().layoutAdmin.setVisibility(View.GONE);
        getInstance().layoutOwner.setVisibility(View.GONE);
    }

    @OnClick(R.id.item_menu_add_shop)
    void gotoAddShop(View view) {
        String brandId = PrefsManager.getBrandId();
        // The drawer closes in both branches. An empty or null brand id starts the add-shop flow;
        // otherwise shop management opens.
        drawerLayout.closeDrawers();
        if (TextUtils.isEmpty(brandId)) {
            // isFirst
            AddShopUtil.clickAddShop(activity);
        } else {
            QrScanUtils.openShopManage(activity);
        }

    }

    @OnClick(R.id.btn_menu_notify)
    void gotoNotify(View view) {
        // The unread dot is hidden immediately on tap, before the notification screen opens.
        viewUnread.setVisibility(View.INVISIBLE);
        QrScanUtils.openNotify(activity, false);
    }

    @OnClick(R.id.btn_menu_shop_detail)
    void gotoShopDetail(View view) {
        String shopId = PrefsManager.getShopId();
        // An empty or null shop id means there is no current shop, so a toast is shown instead of
        // navigating; the data and QR handlers use the same check.
        if (TextUtils.isEmpty(shopId)) {
            ToastUtil.show(R.string.toast_tips_no_shop);
        } else {
            QrScanUtils.openShopDetail(activity);
        }
    }

    @OnClick(R.id.btn_menu_qr_code)
    void shareShop(View view) {
        if (TextUtils.isEmpty(PrefsManager.getShopId())) {
            ToastUtil.show(R.string.toast_tips_no_shop);
        } else {
            // Requests the shop's password from the server, and opens the share screen only once
            // the response arrives, passing that password along.
            ShopApi.getPassShop(PrefsManager.getShopId(), new RetrofitCallbackGehuo<ResponsePassShop>(activity) {
                @Override
                public void onSuccess(ResponsePassShop response) {
                    QrScanUtils.openShareShop(activity, response.getPassword());
                }

                @Override
                public void onFail(int errorNo, String errorMsg, Call<ResponsePassShop> call) {

                }
            });
        }
    }

    @OnClick(R.id.item_menu_switch_shop)
    void gotoSwitchShop(View view) {
        drawerLayout.closeDrawers();
        QrScanUtils.openSwitchShop(activity);
    }

    @OnClick(R.id.item_menu_data_history)
    void gotoDataHis(View view) {
        if (TextUtils.isEmpty(PrefsManager.getShopId())) {
            ToastUtil.show(R.string.toast_tips_no_shop);
            // Returning early skips navigation when no shop is set.
            return;
        }
        QrScanUtils.openDataHistory(activity);
    }

    @OnClick(R.id.item_menu_data_big)
    void gotoDataBig(View view) {
        if (TextUtils.isEmpty(PrefsManager.getShopId())) {
            ToastUtil.show(R.string.toast_tips_no_shop);
            return;
        }
        QrScanUtils.openDataBig(activity);
    }

    @OnClick(R.id.item_menu_box_manager)
    void gotoBoxManager(View view) {
        QrScanUtils.openBoxManager(activity, false);
    }

    @OnClick(R.id.item_menu_member_manager)
    void gotoMemberManager(View view) {
        QrScanUtils.openMemberManager(activity);
    }

    @OnClick(R.id.item_menu_switch_account)
    void goToListAccount() {
        QrScanUtils.openAccountList(activity);
    }

    @OnClick(R.id.btn_menu_setting)
    void goToSetting() {
        QrScanUtils.openSetting(activity);
    }

    @OnClick(R.id.btn_menu_feedback)
    void goToFeedback() {
        QrScanUtils.openFeedback(activity);
    }

    public void init(ActivityBase activity) {
        // Binding must precede the visibility update because viewUnread is null until ButterKnife
        // assigns it. The stored unread flag decides whether the dot starts visible.
        ButterKnife.bind(this, activity);
        this.activity = activity;
        if (PrefsManager.isUnread()) {
            viewUnread.setVisibility(View.VISIBLE);
        } else {
            viewUnread.setVisibility(View.INVISIBLE);
        }
    }

    public void setUnreadGone() {
        // The null check lets this be called before init or after unbind. INVISIBLE hides the dot
        // but keeps its layout space.
        if (viewUnread != null) {
            viewUnread.setVisibility(View.INVISIBLE);
        }
    }

    public void setUnreadVis() {
        if (viewUnread != null) {
            viewUnread.setVisibility(View.VISIBLE);
        }
    }


}
