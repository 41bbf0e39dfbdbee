/*
 * Receives the picked column's position, its time and its people count.
 */
package com.ralnetro.commonres.ui.chartview;

/**
 * 历史图表选中某一列
 */
public interface LineChartHisListener {
    void onSelect(int position, long time, int people);
}
