/*
 * Concrete ResponseInterface with private result and msg fields and matching getters.
 */
package com.ralnetro.commonres.retrofit.model;

public class ResponseBase implements ResponseInterface {
    private int result;
    private String msg;

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getMsg() {
        return msg;
    }
}
