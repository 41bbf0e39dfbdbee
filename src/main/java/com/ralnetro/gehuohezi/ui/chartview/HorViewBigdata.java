/*
 * Row with a title, a formatted value and two stacked horizontal bars whose ClipDrawable levels
 * show value1 and value2 as shares of totalValue. setData writes everything at once; a zero total
 * hides the second bar and leaves the first at a level taken from value1 alone.
 */
package com.ralnetro.gehuohezi.ui.chartview;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetro.gehuohezi.R;

import unnamed.NumberFormatUtil;

public class HorViewBigdata extends LinearLayout {
    /**
     * Package-private, so other classes in the chartview package can reach these views directly.
     */
    TextView tvTitle, tvValue;
    ImageView lineData1, lineData2;

    public HorViewBigdata(Context context) {
        super(context);
        init(null);
    }

    public HorViewBigdata(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View.inflate(getContext(), R.layout.hor_view_big_data, this);
        tvTitle = (TextView) findViewById(R.id.tv_hor_view_big_data_title);
        lineData1 = (ImageView) findViewById(R.id.line_hor_big_data_1);
        lineData2 = (ImageView) findViewById(R.id.line_hor_big_data_2);
        tvValue = (TextView) findViewById(R.id.tv_hor_view_big_data_value);
    }

    public void setData(String title, double value1, double value2, double totalValue) {
        tvTitle.setText(title);
        ClipDrawable clip = (ClipDrawable) lineData1.getDrawable();
        // The cast applies before the multiply, so value1 3.7 gives level 300; this level is kept
        // only when totalValue is zero.
        clip.setLevel((int) value1 * 100);
        if (totalValue == 0) {
            lineData2.setVisibility(GONE);
        } else {
            lineData2.setVisibility(VISIBLE);
            // Each bar's share of the total is scaled onto the 0 to 10000 level range, for example
            // value1 25 of total 100 gives 2500, a quarter fill.
            clip.setLevel((int) (value1 / totalValue * 10000));
            clip = (ClipDrawable) lineData2.getDrawable();
            clip.setLevel((int) (value2 / totalValue * 10000));
        }
        // Only value1 is shown as text; value2 appears solely as the second bar.
        tvValue.setText(NumberFormatUtil.format(value1));
    }
}
