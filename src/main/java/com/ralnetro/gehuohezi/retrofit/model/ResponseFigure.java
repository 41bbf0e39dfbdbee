/*
 * Server response for a time range. flowCount is a plain int, so it reads 0 when no value was
 * filled in. figures holds one ModelFigure per profile, each with its percentage parts.
 */
package com.ralnetro.gehuohezi.retrofit.model;

import com.ralnetro.commonres.retrofit.model.ResponseBase;
import com.ralnetro.gehuohezi.model.ModelFigure;

import java.util.ArrayList;

/**
 * 某段时间的客流总数及画像
 */
public class ResponseFigure extends ResponseBase {
    private int flowCount;
    private ArrayList<ModelFigure> figures;

    public int getFlowCount() {
        return flowCount;
    }

    public ArrayList<ModelFigure> getFigures() {
        return figures;
    }
}
