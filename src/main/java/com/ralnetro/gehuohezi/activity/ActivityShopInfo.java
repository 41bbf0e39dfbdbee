/*
 * Shop detail screen. It fills its labels from the locally stored ShopInfo row for the saved shop
 * id and from the login name and shop name in preferences, then hides the QR or unbind controls
 * according to the admin level. Unbinding goes through a confirmation dialog built in init; on
 * success its callback calls the unbind API, clears all preferences, posts NOTIFY_GET_SHOPS,
 * closes the dialog and finishes the screen. The QR button fetches the shop password with
 * getPassShop and opens the QR screen with it. The onFail overrides of both API callbacks add
 * nothing of their own.
 */
package com.ralnetro.gehuohezi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralnetro.commonres.retrofit.model.ResponseBase;
import com.ralnetro.commonres.retrofit.model.ResponseInterface;
import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.ShopInfoDao;
import com.ralnetro.gehuohezi.db.model.ShopInfo;
import com.ralnetro.gehuohezi.dialog.DialogUnbind;
import com.ralnetro.gehuohezi.retrofit.RetrofitCallbackGehuo;
import com.ralnetro.gehuohezi.retrofit.model.ResponsePassShop;

import org.simple.eventbus.EventBus;

import retrofit2.Call;

import unnamed.PrefsManager;
import unnamed.QrScanUtils;
import unnamed.ShopApi;
import unnamed.ToastUtil;
import unnamed.UnbindCallback;

public class ActivityShopInfo extends ActivityBase {

    @Bind(R.id.btn_shop_info_unbind)
    TextView btnUnbind;
    @Bind(R.id.tv_shop_info_area)
    TextView tvArea;
    @Bind(R.id.tv_shop_info_brand)
    TextView tvBrand;
    @Bind(R.id.tv_shop_info_phone)
    TextView tvPhone;
    @Bind(R.id.tv_shop_info_shop)
    TextView tvShop;
    @Bind(R.id.tv_shop_info_address)
    TextView tvAddress;
    @Bind(R.id.line_shop_info_qrcode)
    View lineQrCode;
    @Bind(R.id.btn_shop_info_qrcode)
    View btnQrCode;

    private DialogUnbind dialogUnbind;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected void init() {
        showBackLayout();
        // Built once in init so onClickUnbind can reuse the same dialog; the type argument passed
        // back is not used.
        dialogUnbind = new DialogUnbind(ActivityShopInfo.this, new UnbindCallback() {
            @Override
            public void onUnbind(int type) {
                //执行解绑动作
                String shopId = PrefsManager.getShopId();
                // The shop id is read when the user confirms, not when the dialog is built.
                ShopApi.unbindShop(shopId, PrefsManager.getLoginName(),
                        new RetrofitCallbackGehuo(ActivityShopInfo.this) {

                            public void handleResult(ResponseBase commonMode) {
                                ToastUtil.show("解绑成功!");
                                //清除本地数据
                                PrefsManager.clearAll();
                                //重新加载店铺信息
                                EventBus.getDefault().post(true, "NOTIFY_GET_SHOPS");

                                if (dialogUnbind != null)
                                    dialogUnbind.dismiss();

                                finish();
                            }

                            @Override
                            public void onFail(int status, String errMsg, Call call) {

                            }

                            @Override
                            public void onSuccess(ResponseInterface response) {
                                // The cast expects the unbind endpoint to return a ResponseBase;
                                // any other type throws ClassCastException.
                                handleResult((ResponseBase) response);
                            }
                        });
            }
        });
    }

    @Override
    protected void initData() {
        setAppTitle("店铺详情");
        ShopInfoDao shopInfoDao = DBHelperGehuo.getShopInfoDao();
        // With no DAO the labels keep their layout defaults and no buttons are hidden.
        if (shopInfoDao != null) {
            String shopId = PrefsManager.getShopId();
            ShopInfo shopInfo = shopInfoDao.load(shopId);
            String address = shopInfo.getAddress();
            String province = shopInfo.getProvince();
            String city = shopInfo.getCity();
            String area = shopInfo.getArea();
            String phone = PrefsManager.getLoginName();
            String brand = shopInfo.getBrand();
            String shop = PrefsManager.getShop();
            // The three parts are joined with no separator, e.g. province "A", city "B", area "C"
            // show as "ABC".
            tvArea.setText(province + city + area);
            tvAddress.setText(address);
            tvPhone.setText(phone);
            tvBrand.setText(brand);
            tvShop.setText(shop);

            int admin = PrefsManager.getAdmin();

            // Admin 0 hides the QR divider and button, 2 hides the unbind button, and any other
            // value, such as 1, leaves both visible.
            switch (admin) {
                case 0:
                    // 隐藏二维码按钮
                    lineQrCode.setVisibility(View.GONE);
                    btnQrCode.setVisibility(View.GONE);
                    break;
                case 2:
                    // 隐藏解绑按钮
                    btnUnbind.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onCommonResult(Intent data) {

    }

    @OnClick(R.id.btn_shop_info_qrcode)
    void onClickQrCode(View view) {
        int admin = PrefsManager.getAdmin();
        // Levels below 1 get a toast and no request, which matches the QR button being hidden for
        // level 0.
        if (admin < 1) {
            ToastUtil.show(R.string.toast_not_shop_admin);
            return;
        }
        String shopId = PrefsManager.getShopId();
        ShopApi.getPassShop(
                shopId,
                new RetrofitCallbackGehuo(ActivityShopInfo.this) {
                    public void handleShop(ResponsePassShop passShop) {
                        String shopPwd = passShop.getPassword();
                        // The password from the response is the only data handed to the QR screen.
                        QrScanUtils.startQrCode(ActivityShopInfo.this, shopPwd);
                    }

                    @Override
                    public void onFail(int status, String errMsg, Call call) {

                    }

                    @Override
                    public void onSuccess(ResponseInterface response) {
                        // Same pattern as unbind: the cast expects a ResponsePassShop.
                        handleShop((ResponsePassShop) response);
                    }
                });
    }

    @OnClick(R.id.btn_shop_info_unbind)
    void onClickUnbind(View view) {
        // The isFinishing check keeps a dialog from being shown over an activity that is already
        // closing, which Android would reject.
        if (dialogUnbind != null && !isFinishing())
            dialogUnbind.show();
    }
}
