/*
 * Holds one share of a profile: a name and a percentage stored as a double. The one-argument
 * constructor leaves name null, so code that displays the name has to handle null.
 */
package com.ralnetro.gehuohezi.model;

/**
 * 画像中的一部分及其百分比
 */
public class ModelFigureDetail {
    private String name;
    private double percent;

    public ModelFigureDetail(double percent) {
        this.percent = percent;
    }

    public ModelFigureDetail(String name, double percent) {
        this.name = name;
        this.percent = percent;
    }

    public String getName() {
        return name;
    }

    public double getPercent() {
        return percent;
    }
}
