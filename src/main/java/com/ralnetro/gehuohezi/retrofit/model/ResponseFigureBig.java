/*
 * Server response whose count is an int and whose figure is JSON text. Callers must parse that
 * text themselves to get the per-tag counts.
 */
package com.ralnetro.gehuohezi.retrofit.model;

import com.ralnetro.commonres.retrofit.model.ResponseBase;

/**
 * 一周的大数据：人数及各标签的计数（JSON 文本）
 */
public class ResponseFigureBig extends ResponseBase {
    private int count;
    private String figure;

    public int getCount() {
        return count;
    }

    public String getFigure() {
        return figure;
    }
}
