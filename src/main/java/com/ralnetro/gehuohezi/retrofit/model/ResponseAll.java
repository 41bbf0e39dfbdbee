/*
 * Server response that adds a temperature string, a report text and a list of ModelFlow entries to
 * the ResponseBase fields. The class only exposes getters; nothing in it sets these values.
 */
package com.ralnetro.gehuohezi.retrofit.model;

import com.ralnetro.commonres.model.ModelFlow;
import com.ralnetro.commonres.retrofit.model.ResponseBase;

import java.util.ArrayList;

/**
 * 天气、客流的返回
 */
public class ResponseAll extends ResponseBase {
    private String temperature;
    private String report;
    private ArrayList<ModelFlow> flows;

    public String getTemperature() {
        return temperature;
    }

    public String getReport() {
        return report;
    }

    public ArrayList<ModelFlow> getFlows() {
        return flows;
    }
}
