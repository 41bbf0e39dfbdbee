/*
 * Server answer that adds version, url_app, md5_app and force to the base result and message, each
 * read through a getter.
 */
package com.ralnetro.commonres.retrofit.model;

/**
 * 版本检查、登录的返回
 */
public class ResponseAllLove extends ResponseBase {
    private int version;
    private String url_app;
    private String md5_app;
    private boolean force;

    public int getVersion() {
        return version;
    }

    public String getUrl_app() {
        return url_app;
    }

    public String getMd5_app() {
        return md5_app;
    }

    public boolean isForce() {
        return force;
    }
}
