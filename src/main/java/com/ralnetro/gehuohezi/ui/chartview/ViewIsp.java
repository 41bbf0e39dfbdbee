/*
 * Draws a circle outline and, inside it, a filled segment rising from the bottom whose height
 * follows data, like a liquid level. The size and stroke width are fixed resources, and the colour
 * comes from a resource or from the set_view_color layout attribute. setData redraws, while
 * setColor waits for the next draw.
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

public class ViewIsp extends View {

    public static final String TAG = ViewIsp.class.getSimpleName();

    private Paint paintCircle;
    private Paint paintArc;

    private float width;
    private float height;
    private float centerX;
    private float centerY;
    /**
     * Stroke width of the outline in pixels; the bounds of the filled segment are inset by the
     * same amount.
     */
    private int lineWid = 0;

    private int color;

    /**
     * data of 1 to 100
     */
    private double data = 30;

    private float radius;
    private float diameter;

    private RectF rect;

    public ViewIsp(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ViewIsp(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        color = getResources().getColor(R.color.color_b_1);

        if (attrs != null) {
            // The set_view_color attribute, when set in the layout, overrides the default color.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.View_App, 0, 0);
            color = array.getColor(R.styleable.View_App_set_view_color, color);
            array.recycle();
        }

        lineWid = getResources().getDimensionPixelSize(R.dimen.gl_14px);

        paintCircle = new Paint();
        paintCircle.setColor(color);
        paintCircle.setAntiAlias(true);// 设置画笔的锯齿效果
        paintCircle.setStyle(Paint.Style.STROKE);
        paintCircle.setStrokeWidth(lineWid);

        paintArc = new Paint();
        paintArc.setColor(color);
        paintArc.setAntiAlias(true);// 设置画笔的锯齿效果
        paintArc.setStyle(Paint.Style.FILL);

        height = getResources().getDimensionPixelSize(R.dimen.gl_200px);
        width = getResources().getDimensionPixelSize(R.dimen.gl_200px);
        centerX = width / 2;
        centerY = height / 2;
        // The outline is centred lineWid × 3/4 inside the edge, using integer division. For
        // lineWid 14 that is 10, so the 14-pixel stroke spans 3 to 17 pixels from the edge, and
        // the segment's edge, inset by 14, lies under the stroke.
        radius = width < height ? width / 2 - lineWid * 3 / 4 : height / 2 - lineWid * 3 / 4;
        diameter = width < height ? width - lineWid * 2 : height - lineWid * 2;
        rect = new RectF(lineWid, lineWid, width - lineWid, height - lineWid);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paintCircle.setColor(color);
        canvas.drawCircle(centerX, centerY, radius, paintCircle);

        paintArc.setColor(color);
        // For data 0 to 100, percent is a fraction from 0 to 1, and the first branch handles it.
        double percent = data / 100;
        float start;
        float degree;
        if (percent < 50) {
            // For a chord at half-angle a from the bottom, the segment height is r(1 - cos a);
            // with cos a = (0.5 - percent) / 0.5, that height is percent of the diameter. Example:
            // data 30 gives acos(0.4) ≈ 66.4°, a sweep of ≈ 132.8° starting at ≈ 23.6°, which
            // fills the lower 30%.
            double angle = Math.acos((0.5 - percent) / 0.5);
            degree = (float) (Math.toDegrees(angle) * 2);
            start = 90f - degree / 2;
        } else if (percent == 50) {
            degree = 180f;
            start = 90f - degree / 2;
        } else {
            double angle = Math.acos((percent - 0.5) / 0.5);
            degree = 360f - (float) (Math.toDegrees(angle) * 2);
            start = 90 - degree / 2;
        }
        // useCenter false with a FILL paint fills only the segment between the arc and its chord,
        // not a wedge.
        canvas.drawArc(rect, start, degree, false, paintArc);
    }

    /**
     * Only stores the colour; it appears on the next redraw.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setData(double data) {
        this.data = data;
        invalidate();
    }

    public void setData(double data, int color) {
        this.data = data;
        this.color = color;
        invalidate();
    }

}
