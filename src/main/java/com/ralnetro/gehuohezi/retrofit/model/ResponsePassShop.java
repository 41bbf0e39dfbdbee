/*
 * Server response that adds a single password string to the ResponseBase fields. Only a getter
 * exists.
 */
package com.ralnetro.gehuohezi.retrofit.model;

import com.ralnetro.commonres.retrofit.model.ResponseBase;

/**
 * 店铺口令
 */
public class ResponsePassShop extends ResponseBase {
    private String password;

    public String getPassword() {
        return password;
    }
}
