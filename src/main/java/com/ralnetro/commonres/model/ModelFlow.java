/*
 * Plain holder pairing a time value with a count, read through two getters.
 */
package com.ralnetro.commonres.model;

/**
 * 某一时间单位的客流数
 */
public class ModelFlow {
    private long time;
    private int flowCount;

    public long getTime() {
        return time;
    }

    public int getFlowCount() {
        return flowCount;
    }
}
