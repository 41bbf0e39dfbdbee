/*
 * Horizontal bar chart row that inflates view_data_line_hor and shows a title, a value text and an
 * image whose ClipDrawable level sets how much of the bar is visible. XML inflation may supply the
 * title and the bar image by resource id; setData then sets the text and the fill.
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

public class ChartLineHorView extends LinearLayout {
    /**
     * Namespace used to look up the custom attributes by raw name instead of through a styleable.
     */
    private static final String ATTRS = "http://schemas.android.com/apk/res-auto";
    private TextView tvTitle, tvData;
    private ImageView lineView;

    public ChartLineHorView(Context context) {
        super(context);
        init(null);
    }

    public ChartLineHorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View.inflate(getContext(), R.layout.view_data_line_hor, this);
        tvTitle = (TextView) findViewById(R.id.tv_view_data_line_hor_title);
        lineView = (ImageView) findViewById(R.id.progress_data_line_hor);
        tvData = (TextView) findViewById(R.id.tv_view_data_line_hor_data);

        if (attrs != null) {
            // getAttributeResourceValue yields the default 0 when the attribute is absent or is
            // not a resource reference, so a literal string title is ignored.
            int titleResId = attrs.getAttributeResourceValue(ATTRS, "set_title", 0);
            if (titleResId != 0) {
                setTitle(titleResId);
            }
            // Despite its name, set_color is loaded as the bar's image resource through setClip.
            int clip = attrs.getAttributeResourceValue(ATTRS, "set_color", 0);
            if (clip != 0) {
                setClip(clip);
            }
        }
    }

    public void setClip(int res) {
        lineView.setImageResource(res);
    }

    /**
     * @param value1 数据 文本
     * @param value2 数据 比例
     */
    public void setData(String value1, double value2) {
        tvData.setText(value1);
        // The bar image must be a ClipDrawable, otherwise this cast throws ClassCastException.
        ClipDrawable clip = (ClipDrawable) lineView.getDrawable();

        // ClipDrawable levels run from 0 to 10000, so value2 is a percentage: 37.5 gives level
        // 3750, showing 37.5% of the bar.
        clip.setLevel((int) (value2 * 100));
    }

    public void setTitle(int res) {
        tvTitle.setText(res);
    }

    public void setTitle(String name) {
        tvTitle.setText(name);
    }
}
