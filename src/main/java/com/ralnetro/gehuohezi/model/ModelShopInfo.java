/*
 * Only getters exist, and nothing in the class assigns the fields. A code that carries only the
 * join data leaves the shop name, ids and address null, and a restore code leaves the password
 * null. Callers must therefore check which group is filled before they choose between joining and
 * restoring.
 */
package com.ralnetro.gehuohezi.model;

/**
 * 店铺二维码：加入店铺（shopid、password）或恢复店铺（shop 及地址）
 */
public class ModelShopInfo {
    private String shopid;
    private String password;
    private String shop;
    private String channelid;
    private String brandid;
    private String province;
    private String city;
    private String area;
    private String address;

    public String getShopid() {
        return shopid;
    }

    public String getPassword() {
        return password;
    }

    public String getShop() {
        return shop;
    }

    public String getChannelid() {
        return channelid;
    }

    public String getBrandid() {
        return brandid;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
