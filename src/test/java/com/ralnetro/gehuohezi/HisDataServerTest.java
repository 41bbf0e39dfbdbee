/*
 * Robolectric tests of the history screen against the backend loaded with the example data. Before
 * each test, ActivityHome runs until it stores shop s1, and only then is the history screen built.
 * The expected visit counts are recomputed with the same per-day formula the data follows. The
 * tests check the day total, the last weekly column along with its weather and people labels, and
 * month paging back to the creation month.
 */
package com.ralnetro.gehuohezi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralnetro.gehuohezi.activity.ActivityHisData;
import com.ralnetro.gehuohezi.activity.ActivityHome;
import com.ralnetro.gehuohezi.ui.chartview.ChartLineHisView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.DateUtil;
import unnamed.PrefsManager;

public class HisDataServerTest extends ServerTestBase {
    /**
     * One day in milliseconds.
     */
    private static final long DAY = 86400000L;
    private ActivityHisData screen;

    @Before
    public void openHistory() throws Exception {
        Robolectric.buildActivity(ActivityHome.class).setup();
        waitFor(() -> "s1".equals(PrefsManager.getShopId()));
        screen = Robolectric.buildActivity(ActivityHisData.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Visits per day in the example data: three hours, counts cycling with the day. */
    private static int visitsDaysAgo(long daysAgo) {
        // For example, daysAgo 1 gives 3+1 + 2+1 + 1+1 = 9, and daysAgo 4 gives 3+0 + 2+1 + 1+4 =
        // 11.
        return 3 + (int) (daysAgo % 4) + 2 + (int) (daysAgo % 3) + 1 + (int) (daysAgo % 5);
    }

    /**
     * Waits until the chart form is visible. It then checks that the total label equals the sum of
     * the chart's values followed by the unit suffix, and returns that sum.
     */
    private int shownTotal(ChartLineHisView chart) throws Exception {
        waitFor(() -> screen.findViewById(R.id.view_his_form).getVisibility() == View.VISIBLE);
        int sum = 0;
        for (int count : chart.dataList) sum += count;
        assertEquals(sum + "人", text(R.id.tv_his_total_people));
        return sum;
    }

    @Test
    public void dayTotalComesFromTheStoredVisits() throws Exception {
        // The opening day view is expected to total yesterday's visits, which is daysAgo 1.
        waitFor(() -> (visitsDaysAgo(1) + "人").equals(text(R.id.tv_his_total_people)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_data_category).getVisibility());
    }

    @Test
    public void weekBarsAndTheSelectedDaysWeather() throws Exception {
        screen.findViewById(R.id.radio_his_week).performClick();
        ChartLineHisView chart = screen.findViewById(R.id.chart_line_his);
        shownTotal(chart);
        // Column 6 is the day before the week start. If now is two days and ten hours past that
        // start, the division gives 2 and daysAgo is 3.
        long daysAgo = 1 + (System.currentTimeMillis() - DateUtil.getWeekStart(System.currentTimeMillis()).getTimeInMillis()) / DAY;
        assertEquals(visitsDaysAgo(daysAgo), (int) chart.dataList.get(6));
        // x 5000 lies past the chart's right edge, and the assertions expect the last column to be
        // chosen. The selection is only read after a draw.
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5000, 10, 0));
        chart.draw(new Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)));
        // The weather string is chosen by daysAgo % 3, so daysAgo 3 picks the first entry.
        String report = new String[]{"晴", "多云", "小雨"}[(int) (daysAgo % 3)];
        waitFor(() -> report.equals(text(R.id.tv_his_weather)));
        assertEquals(String.valueOf(visitsDaysAgo(daysAgo)), text(R.id.tv_his_select_people));
    }

    @Test
    public void monthBarsPageBackToTheCreationMonth() throws Exception {
        screen.findViewById(R.id.radio_his_month).performClick();
        ChartLineHisView chart = screen.findViewById(R.id.chart_line_his);
        shownTotal(chart);
        String createMonth = DateUtil.formatMonth(PrefsManager.getCreate());
        // Clicks left up to three times until the date label shows the creation month, idling the
        // looper before each click so the previous click does not block it. Each page is waited on
        // and its total checked.
        for (int i = 0; i < 3 && !createMonth.equals(text(R.id.tv_his_date)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(R.id.btn_his_left).performClick();
            shownTotal(chart);
        }
        assertEquals(createMonth, text(R.id.tv_his_date));
        shadowOf(Looper.getMainLooper()).idle();
        // One more step back, past the creation month, only shows the expected toast.
        screen.findViewById(R.id.btn_his_left).performClick();
        assertEquals("没有更多历史数据", ShadowToast.getTextOfLatestToast());
    }
}
