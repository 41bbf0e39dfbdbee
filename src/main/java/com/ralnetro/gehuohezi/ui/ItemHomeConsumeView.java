/*
 * Compound view that inflates item_home_consume and shows a title, a percentage text and a
 * ChartBarView bar. setData drives the text and the bar from separate arguments, so the caller
 * keeps them consistent.
 */
package com.ralnetro.gehuohezi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.ui.chartview.ChartBarView;

public class ItemHomeConsumeView extends LinearLayout {
    private TextView tvBrand, tvData;
    private ChartBarView barView;

    public ItemHomeConsumeView(Context context) {
        super(context);
        init();
    }

    public ItemHomeConsumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.item_home_consume, this);
        barView = (ChartBarView) findViewById(R.id.iv_item_home_consume);
        tvBrand = (TextView) findViewById(R.id.tv_item_home_consume);
        tvData = (TextView) findViewById(R.id.tv_item_home_data);
    }

    /**
     * value1 is shown with "%" appended, while value2 is truncated by the int cast before it
     * reaches the bar, for example 42.9 becomes 42; color is passed straight to the bar.
     */
    public void setData(String value1, double value2,int color) {
        tvData.setText(value1 + "%");
        barView.setData((int) value2,color);
    }


    public void setTitle(String name) {
        tvBrand.setText(name);
    }
}
