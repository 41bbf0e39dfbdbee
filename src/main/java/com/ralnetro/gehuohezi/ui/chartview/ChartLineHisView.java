/*
 * Draws history values as vertical bars over a row of time labels (hours of a day, weekdays or
 * days of a month), above a dashed grid, a solid baseline and a white label strip, and marks one
 * touch-selected column with a vertical line. setUnitType picks the label set, the base timestamp
 * and the step per label, and resets dataList to one zero per label; initData(List) swaps in the
 * caller's values. Every onDraw recomputes the layout from the current list sizes, maps touchX to
 * a column, draws, and reports that column's index, time and value to the listener. Touches are
 * throttled to one every 200 ms and also set the shared MyScrollview.touching flag.
 */
package com.ralnetro.gehuohezi.ui.chartview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralnetro.commonres.ui.MyScrollview;
import com.ralnetro.commonres.ui.chartview.LineChartHisListener;
import com.ralnetro.gehuohezi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ChartUtil;
import unnamed.DateUtil;

/**
 * 历史数据柱形图，可触摸选择某一列
 */
public class ChartLineHisView extends View {

    public static final String TAG = ChartLineHisView.class.getSimpleName();
    public static final int TYPE_COUNT = 0;
    public static final int TYPE_GOLD = 1;

    private Paint paintText;
    private Paint paintDash;
    private Paint paintCommon;
    private float width;
    private float height;

    /**
     * 曲线粗细
     */
    private float lineWid = 3;
    private float textSize = 40;
    /**
     * 左右边距
     */
    private float marginChart = 48;

    private float radiusBig = 12;
    private float radiusLittle = 20;

    private int colorDash;
    private int colorGreen;
    private int colorGreenTran1;
    private int colorGreenTran2;
    private int colorGreenTran3;
    private int colorOrange;
    private int colorBlue;
    private int colorText;

    /**
     * Spacing as if the first and last labels sat on the chart edges, chartWid / (labels - 1);
     * onDraw uses it only to turn a touch x into a column.
     */
    float widSpacing;
    /**
     * Width of one column slot, chartWid / labels; the bars and the selection line are placed with
     * it.
     */
    float widSpacing1;
    /**
     * 柱形图单个相左右空屏宽度（widSpacing1/7）
     */
    float temp;
    /**
     * 绘制柱形图的宽度
     */
    float rectWid;
    /**
     * 纵向两线间距
     */
    float heiSpacing;

    /**
     * Chart width between the left and right margins, bounded by chartLeft and chartRight.
     */
    float chartWid;
    /**
     * base y for measure, also separate graph and recorder area
     */
    float chartHeight;
    float chartLeft;
    float chartRight;
    float chartMiddle;

    /**
     * x pos of vertical line on cross area
     */
    float crossX;
    /**
     * Column selected on the last draw, recomputed from touchX in every onDraw.
     */
    private int touchPosition;
    private Path pathCommon;
    private Path pathDash;
    private Context context;

    /**
     * Time of the last accepted touch, used by the 200 ms throttle in onTouchEvent.
     */
    private long touchTime;
    private float touchX = 1080;

    private Rect rect;

    /**
     * One value per label; a shorter list leaves the remaining labels without bars, and
     * initData(List) stores the caller's list itself rather than a copy.
     */
    public List<Integer> dataList = new ArrayList<>();
    public List<String> listUnit = new ArrayList<>();
    public ArrayList<String> listUnitDay = new ArrayList<>();
    public ArrayList<String> listUnitWeek = new ArrayList<>();
    public ArrayList<String> listUnitMon = new ArrayList<>();
    public long timestamp;
    /**
     * Time from one label to the next: an hour in the day view, a day otherwise.
     */
    private long unitTime = 3600 * 24 * 1000L;

    private LineChartHisListener listener;

    public ChartLineHisView(Context context) {
        super(context);
        init(context);
    }

    public ChartLineHisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChartLineHisView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Each bar fills the middle five sevenths of its slot: x is the right edge of slot i, and the
     * bar runs from x - 6·temp to x - temp. With a slot of 70, temp is 10 and slot 0 gets a bar
     * from chartLeft + 10 to chartLeft + 60, rising data × unit pixels above the baseline.
     */
    private void drawChart(Canvas canvas, float unit) {
        int size = listUnit.size();
        float x;
        float y;
        float left;
        float top;
        float right;
        float bottom;
        for (int i = 0; i < size; i++) {
            if(i >= dataList.size()){
                continue;
            }
            Integer data = dataList.get(i);
            x = chartLeft + (i + 1) * widSpacing1;
            y = data * unit;
            left = x - temp * 6;
            top = chartHeight - y;
            right = x - temp;
            bottom = chartHeight;

            // Filling a clip region paints the bar; save and restore keep that clip from limiting
            // later drawing.
            canvas.save();
            canvas.clipRect(left, top, right, bottom);
            canvas.drawColor(colorGreenTran2);
            canvas.restore();
        }
    }

    /**
     * Draw horizontal dash line on background
     *
     * @param canvas  canvas to draw on
     * @param yStart  y position of line
     */
    private void drawDashedLineHor(Canvas canvas, float yStart) {
        // The single pathDash is shared by both dashed-line helpers, so it is reset before each
        // line.
        pathDash.reset();
        pathDash.moveTo(0, yStart);
        pathDash.lineTo(width, yStart);
        canvas.drawPath(pathDash, paintDash);
    }

    /**
     * Draw verticle dash line on background
     *
     * @param canvas  canvas to draw on
     * @param XStart  X position of line
     * @param yEnd    y position of end
     */
    private void drawDashedLineVer(Canvas canvas, float XStart, float yEnd) {
        pathDash.reset();
        pathDash.moveTo(XStart, 0);
        pathDash.lineTo(XStart, yEnd);
        canvas.drawPath(pathDash, paintDash);
    }

    private void init(Context context) {
        this.context = context;
        Resources res = getResources();
        colorText = res.getColor(R.color.text_color_black_secondary);
        colorDash = res.getColor(R.color.color_green_light);
        colorGreen = res.getColor(R.color.color_green_secondary);
        colorGreenTran1 = res.getColor(R.color.color_green_secondary);
        colorGreenTran2 = res.getColor(R.color.color_green_trans2);
        colorGreenTran3 = res.getColor(R.color.color_green_trans3);
        colorOrange = res.getColor(R.color.color_orange_primary);
        colorBlue = res.getColor(R.color.color_blue_primary);

        lineWid = res.getDimension(R.dimen.gl_3px);
        textSize = res.getDimension(R.dimen.text_size_secondary);
        marginChart = res.getDimension(R.dimen.margin_standard);
        radiusBig = res.getDimension(R.dimen.gl_20px);
        radiusLittle = res.getDimension(R.dimen.gl_13px);

        // Width is the screen width and height is a fixed resource, not the measured view size.
        // The height splits into eight rows: seven for the grid above chartHeight and the last for
        // the labels.
        width = res.getDisplayMetrics().widthPixels;
        height = res.getDimension(R.dimen.gl_700px);
        // Before any touch, the middle column is selected.
        touchX = width / 2;
        heiSpacing = height / 8;
        chartHeight = heiSpacing * 7;
        chartWid = width - marginChart * 2;
        chartLeft = marginChart;
        chartMiddle = width / 2;
        chartRight = chartLeft + chartWid;

        initPaint();
        initData();
    }

    /**
     * Only seven zero values are added while listUnit starts with the 24 hourly labels. Until
     * setUnitType or initData(List) runs, bars stop after the seventh label and the selection is
     * clamped to index 6.
     */
    private void initData() {
        dataList.add(0);
        dataList.add(0);
        dataList.add(0);
        dataList.add(0);
        dataList.add(0);
        dataList.add(0);
        dataList.add(0);

        listUnitDay.add("00:00");
        listUnitDay.add("01:00");
        listUnitDay.add("02:00");
        listUnitDay.add("03:00");
        listUnitDay.add("04:00");
        listUnitDay.add("05:00");
        listUnitDay.add("06:00");
        listUnitDay.add("07:00");
        listUnitDay.add("08:00");
        listUnitDay.add("09:00");
        listUnitDay.add("10:00");
        listUnitDay.add("11:00");
        listUnitDay.add("12:00");
        listUnitDay.add("13:00");
        listUnitDay.add("14:00");
        listUnitDay.add("15:00");
        listUnitDay.add("16:00");
        listUnitDay.add("17:00");
        listUnitDay.add("18:00");
        listUnitDay.add("19:00");
        listUnitDay.add("20:00");
        listUnitDay.add("21:00");
        listUnitDay.add("22:00");
        listUnitDay.add("23:00");

        listUnit.addAll(listUnitDay);

        listUnitWeek.add("周一");
        listUnitWeek.add("周二");
        listUnitWeek.add("周三");
        listUnitWeek.add("周四");
        listUnitWeek.add("周五");
        listUnitWeek.add("周六");
        listUnitWeek.add("周日");

        listUnitMon.add("1日");
        listUnitMon.add("2日");
        listUnitMon.add("3日");
        listUnitMon.add("4日");
        listUnitMon.add("5日");
        listUnitMon.add("6日");
        listUnitMon.add("7日");
        listUnitMon.add("8日");
        listUnitMon.add("9日");
        listUnitMon.add("10日");
        listUnitMon.add("11日");
        listUnitMon.add("12日");
        listUnitMon.add("13日");
        listUnitMon.add("14日");
        listUnitMon.add("15日");
        listUnitMon.add("16日");
        listUnitMon.add("17日");
        listUnitMon.add("18日");
        listUnitMon.add("19日");
        listUnitMon.add("20日");
        listUnitMon.add("21日");
        listUnitMon.add("22日");
        listUnitMon.add("23日");
        listUnitMon.add("24日");
        listUnitMon.add("25日");
        listUnitMon.add("26日");
        listUnitMon.add("27日");
        listUnitMon.add("28日");
        listUnitMon.add("29日");
        listUnitMon.add("30日");
        listUnitMon.add("31日");
    }

    private void initPaint() {
        paintText = new Paint();
        paintText.setColor(colorText);
        paintText.setAntiAlias(true);
        paintText.setTypeface(Typeface.MONOSPACE);
        paintText.setTextSize(textSize);

        paintCommon = new Paint();
        paintCommon.setColor(colorGreen);
        paintCommon.setAntiAlias(true);// 设置画笔的锯齿效果
        paintCommon.setStyle(Paint.Style.STROKE);
        paintCommon.setStrokeWidth(lineWid);

        paintDash = new Paint();
        paintDash.setColor(colorDash);
        paintDash.setAntiAlias(true);// 设置画笔的锯齿效果
        paintDash.setStyle(Paint.Style.STROKE);
        paintDash.setStrokeWidth(lineWid);
        // Dash pattern: a dash one stroke wide, then a gap four strokes wide.
        paintDash.setPathEffect(new DashPathEffect(new float[]{lineWid, lineWid * 4, lineWid, lineWid * 4}, 1));

        rect = new Rect();
        pathCommon = new Path();
        pathDash = new Path();
    }

    /**
     * Takes the caller's list without copying and without redrawing, so the new values show on the
     * next draw. A later setUnitType clears and refills this same list.
     */
    public void initData(List<Integer> data) {
        dataList = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // listUnit must hold at least one label, since its first entry is read below.
        int unitSize = listUnit.size();
        /**
         * draw background and vertical divide line first. No center vertical
         * line here In order to draw area of recorder we need chartHeight which
         * based on graph area.
         */

        drawDashedLineHor(canvas, heiSpacing * 1);
        // Six dashed lines split the grid area; the seventh row boundary is the solid baseline
        // drawn next.
        drawDashedLineHor(canvas, heiSpacing * 2);
        drawDashedLineHor(canvas, heiSpacing * 3);
        drawDashedLineHor(canvas, heiSpacing * 4);
        drawDashedLineHor(canvas, heiSpacing * 5);
        drawDashedLineHor(canvas, heiSpacing * 6);

        paintCommon.setColor(colorDash);
        canvas.drawLine(0, chartHeight, width, chartHeight, paintCommon);

        // Paints the label strip below the baseline white before the labels are drawn on it.
        canvas.save();
        canvas.clipRect(0, chartHeight, width, height);
        canvas.drawColor(Color.WHITE);
        canvas.restore();

        /**
         * X axis, draw text and calculate measure
         */
        String str = listUnit.get(0);
        // Only the first label is measured: its height centres every label vertically in the
        // strip, and its width is also used to right-align the last label.
        paintText.getTextBounds(str, 0, str.length(), rect);
        int textHight = rect.height();
        int texWid = rect.width();
        // The label baseline is the middle of the strip plus half the text height, which centres
        // the text in the strip.
        float textBase = chartHeight + (heiSpacing + textHight) / 2;
        // The scale starts from 20, so any largest value below 20 gives the same axis as 20; unit
        // is the number of pixels per counted value, measured up from the baseline.
        int countMax = 20;
        for (Integer count : dataList) {
            countMax = count > countMax ? count : countMax;
        }
        float unit = chartHeight / ChartUtil.getAxisTop(countMax);

        // Example: chartWid 984 and 24 labels give widSpacing ≈ 42.8, widSpacing1 = 41, temp ≈
        // 5.86 and rectWid ≈ 29.3.
        widSpacing = chartWid / (unitSize - 1);
        widSpacing1 = chartWid / (unitSize);
        temp = widSpacing1 / 7;
        rectWid = temp * 5;
        /**
         * draw first and last X-label
         */
        paintText.setColor(colorText);
        canvas.drawText(listUnit.get(0), marginChart, textBase, paintText);
        paintText.setColor(colorText);
        canvas.drawText(listUnit.get(unitSize - 1), width - marginChart
                - texWid, textBase, paintText);

        // The touch x, taken relative to the chart start, is divided by widSpacing and rounded to
        // the nearer index. With widSpacing 42.8, an offset of 100 gives index 2 with remainder
        // 14.4, under half a step, so it stays 2; an offset of 120 gives 2 with remainder 34.4, so
        // it becomes 3.
        float touchSelectedX = touchX - chartLeft;
        if (touchSelectedX < 0) {
            touchPosition = 0;
        } else if (touchSelectedX > chartRight) {
            touchPosition = unitSize - 1;
        } else {
            touchPosition = (int) (touchSelectedX / widSpacing);
            if (touchSelectedX - touchPosition * widSpacing > widSpacing / 2 && touchPosition < unitSize - 1) {
                touchPosition++;
            }
        }
        // The index is clamped to the last value; with an empty dataList it becomes -1, and the
        // selection line, the bars and the callback are all skipped.
        if (touchPosition >= dataList.size()) {
            touchPosition = dataList.size() - 1;
        }
        if (touchPosition >= 0) {
            paintCommon.setColor(colorGreen);
            // The selection line goes through the centre of the slot: chartLeft + (index + 0.5) ×
            // widSpacing1.
            crossX = chartLeft + touchPosition * widSpacing1 + widSpacing1 / 2;
            canvas.drawLine(crossX, 0, crossX, chartHeight, paintCommon);

            drawChart(canvas, unit);
            if (listener != null) {
                // Runs on every redraw. The reported time is timestamp plus touchPosition labels
                // of unitTime each.
                listener.onSelect(touchPosition, timestamp + touchPosition * unitTime, dataList.get(touchPosition));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The static MyScrollview.touching flag is true while a gesture is in progress and false
        // once it ends or is cancelled.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                MyScrollview.touching = false;
                break;
            default:
                MyScrollview.touching = true;
        }
        // At most one event per 200 ms moves the selection and redraws; returning true consumes
        // the whole gesture so that later move events keep arriving.
        if (System.currentTimeMillis() - touchTime >= 200) {
            touchX = event.getX();
            invalidate();
            touchTime = System.currentTimeMillis();
        }
        return true;
    }

    public void setOnSelectListener(LineChartHisListener listener) {
        this.listener = listener;
    }

    /**
     * Type 1 is by day, 2 by week and 3 by month; any other type leaves listUnit empty. time is
     * the base instant for the reported times.
     */
    public void setUnitType(int type, long time) {
        this.timestamp = time;
        // Step per label: an hour for the day view, a day for the week and month views.
        unitTime = type == 1 ? 3600 * 1000L : 3600 * 24 * 1000L;
        listUnit.clear();
        // 1：按日，2：按周，3：按月
        switch (type) {
            case 1:
                listUnit.addAll(listUnitDay);
                // Hours count from the start of the day.
                this.timestamp = DateUtil.parseDate(DateUtil.formatDate(time)).getTime();
                break;
            case 2:
                listUnit.addAll(listUnitWeek);
                break;
            case 3:
                listUnit.addAll(listUnitMon);
                // Setting day 1 and then rolling back one day wraps within the same month to its
                // last day, which gives the month's length. For a 28-day February, extraLabels is
                // 3, so 29日, 30日 and 31日 are removed.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.roll(Calendar.DAY_OF_MONTH, -1);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int extraLabels = 31 - day;
                for (int i = extraLabels; i > 0; i--) {
                    listUnit.remove(listUnit.size() - 1);
                }
                break;
            default:
                break;
        }
        // dataList is cleared in place, which also empties a list handed in through
        // initData(List). It is then refilled with one zero per label so the bars and the
        // selection match the new labels.
        dataList.clear();
        for (int i = 0; i < listUnit.size(); i++) {
            dataList.add(0);
        }
        invalidate();
    }

}
