/*
 * Draws a column chart of up to 48 integer samples above four dashed horizontal guide lines.
 * setData copies the samples and the type, then invalidates. onDraw draws the guides, derives the
 * slot and column widths, and then calls drawChart, which reads those widths, so they must be
 * computed first. Temperature samples become stacked columns: a colorGreen base topped by up to
 * three colorTemp segments for totals above 8500. Any other type draws one colorBlue column per
 * sample. All sizes come from dimension resources, not from the measured view size.
 */
package com.ralnetro.commonres.ui.chartview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import com.ralnetro.commonres.R;

public class ChartColumnAlarm extends View
{
    public static final String TAG         = ChartColumnAlarm.class.getSimpleName();
    /**
     * Height of each of the first two colorTemp segments above the base; the third segment takes
     * whatever remains.
     */
    public static final int    ALARM_DIF   = 1000;
    public static final int    TYPE_TEMP   = 1;
    public static final int    TYPE_HUM    = 2;
    float heiSpacing;
    float widSpacing,
            widSpacing1,
            rectWid,
            temp;

    private int size = 48;

    private ArrayList<Integer> datas   = new ArrayList<>();
    private float width, height;
    private float marginChart, lineWid;
    private Context context;

    private Paint paintCommon, paintDash;
    private Path pathCommon, pathDash;
    private int colorDash, colorGreen,
            colorTemp1, colorTemp2, colorTemp3,
            colorBlue;
    float chartWid,
            chartHeight,
            chartLeft,
            chartMiddle,
            chartRight;

    /**
     * Pixels per unit: a value v is drawn v * ratio / 100 high. With radioTemp (chartHeight / 120)
     * a stacked total of 12000 reaches the top; with radioHum (chartHeight / 100) a value of 10000
     * does.
     */
    float radioTemp,
            radioHum;
    private int type;

    public ChartColumnAlarm(Context context)
    {
        super(context);
        init(context);
    }

    public ChartColumnAlarm(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ChartColumnAlarm(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * 绘制报表
     */
    private void drawChart(Canvas canvas)
    {

        float radioTemp1,
                temp1,
                temp2,
                temp3,
                temp4;
        int data_tmp,
                tmp;

        if(type == TYPE_TEMP)
        {
            radioTemp1 = radioTemp;
        }
        else
        {
            radioTemp1 = radioHum;
        }

        for(int i = 0; i < size; i++)
        {
            if(i >= datas.size())
            {
                break;
            }

            //单个数据 横坐标

            float chartLeft1 = chartLeft + widSpacing1 * (i + 1);
            // Slot i is widSpacing1 wide and chartLeft1 is its right edge. Stepping back 6/7 of a
            // slot, with a width of 5/7, centres the column with a 1/7 gap on each side. E.g.
            // widSpacing1 = 14 gives temp = 2 and a column from slot start + 2 to slot start + 12.
            float left1 = chartLeft1 - temp * 6;

            temp1 = temp2 = temp3 = temp4 = 0;
            tmp = datas.get(i);

            if(type == TYPE_TEMP)
            {
                // The value is shifted by 4000 and then split so the four parts always sum to
                // data_tmp: up to 8500 goes to temp1, the next two ALARM_DIF steps go to temp2 and
                // temp3, and the rest to temp4. E.g. tmp 8000 gives 12000, split as 8500, 1000,
                // 1000, 1500; tmp 5000 gives 9000, split as 8500 and 500.
                data_tmp = tmp + 4000;
                if(data_tmp - 7500 - ALARM_DIF > 0)
                {
                    if(data_tmp - 7500 - 2 * ALARM_DIF > 0)
                    {
                        if(data_tmp - 7500 - 3 * ALARM_DIF > 0)
                        {
                            temp1 = 8500;

                            temp2 = ALARM_DIF;

                            temp3 = ALARM_DIF;
                            temp4 = data_tmp - 7500 - 3 * ALARM_DIF;
                        }
                        else
                        {
                            temp1 = 8500;

                            temp2 = ALARM_DIF;
                            temp3 = data_tmp - 7500 - 2 * ALARM_DIF;
                        }
                    }
                    else
                    {
                        temp1 = 8500;
                        temp2 = data_tmp - 7500 - ALARM_DIF;
                    }
                }
                else
                {
                    // At or below 8500 the whole value is base colour; temp2 to temp4 stay 0, so
                    // no colorTemp segment is drawn.
                    temp1 = data_tmp;
                }
            }
            else
            {
                //湿度图表，暂时没报警
                canvas.save();
                // The sample is used as is, without the 4000 shift, and continue skips the stacked
                // drawing below.
                canvas.clipRect(left1, chartHeight - (tmp * radioTemp1) / 100, left1 + rectWid, chartHeight);
                canvas.drawColor(colorBlue);
                canvas.restore();
                continue;
            }

            //数据从左向右柱体累加 最后一个叠加在一起的4个数据
            float top1 = chartHeight - ((temp1) * radioTemp1) / 100;
            float bottom1 = chartHeight;

            // Each segment starts at the top of the one below it, so the tops move upward in
            // order.
            float top2 = top1 - (temp2 * radioTemp1) / 100;
            float top3 = top2 - (temp3 * radioTemp1) / 100;
            float top4 = top3 - (temp4 * radioTemp1) / 100;

            // clipRect followed by drawColor fills exactly this rectangle. save and restore drop
            // the clip again, so the next segment or column is not limited by it.
            canvas.save();
            canvas.clipRect(left1, top1, left1 + rectWid, bottom1);
            canvas.drawColor(colorGreen);
            canvas.restore();

            if(temp2 > 0)
            {
                canvas.save();
                canvas.clipRect(left1, top2, left1 + rectWid, top1);
                canvas.drawColor(colorTemp1);
                canvas.restore();
            }

            if(temp3 > 0)
            {
                canvas.save();
                canvas.clipRect(left1, top3, left1 + rectWid, top2);
                canvas.drawColor(colorTemp2);
                canvas.restore();
            }

            if(temp4 > 0)
            {
                canvas.save();
                canvas.clipRect(left1, top4, left1 + rectWid, top3);
                canvas.drawColor(colorTemp3);
                canvas.restore();
            }


        }

    }


    /**
     * 向下画虚线
     */
    private void drawDashedLineHor(Canvas canvas, float hei)
    {
        // The single shared pathDash is reset first so lines from earlier calls are not drawn
        // again.
        pathDash.reset();
        pathDash.moveTo(0, hei);
        pathDash.lineTo(width, hei);
        canvas.drawPath(pathDash, paintDash);
    }

    /**
     * 向右画虚线
     */
    private void drawDashedLineVer(Canvas canvas, float left, float hei)
    {
        pathDash.reset();
        pathDash.moveTo(left, 0);
        pathDash.lineTo(left, hei);
        canvas.drawPath(pathDash, paintDash);
    }

    private void init(Context context)
    {
        this.context = context;

        Resources res = getResources();
        colorDash = res.getColor(R.color.alarm_black_cancel);
        colorGreen = res.getColor(R.color.alarm_green_tran);

        colorTemp1 = res.getColor(R.color.alarm_red_warning1);
        colorTemp2 = res.getColor(R.color.alarm_red_warning2);
        colorTemp3 = res.getColor(R.color.alarm_red_warning3);

        colorBlue = res.getColor(R.color.alarm_blue_tran);


        lineWid = res.getDimension(R.dimen.gl_3px);

        marginChart = res.getDimension(R.dimen.gl_30px);

        width = res.getDimension(R.dimen.gl_900px);
        height = res.getDimension(R.dimen.gl_250px);

        heiSpacing = res.getDimension(R.dimen.gl_60px);

        chartHeight = height;
        chartWid = width - marginChart * 2;
        chartLeft = marginChart;
        chartMiddle = width / 2;
        chartRight = chartLeft + chartWid;


        //范围1~120
        radioTemp = chartHeight / 120;
        radioHum = chartHeight / 100;

        initPaint();
    }


    private void initPaint()
    {

        paintCommon = new Paint();
        paintCommon.setAntiAlias(true);

        paintDash = new Paint();
        paintDash.setColor(colorDash);
        paintDash.setAntiAlias(true);
        paintDash.setStyle(Paint.Style.STROKE);
        paintDash.setStrokeWidth(lineWid);
        // Dash of lineWid, gap of four times lineWid, repeated, starting 1 pixel into the pattern.
        paintDash.setPathEffect(new DashPathEffect(new float[]{lineWid, lineWid * 4, lineWid, lineWid * 4}, 1));

        pathCommon = new Path();
        pathDash = new Path();

    }

    /**
     * Guides sit at k * (heiSpacing + lineWid) + lineWid / 2 for k = 0..3. The half-width offset
     * keeps the first stroke, which is centred on its y, fully inside the view.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {

        //画虚线
        drawDashedLineHor(canvas, 0 * heiSpacing + 0 * lineWid + lineWid / 2);
        drawDashedLineHor(canvas, 1 * heiSpacing + 1 * lineWid + lineWid / 2);
        drawDashedLineHor(canvas, 2 * heiSpacing + 2 * lineWid + lineWid / 2);
        drawDashedLineHor(canvas, 3 * heiSpacing + 3 * lineWid + lineWid / 2);
        // Recomputed on every draw; before the first onDraw these fields are 0. With size 48 a
        // slot is chartWid / 48 wide.
        widSpacing = chartWid / (size - 1);
        widSpacing1 = chartWid / size;
        temp = widSpacing1 / 7f;
        rectWid = 5 * temp;


        drawChart(canvas);
    }

    /**
     * 温度或湿度数据
     */
    public void setData(ArrayList<Integer> data, int type)
    {
        datas.clear();
        datas.addAll(data);
        this.type = type;
        invalidate();
    }
}
