/*
 * Holds brand data from a scanned QR code: the channel id, brand id and brand name. The class has
 * no constructor or setter that assigns these fields, so it only exposes values filled in from
 * outside.
 */
package com.ralnetro.gehuohezi.model;

/**
 * 品牌二维码
 */
public class ModelScanBrandInfo {
    private String channelId;
    private String brandId;
    private String brandName;

    public String getChannelId() {
        return channelId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}
