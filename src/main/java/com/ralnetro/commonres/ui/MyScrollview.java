package com.ralnetro.commonres.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that leaves the gesture to the chart while the chart is touched.
 */
public class MyScrollview extends ScrollView {
    public static boolean touching;

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !touching && super.onInterceptTouchEvent(ev);
    }
}
