/*
 * Binds the history-data screen's views. bind looks up each required view in source by its
 * resource id, casts it to the field's type and stores it in the matching field of target. It then
 * attaches click listeners to the left and right arrow buttons that forward to onClickLeft and
 * onClickRight. unbind undoes only the field assignments, so bind must run before the activity
 * touches these fields, and after unbind they are null again.
 */
package com.ralnetro.gehuohezi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.ui.chartview.ChartLineHisView;

public class ActivityHisData$$ViewBinder<T extends ActivityHisData> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted description in each lookup names the field or method being bound, so a view
     * missing from the layout raises an error that says which binding failed instead of leaving a
     * null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_data_category, "field 'layoutCategory'");
        target.layoutCategory = finder.<LinearLayout>castView(view, R.id.layout_data_category, "field 'layoutCategory'");
        view = finder.findRequiredView(source, R.id.radio_group_his, "field 'radioGroup'");
        target.radioGroup = finder.<RadioGroup>castView(view, R.id.radio_group_his, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.chart_line_his, "field 'chartLineView'");
        target.chartLineView = finder.<ChartLineHisView>castView(view, R.id.chart_line_his, "field 'chartLineView'");
        view = finder.findRequiredView(source, R.id.tv_his_select_unit, "field 'tvSelectUnit'");
        target.tvSelectUnit = finder.<TextView>castView(view, R.id.tv_his_select_unit, "field 'tvSelectUnit'");
        view = finder.findRequiredView(source, R.id.tv_his_select_people, "field 'tvSelectPeople'");
        target.tvSelectPeople = finder.<TextView>castView(view, R.id.tv_his_select_people, "field 'tvSelectPeople'");
        view = finder.findRequiredView(source, R.id.tv_his_total_people, "field 'tvTotalPeople'");
        target.tvTotalPeople = finder.<TextView>castView(view, R.id.tv_his_total_people, "field 'tvTotalPeople'");
        view = finder.findRequiredView(source, R.id.tv_his_weather, "field 'tvWeather'");
        target.tvWeather = finder.<TextView>castView(view, R.id.tv_his_weather, "field 'tvWeather'");
        view = finder.findRequiredView(source, R.id.tv_his_temp, "field 'tvTemp'");
        target.tvTemp = finder.<TextView>castView(view, R.id.tv_his_temp, "field 'tvTemp'");
        view = finder.findRequiredView(source, R.id.tv_his_date, "field 'tvDate'");
        target.tvDate = finder.<TextView>castView(view, R.id.tv_his_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.view_his_form, "field 'viewForm'");
        // viewForm is declared as a plain View, so it is stored without a cast.
        target.viewForm = view;
        view = finder.findRequiredView(source, R.id.btn_his_left, "method 'onClickLeft'");
        // DebouncingOnClickListener ignores a click that follows too closely on the previous one,
        // so a rapid double tap on an arrow is delivered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClickLeft(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_his_right, "method 'onClickRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClickRight(v);
            }
        });
    }

    /**
     * Nulls the ten bound fields so the views are no longer reachable through the activity; the
     * arrow buttons have no fields, and their listeners are left as bind set them.
     */
    @Override public void unbind(T target) {
        target.layoutCategory = null;
        target.radioGroup = null;
        target.chartLineView = null;
        target.tvSelectUnit = null;
        target.tvSelectPeople = null;
        target.tvTotalPeople = null;
        target.tvWeather = null;
        target.tvTemp = null;
        target.tvDate = null;
        target.viewForm = null;
    }
}
