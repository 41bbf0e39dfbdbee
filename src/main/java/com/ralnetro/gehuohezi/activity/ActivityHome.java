/*
 * Home screen holding the side menu and the current shop. loadShops replaces the local shop table
 * with the server's list and picks the current shop. setCurrentShop writes that shop to
 * PrefsManager and the menu, then posts notifySettingUI. loadShops runs at start, on the
 * NOTIFY_GET_SHOPS event and from onCommonResult, and a scan result for request code 98 is passed
 * to AddShopUtil.
 */
package com.ralnetro.gehuohezi.activity;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.ShopInfoDao;
import com.ralnetro.gehuohezi.db.model.NotifyInfo;
import com.ralnetro.gehuohezi.db.model.ShopInfo;
import com.ralnetro.gehuohezi.retrofit.RetrofitCallbackGehuo;
import com.ralnetro.gehuohezi.retrofit.model.ResponseShop;
import com.ralnetro.gehuohezi.utils.AddShopUtil;
import com.ralnetro.gehuohezi.utils.AppUtils;
import com.ralnetro.gehuohezi.utils.MenuUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;

import retrofit2.Call;

import unnamed.PrefsManager;
import unnamed.QrScanUtils;
import unnamed.ShopApi;

/**
 * 首页：左侧菜单及当前店铺
 */
public class ActivityHome extends ActivityBase {

    @Override
    protected int getResourcesId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init() {
        // MenuUtil is set up here, before initData's loadShops writes shop, box count and role
        // into it.
        MenuUtil.getInstance().init(this);
        findViewById(R.id.btn_title_menu).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loadShops();
        if (getIntent().getBooleanExtra("KEY_NOTIFY", false)) {
            // When the screen is started with KEY_NOTIFY true, this runs right after the shop load
            // is requested.
            QrScanUtils.openNotify(this, true);
        }
    }

    @Override
    public void onClick(View v) {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
    }

    /** Loads the user's shops and keeps the current one, or the first. */
    private void loadShops() {
        ShopApi.getShops(new RetrofitCallbackGehuo<ResponseShop>(this) {
            @Override
            public void onSuccess(ResponseShop response) {
                ShopInfoDao dao = DBHelperGehuo.getShopInfoDao();
                // Clearing first makes the table match the answer exactly, so shops dropped on the
                // server vanish locally.
                dao.deleteAll();
                List<ShopInfo> shops = response.getShops();
                dao.insertInTx(shops);
                ShopInfo current = dao.load(PrefsManager.getShopId());
                // Keeps the stored shop if it is still in the new list, else the first shop; an
                // empty list gives null. E.g. stored id absent and shops [A, B] selects A.
                setCurrentShop(current != null ? current : shops.isEmpty() ? null : shops.get(0));
            }

            @Override
            public void onFail(int errorCode, String msg, Call<ResponseShop> call) {
            }
        });
    }

    private void setCurrentShop(ShopInfo shop) {
        if (shop == null) {
            // With no shop, PrefsManager.clearAll runs and the menu shows the no-shop text, a box
            // count of 0 and the member role.
            PrefsManager.clearAll();
            MenuUtil.setShop(getString(R.string.text_no_shop));
            MenuUtil.setNum(0);
            MenuUtil.setUserRoleMember();
        } else {
            PrefsManager.setShopId(shop.getShopid());
            PrefsManager.setShop(shop.getShop());
            PrefsManager.setAdmin(shop.getAdmin());
            PrefsManager.setCreate(shop.getCreate());
            AppUtils.isOutDate(shop, false);
            MenuUtil.setShop(shop.getShop());
            MenuUtil.setNum(shop.getBoxnum());
            // An admin value of 2 maps to the admin role, 1 to owner, and any other value to
            // member.
            if (shop.getAdmin() == 2) {
                MenuUtil.setUserRoleAdmin();
            } else if (shop.getAdmin() == 1) {
                MenuUtil.setUserRoleOwner();
            } else {
                MenuUtil.setUserRoleMember();
            }
        }
        // Posted in both branches, so screens on this tag refresh after any change.
        EventBus.getDefault().post(true, "notifySettingUI");
    }

    @Subscriber(tag = "NOTIFY_GET_SHOPS")
    void onShopsChanged(boolean changed) {
        loadShops();
    }

    @Subscriber(tag = "NOTIFY_NOTIFY_CENTER_UI")
    void onNotify(NotifyInfo notifyInfo) {
        PrefsManager.setUnread(true);
        MenuUtil.getInstance().setUnreadVis();
    }

    @Override
    public void onCommonResult(Intent intent) {
        loadShops();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data for request 98 is parsed; its SCAN_RESULT string goes to
        // AddShopUtil.
        if (requestCode == 98 && resultCode == RESULT_OK && data != null) {
            AddShopUtil.anaQrCodeResult(data.getStringExtra("SCAN_RESULT"), this);
        }
    }
}
