/*
 * Plain data holder that pairs an hour with three integer counts named 近, 中 and 远, each read and
 * written through its own getter and setter with no checks on any value.
 */
package com.ralnetro.gehuohezi.model;

public class ModelDataFlowHourCount {

    private int 近;
    private int 中;
    private int 远;
    private int hour;

    public int getHour() {
        return hour;
    }

    public int get中() {
        return 中;
    }

    public int get近() {
        return 近;
    }

    public int get远() {
        return 远;
    }


    public void setHour(int hour) {
        this.hour = hour;
    }

    public void set中(int 中) {
        this.中 = 中;
    }

    public void set近(int 近) {
        this.近 = 近;
    }

    public void set远(int 远) {
        this.远 = 远;
    }

    @Override
    public String toString() {
        // The three counts are wrapped in single quotes as if they were strings, while hour is
        // printed bare; all four are ints, so the quotes are only text.
        return "ModelDataFlowHourCount{" +
                "近='" + 近 + '\'' +
                ", 中='" + 中 + '\'' +
                ", 远='" + 远 + '\'' +
                ", hour=" + hour +
                '}';
    }
}
