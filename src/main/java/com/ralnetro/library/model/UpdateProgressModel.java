/*
 * Holds one progress report as six string fields with plain getters and setters and no checks; all
 * fields start null. fota_status and data_value are stored as text, so any numeric reading of them
 * is left to the caller.
 */
package com.ralnetro.library.model;

public class UpdateProgressModel {
    private String dev_ver;
    private String fota_status;
    private String data_value;
    private String des;
    private String url;
    private String md5;

    public String getData_value() {
        return data_value;
    }

    public String getDes() {
        return des;
    }

    public String getDev_ver() {
        return dev_ver;
    }

    public String getFota_status() {
        return fota_status;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    public void setData_value(String data_value) {
        this.data_value = data_value;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDev_ver(String dev_ver) {
        this.dev_ver = dev_ver;
    }

    public void setFota_status(String fota_status) {
        this.fota_status = fota_status;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints all six fields in declaration order, each in single quotes, so an unset one shows as
     * 'null'; new fields need adding here by hand.
     */
    @Override
    public String toString() {
        return "UpdateProgressModel{" +
                "dev_ver='" + dev_ver + '\'' +
                ", fota_status='" + fota_status + '\'' +
                ", data_value='" + data_value + '\'' +
                ", des='" + des + '\'' +
                ", url='" + url + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
