/*
 * Holds the description of one available software version as eight string fields with plain
 * getters and setters and no checks. Sizes such as key_size and file_size are kept as text, so
 * callers must parse them and handle null or non-numeric values themselves.
 */
package com.ralnetro.library.model;

public class NewVersionModel {
    private String sw_version;
    private String fota_type;
    private String key_size;
    /**
     * aes_key is stored and returned unchanged; this class neither checks it against key_size nor
     * uses it.
     */
    private String aes_key;
    private String file_size;
    private String des;
    private String url;
    private String md5;

    public String getAes_key() {
        return aes_key;
    }

    public String getDes() {
        return des;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getFota_type() {
        return fota_type;
    }

    public String getKey_size() {
        return key_size;
    }

    public String getMd5() {
        return md5;
    }

    public String getSw_version() {
        return sw_version;
    }

    public String getUrl() {
        return url;
    }

    public void setAes_key(String aes_key) {
        this.aes_key = aes_key;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setFota_type(String fota_type) {
        this.fota_type = fota_type;
    }

    public void setKey_size(String key_size) {
        this.key_size = key_size;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSw_version(String sw_version) {
        this.sw_version = sw_version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints all eight fields in declaration order, each in single quotes, so an unset field shows
     * as 'null'; a field added to the class must also be added here.
     */
    @Override
    public String toString() {
        return "NewVersionModel{" +
                "sw_version='" + sw_version + '\'' +
                ", fota_type='" + fota_type + '\'' +
                ", key_size='" + key_size + '\'' +
                ", aes_key='" + aes_key + '\'' +
                ", file_size='" + file_size + '\'' +
                ", des='" + des + '\'' +
                ", url='" + url + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
