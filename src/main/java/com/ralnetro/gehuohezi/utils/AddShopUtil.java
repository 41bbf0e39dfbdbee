/*
 * Adds the user to a shop by scanning a QR code. clickAddShop either asks for the camera
 * permission or starts a scan with request code 98. anaQrCodeResult parses the scanned text into
 * both a shop model and a brand model, and the fields present choose the branch. Brand and channel
 * ids are saved to preferences before a brand-shop scan starts; a shop name without a shop id
 * restores a shop; a shop id with a password joins one. After a successful restore or join, an
 * ActivityHome caller gets onCommonResult(null).
 */
package com.ralnetro.gehuohezi.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.ralnetro.commonres.app.ActivityCommonBase;
import com.ralnetro.commonres.retrofit.model.ResponseBase;
import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.activity.ActivityHome;
import com.ralnetro.gehuohezi.model.ModelScanBrandInfo;
import com.ralnetro.gehuohezi.model.ModelShopInfo;
import com.ralnetro.gehuohezi.retrofit.RetrofitCallbackGehuo;
import com.ralnetro.gehuohezi.retrofit.model.ResponseShop;
import com.orhanobut.logger.Logger;

import retrofit2.Call;

import unnamed.PrefsManager;
import unnamed.ToastUtil;
import unnamed.ShopApi;
import unnamed.QrScanUtils;
import unnamed.JsonUtil;

public class AddShopUtil {

    public static void clickAddShop(Activity activity) {
        int permissionCheck = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        //判断摄像机权限
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Request code 4 is what the activity's permission callback receives; no scan starts
            // in this call, even if the user grants the permission.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 4);
            ToastUtil.show(R.string.toast_permission_camera);
        } else {
            QrScanUtils.startScan(activity, 98, activity.getString(R.string.text_scan_brand_shop_qr_code));
        }
    }

    public static void anaQrCodeResult(String str, ActivityCommonBase activityBase) {
        // Null or empty scan text is dropped without any toast.
        if (TextUtils.isEmpty(str)) return;
        Logger.i(str);
        ModelShopInfo modelShopInfo = JsonUtil.fromJson(str, ModelShopInfo.class);
        // Both models come from the same text, so each branch below can read fields from either
        // one.
        ModelScanBrandInfo modelScanBrandInfo = JsonUtil.fromJson(str, ModelScanBrandInfo.class);
        if (modelShopInfo == null) {
            ToastUtil.show(R.string.toast_could_not_recognize_code);
        } else {
            String channelId = modelScanBrandInfo.getChannelId();
            final String brandId = modelScanBrandInfo.getBrandId();
            final String brandname = modelScanBrandInfo.getBrandName();
            String password = modelShopInfo.getPassword();
            String shopid = modelShopInfo.getShopid();
            String shop = modelShopInfo.getShop();
            //扫描二维码
            if (brandId != null && channelId != null) {
                // The order of the checks sets priority: any code that carries both a brand id and
                // a channel id takes this branch, even if it also has shop fields.
                PrefsManager.setBrandId(brandId);
                PrefsManager.setBrand(brandname);
                PrefsManager.setChannelId(channelId);
                QrScanUtils.scanBrandShop(activityBase);
            }
            //恢复店铺
            else if (TextUtils.isEmpty(shopid) && !TextUtils.isEmpty(shop)) {
                // The channel id, brand id and location passed to the restore call come from the
                // shop model, not the brand model; onFail below does nothing here.
                ShopApi.restoreShop(modelShopInfo.getChannelid(), modelShopInfo.getBrandid(), shop, modelShopInfo.getProvince(), modelShopInfo.getCity(), modelShopInfo.getArea(), modelShopInfo.getAddress(), new RetrofitCallbackGehuo<ResponseShop>(activityBase) {
                    @Override
                    public void onSuccess(ResponseShop response) {
                        ToastUtil.show("恢复店铺成功!");
                        // Callers other than ActivityHome get only the toast.
                        if (activityBase instanceof ActivityHome) {
                            activityBase.onCommonResult(null);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg, Call<ResponseShop> call) {
                    }
                });
            }
            //加入店铺
            else if (!TextUtils.isEmpty(shopid) && !TextUtils.isEmpty(password)) {
                // Both a shop id and a password are required; a shop id alone falls through to the
                // unrecognised-code toast.
                ShopApi.joinShop(shopid, password, new RetrofitCallbackGehuo<ResponseBase>(activityBase) {

                    @Override
                    public void onSuccess(ResponseBase response) {
                        ToastUtil.show("加入店铺成功!");
                        if (activityBase instanceof ActivityHome) {
                            activityBase.onCommonResult(null);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg, Call<ResponseBase> call) {
                    }
                });
            } else {
                // Reached for parsed text that fits none of the three shapes, for example a shop
                // id with an empty password.
                ToastUtil.show(R.string.toast_could_not_recognize_code);
            }
        }
    }
}
