/*
 * Turns visitor-profile counts from JSON into ModelFigure lists and draws them. Each handleBigData
 * call builds at most one figure from a JSON object of label-to-count pairs. setFigure renders a
 * list of figures into a LinearLayout as one inflated card per figure, each with a pie chart and
 * one labelled row per share. The shared COLORS table is read by index with wraparound.
 */
package com.ralnetro.gehuohezi.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.model.ModelFigure;
import com.ralnetro.gehuohezi.model.ModelFigureDetail;
import com.ralnetro.gehuohezi.ui.ItemHomeBrandView;
import com.ralnetro.gehuohezi.ui.chartview.ChartPieView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import unnamed.NumberFormatUtil;

/**
 * 客群画像：每项一个饼图，每部分一行，颜色与饼图一致
 */
public class FigureUtil {
    private static final FigureUtil INSTANCE = new FigureUtil();

    /**
     * Eight ARGB colors. getColor wraps any non-negative index, so index 9 gives the second color.
     */
    private static final int[] COLORS = {0xFF26A69A, 0xFF5C6BC0, 0xFFFFA726, 0xFF42A5F5, 0xFFEF5350,
            0xFFAB47BC, 0xFF9CCC65, 0xFF8D6E63};

    public static FigureUtil getInstance() {
        return INSTANCE;
    }

    public static int[] getColors() {
        return COLORS;
    }

    public static int getColor(int index) {
        return COLORS[index % COLORS.length];
    }

    public void setFigure(ArrayList<ModelFigure> figures, LinearLayout layout, Activity activity) {
        // Clears earlier cards first, so a second call with new data replaces the cards rather
        // than appending to them.
        layout.removeAllViews();
        for (ModelFigure figure : figures) {
            View view = View.inflate(activity, R.layout.item_figure, null);
            ((TextView) view.findViewById(R.id.tv_item_figure_name)).setText(figure.getName());
            ((ChartPieView) view.findViewById(R.id.chart_item_figure_pie)).setData(figure.getDetails());
            LinearLayout rows = (LinearLayout) view.findViewById(R.id.layout_item_figure_details);
            ArrayList<ModelFigureDetail> details = figure.getDetails();
            for (int i = 0; i < details.size(); i++) {
                ItemHomeBrandView row = new ItemHomeBrandView(activity);
                row.setTitle(details.get(i).getName());
                row.setData(NumberFormatUtil.format(details.get(i).getPercent()));
                // Rows are colored from the third table entry on: row 0 gets COLORS[2], and row 6
                // wraps to COLORS[0] because (6 + 2) % 8 is 0.
                row.setColor(getColor((i + 2) % COLORS.length));
                rows.addView(row);
            }
            layout.addView(view);
        }
    }

    public static void handleBigData(ArrayList<ModelFigure> list, JSONObject json, String name) {
        handleBigData(list, json, name, 0, name);
    }

    public static void handleBigData(ArrayList<ModelFigure> list, JSONObject json, String name, String key) {
        handleBigData(list, json, name, 0, key);
    }

    /**
     * Adds the figure named name from the counts under key (label to count), the largest max of
     * them (all where max is 0), as shares of their sum. No counts, no figure.
     */
    public static void handleBigData(ArrayList<ModelFigure> list, JSONObject json, String name, int max, String key) {
        JSONObject counts = json.optJSONObject(key);
        // A key that is missing, or whose value is not a JSON object, adds nothing to list.
        if (counts == null) return;
        ArrayList<String> labels = new ArrayList<>();
        Iterator<String> keys = counts.keys();
        while (keys.hasNext()) labels.add(keys.next());
        final JSONObject values = counts;
        // Orders labels by count, largest first. A value that can't be read as a number counts as
        // 0.
        Collections.sort(labels, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Double.compare(values.optDouble(b, 0), values.optDouble(a, 0));
            }
        });
        // Keeps only the max largest counts, so the shares below are of the kept counts alone.
        if (max > 0 && labels.size() > max) labels.subList(max, labels.size()).clear();
        double total = 0;
        for (String label : labels) total += counts.optDouble(label, 0);
        // Nothing is added when the kept counts sum to zero or less, which also avoids dividing by
        // zero.
        if (total <= 0) return;
        ArrayList<ModelFigureDetail> details = new ArrayList<>();
        for (String label : labels) {
            // Percent rounded to one decimal. For counts 1 and 2, 1000/3 = 333.3 rounds to 333,
            // giving 33.3, and 666.7 rounds to 667, giving 66.7. The shares need not sum to
            // exactly 100.
            details.add(new ModelFigureDetail(label, Math.round(counts.optDouble(label, 0) * 1000 / total) / 10.0));
        }
        list.add(new ModelFigure(name, details));
    }
}
