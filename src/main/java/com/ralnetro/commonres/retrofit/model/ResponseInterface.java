package com.ralnetro.commonres.retrofit.model;

/**
 * Every server answer carries a result (0 is success) and a message.
 */
public interface ResponseInterface {
    int getResult();

    String getMsg();
}
