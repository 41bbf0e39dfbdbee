/*
 * Holds one audience profile: its name and the list of ModelFigureDetail parts with their
 * percentages. The list reference is stored as passed, so later changes to that list show through
 * getDetails.
 */
package com.ralnetro.gehuohezi.model;

import java.util.ArrayList;

/**
 * 一项客群画像：名称及各部分占比
 */
public class ModelFigure {
    private String name;
    private ArrayList<ModelFigureDetail> details;

    public ModelFigure(String name, ArrayList<ModelFigureDetail> details) {
        this.name = name;
        this.details = details;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ModelFigureDetail> getDetails() {
        return details;
    }
}
