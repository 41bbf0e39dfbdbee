/*
 * Draws a single vertical bar inside a dashed rectangular frame, and the bar's height is a
 * percentage of the frame height. The frame size, the stroke width and the default colour all come
 * from resources in init, so the drawing ignores the size the layout gives the view. setData
 * stores the value and redraws, while setColor only stores the colour, which appears on the next
 * redraw.
 */
package com.ralnetro.gehuohezi.ui.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ralnetro.gehuohezi.R;

public class ChartBarView extends View {

    public static final String TAG = ChartBarView.class.getSimpleName();

    private Paint paint;
    private Paint paintDash;

    private float width;
    private float height;
    /**
     * Stroke width of the dashed frame; init replaces this default with a resource dimension.
     */
    private float lineWid = 2;

    private int color;

    /**
     * Bar height as a percentage of the frame height: 30 fills the bottom 30%, and 0 leaves the
     * bar empty because top equals bottom.
     */
    int data = 30;

    private Path pathDash;

    public ChartBarView(Context context) {
        super(context);
        init(context);
    }

    public ChartBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChartBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        lineWid = getResources().getDimension(R.dimen.gl_2px);
        color = getResources().getColor(R.color.color_orange_primary);

        paint = new Paint();
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        paint.setStyle(Paint.Style.FILL);

        paintDash = new Paint();
        paintDash.setColor(getResources().getColor(R.color.text_color_black_light));
        paintDash.setAntiAlias(true);// 设置画笔的锯齿效果
        paintDash.setStyle(Paint.Style.STROKE);
        paintDash.setStrokeWidth(lineWid);
        // Dash pattern: a dash one stroke wide, then a gap three strokes wide, repeated with phase
        // 1.
        paintDash.setPathEffect(new DashPathEffect(new float[]{lineWid, lineWid * 3, lineWid, lineWid * 3}, 1));

        pathDash = new Path();

        width = getResources().getDimension(R.dimen.gl_300px);
        height = getResources().getDimension(R.dimen.gl_280px);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        pathDash.reset();
        // Each corner is inset by half the stroke, so the whole stroke stays inside the frame
        // instead of being half clipped at the edges.
        pathDash.moveTo(lineWid / 2, lineWid / 2);
        pathDash.lineTo(width - lineWid / 2, lineWid / 2);
        pathDash.lineTo(width - lineWid / 2, height - lineWid / 2);
        pathDash.lineTo(lineWid / 2, height - lineWid / 2);
        pathDash.lineTo(lineWid / 2, lineWid / 2);
        canvas.drawPath(pathDash, paintDash);

        // The bar spans the middle two thirds: with a width of 300 it runs from 50 to 250.
        float left = width / 6;
        float right = width - left;
        // With height 280 and data 30, top is 280 × 70 / 100 = 196, so the bar covers 84 pixels up
        // from the bottom.
        float top = height * (100 - data) / 100;
        float bottom = height;
        paint.setColor(color);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    public void setColor(int color){
        this.color = color;
    }

    public void setData(int data) {
        this.data = data;
        invalidate();
    }

    /**
     * The colour is stored before setData so that the invalidate it triggers draws in the new
     * colour.
     */
    public void setData(int data, int color) {
        this.color = color;
        setData(data);
    }

}
