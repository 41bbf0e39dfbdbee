/*
 * Server response that adds a list of the shop's boxes as BoxInfo entries to the common
 * ResponseBase fields. Only a getter exists.
 */
package com.ralnetro.gehuohezi.retrofit.model;

import com.ralnetro.commonres.retrofit.model.ResponseBase;
import com.ralnetro.gehuohezi.db.model.BoxInfo;

import java.util.ArrayList;

/**
 * 店铺的盒子
 */
public class ResponseBox extends ResponseBase {
    private ArrayList<BoxInfo> boxes;

    public ArrayList<BoxInfo> getBoxes() {
        return boxes;
    }
}
