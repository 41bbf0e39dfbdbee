/*
 * Draws two line series over five dashed guide lines, with a column of scale labels on each side.
 * setData copies both lists and invalidates. onDraw draws the guides and labels, then calls
 * drawChart once per series, each with its own colour, offset and vertical ratio. The size and
 * geometry are fixed in init from the screen width and dimension resources, and onLayout reapplies
 * that size.
 */
package com.ralnetro.commonres.ui.chartview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.ralnetro.commonres.R;

public class ChartLineViewZheXian extends View {
  public static final String TAG         = ChartLineViewZheXian.class.getSimpleName();
  float heiSpacing,
        widSpacing;
  private float textTop,
        textLeft,
        textLeft1, textLeft2, textLeft3;
  int textWidth, textHeight;
  /**
   * Overwritten with 48 in init, so points are laid out for 48 samples.
   */
  int size=30;

  private ArrayList<Integer> data1                = new ArrayList<>();
  private ArrayList<Integer> data2                = new ArrayList<>();
  private float              width, heightAll;
  private float              marginStandard, margin, marginSmall, marginBig, lineWid;
  private Context            context;

  private Paint              paintText, paintCommon, paintDash;
  private Path               pathDash;
  private float              textSize;
  int colorBlackContent,
      colorBlackCancel,
      colorYellow,
      colorBlue;
  float chartWid,
        chartHeight,
        chartTop,
        chartLeft,
        chartRight;
  /**
   * A point sits (value + offset) * ratio / 100 above the bottom. Series 1 (offset 3000,
   * chartHeight / 140) reaches the top at 11000; series 2 (offset 0, chartHeight / 125) reaches it
   * at 12500.
   */
  private float              radio1, radio2;


  public ChartLineViewZheXian(Context context) {
    super(context);
    init(context);
  }

  public ChartLineViewZheXian(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ChartLineViewZheXian(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }


  /**
   * Types 1 and 2 pick the list, colour and offset; any other type falls back to series 1.
   */
  private void drawChart(Canvas canvas, float radio, int type) {
    int                color;
    List<Integer>      data;
    int                data_tmp;
    paintCommon.setStrokeWidth(lineWid * 2);

    float preHei = chartHeight;
    float preLeft = chartLeft;

    switch (type) {
      case 1:
        data = data1;
        color = colorYellow;
        data_tmp = 3000;
        break;
      case 2:
        data = data2;
        color = colorBlue;
        data_tmp = 0;
        break;
      default:
        data = data1;
        color = colorYellow;
        data_tmp = 3000;
        break;
    }

    // Up to size points are joined left to right, each line running from the previous point to the
    // current one, so the first point only seeds preLeft and preHei. The zero check runs first and
    // does not fail on an empty list, where size() - 1 is -1. It stops only when the last element
    // is 0, dropping the final segment; zeros earlier in the list are plotted.
    for (int i = 0; i < size; i++) {
      if (i == data.size() - 1 && data.get(i) == 0) {
        break;
      }
      if (i >= data.size()) {
        break;
      }
      float cur_hei = chartHeight - (data.get(i) + data_tmp) * radio / 100;
      // With 48 points and widSpacing = chartWid / 47, point 0 lands on chartLeft and point 47 on
      // chartRight.
      float left = chartLeft + i * widSpacing;
      if (i != 0) {
        canvas.save();
        paintCommon.setColor(color);
        canvas.drawLine(preLeft, preHei, left, cur_hei, paintCommon);
      }

      preHei = cur_hei;
      preLeft = left;

    }

  }


  /**
   * 向下画虚线
   */
  private void drawDashedLineHor(Canvas canvas, float hei) {
    pathDash.reset();
    pathDash.moveTo(0, hei);
    pathDash.lineTo(width, hei);
    canvas.drawPath(pathDash, paintDash);
  }



  private void init(Context context) {
    this.context = context;

    Resources res = getResources();
    colorBlackContent = res.getColor(R.color.alarm_black_content);
    colorYellow = res.getColor(R.color.alarm_yellow);
    colorBlackCancel = res.getColor(R.color.alarm_black_cancel);
    colorBlue = res.getColor(R.color.alarm_blue);

    lineWid = res.getDimension(R.dimen.gl_2px);
    heiSpacing = res.getDimension(R.dimen.gl_80px);

    textSize = res.getDimension(R.dimen.text_size_secondary);
    marginStandard = res.getDimension(R.dimen.margin_standard);
    margin = res.getDimension(R.dimen.gl_30px);
    marginSmall = res.getDimension(R.dimen.gl_20px);
    marginBig = res.getDimension(R.dimen.gl_100px);
    size = 48;

    // Must come before the measuring below, because paintText is created in initPaint.
    initPaint();

    //四位数字的文字尺寸
    Rect rect = new Rect();
    // With the monospace typeface every four-character string is as wide as 0000, so placing
    // labels at width - textWidth keeps labels of up to four characters inside the right edge.
    paintText.getTextBounds("0000", 0, "0000".length(), rect);
    textHeight = rect.height();
    textWidth = rect.width();


    // Width is the screen width less two standard margins, not the parent's size; height is four
    // line widths plus five spacings.
    width = res.getDisplayMetrics().widthPixels - res.getDimension(R.dimen.margin_standard) * 2;

    heightAll = lineWid * 4 + heiSpacing * 5;

    chartHeight = lineWid * 4 + heiSpacing * 5;
    chartTop = lineWid;
    chartLeft = marginBig;
    chartRight = width - marginBig;
    chartWid = chartRight - chartLeft;
    widSpacing = chartWid / (size - 1);

    textTop = textHeight + heiSpacing / 2;
    textLeft = width - textWidth;
    textLeft1 = marginBig;
    textLeft2 = width / 2 - textWidth;
    textLeft3 = chartRight - textWidth;

    setMeasuredDimension((int) width, (int) heightAll);

    radio1 = chartHeight / 140;
    radio2 = chartHeight / 125;
  }

  private void initPaint() {
    paintText = new Paint();
    paintText.setColor(colorBlackContent);
    paintText.setAntiAlias(true);
    paintText.setTypeface(Typeface.MONOSPACE);
    paintText.setTextSize(textSize);

    paintCommon = new Paint();
    paintCommon.setColor(colorBlue);
    paintCommon.setAntiAlias(true);
    paintCommon.setStyle(Paint.Style.STROKE);
    paintCommon.setStrokeWidth(lineWid*2);

    paintDash = new Paint();
    paintDash.setColor(colorBlackCancel);
    paintDash.setAntiAlias(true);
    paintDash.setStyle(Paint.Style.STROKE);
    paintDash.setStrokeWidth(lineWid);
    paintDash.setPathEffect(new DashPathEffect(new float[] { lineWid, lineWid * 4, lineWid, lineWid * 4 }, 1));

    pathDash = new Path();
  }



  @Override
  protected void onDraw(Canvas canvas) {
    paintCommon.setColor(colorBlackCancel);
    paintCommon.setStrokeWidth(lineWid);

    // Five guides, one every heiSpacing + lineWid from chartTop. The lowest is at 5 * lineWid + 4
    // * heiSpacing, above the baseline chartHeight.
    drawDashedLineHor(canvas, chartTop+ 0 * (heiSpacing + lineWid));
    drawDashedLineHor(canvas, chartTop+1 * (heiSpacing + lineWid));
    drawDashedLineHor(canvas, chartTop+2 * (heiSpacing + lineWid));
    drawDashedLineHor(canvas, chartTop+3 * (heiSpacing + lineWid));
    drawDashedLineHor(canvas, chartTop+4 * (heiSpacing + lineWid));
    // Labels share the baseline textTop + k * heiSpacing; the left column is drawn at x = 0 and
    // the right column at textLeft.
    canvas.drawText("80", 0, textTop+0 * (heiSpacing), paintText);
    canvas.drawText("50", 0, textTop+1 * (heiSpacing), paintText);
    canvas.drawText("20", 0, textTop+2 * (heiSpacing), paintText);
    canvas.drawText("-10", 0, textTop+3 * (heiSpacing), paintText);
    canvas.drawText("-30", 0, textTop+4 * (heiSpacing), paintText);

    canvas.drawText("100", textLeft, textTop+0 * (heiSpacing), paintText);
    canvas.drawText("75", textLeft, textTop+1 * (heiSpacing), paintText);
    canvas.drawText("50", textLeft, textTop+2 * (heiSpacing), paintText);
    canvas.drawText("25", textLeft, textTop+3 * (heiSpacing), paintText);
    canvas.drawText("0", textLeft, textTop+4 * (heiSpacing), paintText);




    drawChart(canvas, radio1, 1);
    drawChart(canvas, radio2, 2);
  }



  /**
   * Sets the measured size back to the width and height fixed in init before the default layout
   * runs.
   */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    setMeasuredDimension((int) width, (int) heightAll);
    super.onLayout(changed, left, top, right, bottom);
  }

  /**
   * Copies both lists into the view's own lists, clearing the old points first; data1 is drawn as
   * series 1 and data2 as series 2.
   */
  public void setData(ArrayList<Integer> data1, ArrayList<Integer> data2) {
    this.data1.clear();
    this.data1.addAll(data1);
    this.data2.clear();
    this.data2.addAll(data2);
    invalidate();
  }
}
