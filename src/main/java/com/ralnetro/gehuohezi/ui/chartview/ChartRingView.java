/*
 * Draws a ring gauge of fixed size: a full background circle stroke, then a coloured arc over it
 * whose length is data percent of the circle, centred on the bottom. The arc colour comes from a
 * resource, from a layout attribute, or from setColor and setData.
 */
package com.ralnetro.gehuohezi.ui.chartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralnetro.gehuohezi.R;

public class ChartRingView extends View {

    public static final String TAG = ChartRingView.class.getSimpleName();

    private Paint paintCircle;

    private float width;
    private float height;
    private float cx;
    private float cy;
    /**
     * Stroke width in pixels for both the background circle and the arc; it is also the inset of
     * the arc's bounds.
     */
    private int lineWid = 0;

    private int colorCircleBg;
    private int colorRingContent;

    /**
     * data of 1 to 100
     */
    private int data = 30;

    private float radius;

    private RectF rect;

    public ChartRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChartRingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        colorCircleBg = getResources().getColor(R.color.text_color_black_light);
        colorRingContent = getResources().getColor(R.color.color_green_secondary);

        if (attrs != null) {
            // The set_view_color attribute, when set in the layout, overrides the default ring color.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.View_App, 0, 0);
            colorRingContent = array.getColor(R.styleable.View_App_set_view_color, colorRingContent);
            array.recycle();
        }

        lineWid = getResources().getDimensionPixelSize(R.dimen.gl_8px);

        paintCircle = new Paint();
        paintCircle.setColor(colorCircleBg);
        paintCircle.setAntiAlias(true);// 设置画笔的锯齿效果
        paintCircle.setStyle(Paint.Style.STROKE);
        paintCircle.setStrokeWidth(lineWid);

        height = getResources().getDimensionPixelSize(R.dimen.gl_188px);
        width = getResources().getDimensionPixelSize(R.dimen.gl_188px);
        cx = width / 2;
        cy = height / 2;
        // The radius and the arc bounds are both inset by lineWid, so the circle and the arc share
        // one centre line: the bounds are width - 2·lineWid wide, and half of that is this radius.
        radius = width < height ? width / 2 - lineWid : height / 2 - lineWid;
        rect = new RectF(lineWid, lineWid, width - lineWid, height - lineWid);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paintCircle.setColor(colorCircleBg);
        canvas.drawCircle(cx, cy, radius, paintCircle);

        paintCircle.setColor(colorRingContent);
        // With integer maths, data 30 gives 108 degrees and start 36, so the arc runs from 36° to
        // 144°. Angles count clockwise from 3 o'clock, which centres the arc on 90°, the bottom of
        // the ring.
        int degree = data * 360 / 100;
        int start = 90 - degree / 2;
        canvas.drawArc(rect, start, degree, false, paintCircle);
    }

    /**
     * Only stores the colour; unlike setData, it does not invalidate, so the colour appears on the
     * next redraw.
     */
    public void setColor(int color){
        this.colorRingContent = color;
    }

    public void setData(int data) {
        this.data = data;
        invalidate();
    }

    public void setData(int data, int color) {
        this.data = data;
        this.colorRingContent = color;
        invalidate();
    }

}
