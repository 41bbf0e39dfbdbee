/*
 * Compound view that inflates item_home_ring and shows a title, a percentage text and a
 * ChartRingView ring. setData drives the text and the ring from separate arguments, so the caller
 * keeps them consistent.
 */
package com.ralnetro.gehuohezi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.ui.chartview.ChartRingView;

public class ItemHomeSexOrIspView extends LinearLayout {
    private TextView tvTitle, tvData;
    private ChartRingView ring;

    public ItemHomeSexOrIspView(Context context) {
        super(context);
        init();
    }

    public ItemHomeSexOrIspView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.item_home_ring, this);
        ring = (ChartRingView) findViewById(R.id.chart_item_ring);
        tvTitle = (TextView) findViewById(R.id.tv_item_home_title);
        tvData = (TextView) findViewById(R.id.tv_item_ring_data);
    }

    /**
     * value1 is shown with "%" appended, while value2 is truncated by the int cast before it
     * reaches the ring, for example 66.6 becomes 66; color is passed straight to the ring.
     */
    public void setData(String value1, double value2, int color) {
        tvData.setText(value1 + "%");
        ring.setData((int) value2, color);
    }

    public void setTitle(String value) {
        tvTitle.setText(value);
    }
}
