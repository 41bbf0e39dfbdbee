/*
 * Robolectric tests of the history screen with data already stored in the local database. Before
 * each test, shop s1 is saved with a creation time 90 days back. The tests check that a stored day
 * fills the total and the figure list. A stored week must place its flows in the chart by weekday.
 * Paging right from the opening view must stop. Touching the chart must report a column's index,
 * time and count through LineChartHisListener, with selection read after a draw.
 */
package com.ralnetro.gehuohezi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetro.commonres.ui.MyScrollview;
import com.ralnetro.commonres.ui.chartview.LineChartHisListener;
import com.ralnetro.gehuohezi.activity.ActivityHisData;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.DataShopHistorySum;
import com.ralnetro.gehuohezi.db.model.ShopInfo;
import com.ralnetro.gehuohezi.ui.chartview.ChartLineHisView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.DateUtil;
import unnamed.PrefsManager;

public class HisDataTest extends AppTestBase {
    private static final long DAY = 86400000L;
    /**
     * One category with two details at 60 and 40 percent. The day test expects one category view
     * with two rows, the first showing 60%, and expects the stored figure to be left unchanged.
     */
    private static final String FIGURE = "[{\"name\":\"性别\",\"details\":[{\"name\":\"男\",\"percent\":60},{\"name\":\"女\",\"percent\":40}]}]";

    @Before
    public void storedShop() {
        PrefsManager.setShopId("s1");
        // The creation time sets the oldest period that paging may reach.
        PrefsManager.setCreate(System.currentTimeMillis() - 90 * DAY);
        ShopInfo shop = new ShopInfo();
        shop.setShopid("s1");
        DBHelperGehuo.getShopInfoDao().insert(shop);
    }

    @Test
    public void storedDayIsShownWithoutFetching() throws Exception {
        // The id joins the shop id and yesterday's date with an underscore, the same key the later
        // load uses. The total is 12.
        DBHelperGehuo.getDataShopHistorySumDao().insert(new DataShopHistorySum("s1_" + DateUtil.getYesterday(), 12, "s1",
                FIGURE, DateUtil.getYesterday(), true, 1, null, false, false, null, null));
        final ActivityHisData screen = Robolectric.buildActivity(ActivityHisData.class).setup().get();
        waitFor(() -> "12人".equals(((TextView) screen.findViewById(R.id.tv_his_total_people)).getText().toString()));
        LinearLayout figures = screen.findViewById(R.id.layout_data_category);
        assertEquals(View.VISIBLE, figures.getVisibility());
        assertEquals("性别", ((TextView) figures.getChildAt(0).findViewById(R.id.tv_item_figure_name)).getText().toString());
        LinearLayout rows = figures.getChildAt(0).findViewById(R.id.layout_item_figure_details);
        assertEquals(2, rows.getChildCount());
        assertEquals("60%", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_home_data)).getText().toString());
        assertEquals(FIGURE, DBHelperGehuo.getDataShopHistorySumDao().load("s1_" + DateUtil.getYesterday()).getFigure());
    }

    @Test
    public void storedWeekFillsTheChartByWeekday() throws Exception {
        // monday is the start of last week, found by subtracting seven days from this week's
        // start. The two flows fall on its first day (5) and six days later (7). The expected list
        // [5,0,0,0,0,0,7] shows that each count goes to its day offset and that days with no entry
        // become 0.
        long monday = DateUtil.getWeekStart(System.currentTimeMillis()).getTimeInMillis() - 7 * DAY;
        String flows = "[{\"time\":" + monday + ",\"flowCount\":5},{\"time\":" + (monday + 6 * DAY) + ",\"flowCount\":7}]";
        String week = DateUtil.getLastWeek(System.currentTimeMillis());
        // The week row is keyed by getLastWeek, and the date label must show that key. Its empty
        // figure array leaves the category layout hidden.
        DBHelperGehuo.getDataShopHistorySumDao().insert(new DataShopHistorySum("s1_" + week, 12, "s1",
                "[]", DateUtil.formatDate(monday), true, 2, flows, true, false, null, null));
        final ActivityHisData screen = Robolectric.buildActivity(ActivityHisData.class).setup().get();
        screen.findViewById(R.id.radio_his_week).performClick();
        final View form = screen.findViewById(R.id.view_his_form);
        waitFor(() -> form.getVisibility() == View.VISIBLE);
        ChartLineHisView chart = screen.findViewById(R.id.chart_line_his);
        assertEquals(java.util.Arrays.asList(5, 0, 0, 0, 0, 0, 7), chart.dataList);
        assertEquals(week, ((TextView) screen.findViewById(R.id.tv_his_date)).getText().toString());
        assertEquals(View.GONE, ((View) screen.findViewById(R.id.layout_data_category)).getVisibility());
    }

    @Test
    public void pagingStopsAtYesterday() throws Exception {
        final ActivityHisData screen = Robolectric.buildActivity(ActivityHisData.class).setup().get();
        // The opening view is yesterday, so there is no later period and only the toast appears.
        screen.findViewById(R.id.btn_his_right).performClick();
        assertEquals("没有更多历史数据", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chartReportsTheTouchedColumn() {
        ActivityHisData screen = Robolectric.buildActivity(ActivityHisData.class).setup().get();
        // A standalone chart is used. Unit type 3 with start 0 makes column 3 report time 3 × DAY,
        // so columns step by a day from time 0. Column 3 holds 9.
        ChartLineHisView chart = new ChartLineHisView(screen);
        final long[] selected = new long[3];
        LineChartHisListener listener = (position, time, people) -> {
            selected[0] = position;
            selected[1] = time;
            selected[2] = people;
        };
        chart.setOnSelectListener(listener);
        chart.setUnitType(3, 0);
        chart.dataList.set(3, 9);
        float margin = screen.getResources().getDimension(R.dimen.margin_standard);
        // Columns are spread evenly between the two margins, so margin + 3 × spacing is the x of
        // column 3. For example, with a width of 320, a margin of 16 and 31 units, spacing is 9.6
        // and x is 44.8.
        float spacing = (screen.getResources().getDisplayMetrics().widthPixels - 2 * margin) / (chart.listUnit.size() - 1);
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, margin + 3 * spacing, 10, 0));
        // The static touching flag is set on ACTION_DOWN and cleared again on ACTION_UP.
        assertTrue(MyScrollview.touching);
        chart.draw(new Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)));
        assertEquals(3, selected[0]);
        assertEquals(3 * DAY, selected[1]);
        assertEquals(9, selected[2]);
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 10, 0));
        assertFalse(MyScrollview.touching);

        // The day view steps by the hour from the day's start. A new chart selects its middle
        // column, whatever the touch throttle let through above.
        chart = new ChartLineHisView(screen);
        chart.setOnSelectListener(listener);
        long yesterday = System.currentTimeMillis() - DAY;
        // Unit type 1 with a time from yesterday selects the hourly day view.
        chart.setUnitType(1, yesterday);
        chart.draw(new Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)));
        assertTrue(selected[0] > 0);
        // Formatting and parsing the date drops the time of day. Index 12, for example, must
        // report midnight plus 43,200,000 ms.
        assertEquals(DateUtil.parseDate(DateUtil.formatDate(yesterday)).getTime() + selected[0] * 3600000L, selected[1]);
    }
}
