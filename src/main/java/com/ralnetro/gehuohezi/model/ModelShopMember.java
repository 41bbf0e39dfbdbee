/*
 * Holds one shop member, as listed in ResponseListUser: a name, a phone and a numeric role. The
 * role codes are the same as those of ShopInfo's admin field.
 */
package com.ralnetro.gehuohezi.model;

/**
 * 店铺成员
 */
public class ModelShopMember {
    private String name;
    private String phone;
    private int role;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /** 0 店员, 1 管理员, 2 店主. */
    public int getRole() {
        return role;
    }
}
