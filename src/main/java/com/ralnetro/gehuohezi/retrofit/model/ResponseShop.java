/*
 * Lists the user's shops as ShopInfo objects. ShopInfoDao stores the same type in SHOP_INFO, so
 * entries can be saved without conversion.
 */
package com.ralnetro.gehuohezi.retrofit.model;

import com.ralnetro.commonres.retrofit.model.ResponseBase;
import com.ralnetro.gehuohezi.db.model.ShopInfo;

import java.util.ArrayList;

/**
 * 用户的店铺
 */
public class ResponseShop extends ResponseBase {
    private ArrayList<ShopInfo> shops;

    public ArrayList<ShopInfo> getShops() {
        return shops;
    }
}
