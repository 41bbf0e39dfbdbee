/*
 * Connects the settings layout to ActivitySetting through ButterKnife's Finder. bind looks up each
 * required view by id, stores the logout button and the service-time row in the activity's fields,
 * and gives five item rows debounced click listeners that call the matching activity methods.
 * unbind clears only those two fields.
 */
package com.ralnetro.gehuohezi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnetro.gehuohezi.R;

public class ActivitySetting$$ViewBinder<T extends ActivitySetting> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout'");
    target.btnLogout = view;
    view = finder.findRequiredView(source, R.id.layout_setting_service_time, "field 'layoutService'");
    target.layoutService = view;
    view = finder.findRequiredView(source, R.id.item_setting_modify_pwd, "method 'modifyPwd'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the target screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.modifyPwd(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_setting_help, "method 'userHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.userHelp(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_setting_update, "method 'checkUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.checkUpdate(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_setting_service_time, "method 'serviceTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.serviceTime(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_setting_about, "method 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.about(v);
      }
    });
  }

  /**
   * Only the two stored fields are cleared here; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.btnLogout = null;
    target.layoutService = null;
  }
}
