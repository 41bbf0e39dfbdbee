/*
 * Draws a pie chart of fixed size from a list of ModelFigureDetail percentages, one wedge per
 * entry, coloured from the FigureUtil palette. It starts with four 25% entries, and setData
 * replaces the list and redraws.
 */
package com.ralnetro.gehuohezi.ui.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.model.ModelFigureDetail;
import com.ralnetro.gehuohezi.utils.FigureUtil;

import java.util.ArrayList;

public class ChartPieView extends View {

    public static final String TAG = ChartPieView.class.getSimpleName();

    private Paint paintArc;

    private float width;
    private float height;


    /**
     * Slice values; setData stores the given list itself.
     */
    private ArrayList<ModelFigureDetail> details = new ArrayList<>();
    RectF rectF;

    public ChartPieView(Context context) {
        super(context);
        init(context);
    }

    public ChartPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChartPieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        paintArc = new Paint();
        paintArc.setAntiAlias(true);
        paintArc.setStyle(Paint.Style.FILL);

        width = height = getResources().getDimensionPixelSize(R.dimen.gl_300px);

        details.add(new ModelFigureDetail(25.0));
        details.add(new ModelFigureDetail(25.0));
        details.add(new ModelFigureDetail(25.0));
        details.add(new ModelFigureDetail(25.0));

        // The bounding square of the wedges uses width for both sides; init sets width and height
        // equal.
        rectF = new RectF(0, 0, width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = width / 2;
        float cy = height / 2;
        float r = width < height ? width / 2 : height / 2;

        int detailSize = details.size();
        // A full disc is drawn under the wedges in the colour of palette index detailSize - 1;
        // with an empty list no colour is set here, so only the disc is drawn, in whatever colour
        // the paint already has.
        if (detailSize != 0) {
            paintArc.setColor(FigureUtil.getColor(detailSize - 1));
        }
        canvas.drawCircle(cx, cy, r, paintArc);

        canvas.save();
        int indexStart = 0;
        int indexSweep = 0;
        int deg;
        for (int i = 0; i < detailSize; i++) {
            // Degrees are truncated to int, so 33.3% gives 119.
            deg = (int) (360 * details.get(i).getPercent() / 100);
            // Wedge colours start at palette index 2 and wrap around at the palette length.
            paintArc.setColor(FigureUtil.getColor((i + 2) %
                    FigureUtil.getColors().length));
            // The last wedge takes whatever is left of 360, so truncation never leaves a gap:
            // three 33.3% entries give 119, 119 and 122.
            if (i == detailSize - 1) {
                deg = 360 - indexSweep;
            }
            // Angles start at the 3 o'clock position and run clockwise; useCenter true draws each
            // slice as a filled wedge.
            canvas.drawArc(rectF, indexStart, deg, true, paintArc);
            indexStart += deg;
            indexSweep += deg;

        }
    }

    public void setData(ArrayList<ModelFigureDetail> data) {
        this.details = data;
        invalidate();
    }

}
