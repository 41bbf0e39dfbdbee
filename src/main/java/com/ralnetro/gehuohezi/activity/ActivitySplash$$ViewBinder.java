/*
 * Binds the splash screen's required view_splash view into splashBg as a LinearLayout, and unbind
 * clears that field again.
 */
package com.ralnetro.gehuohezi.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralnetro.gehuohezi.R;

public class ActivitySplash$$ViewBinder<T extends ActivitySplash> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_splash, "field 'splashBg'");
    target.splashBg = finder.castView(view, R.id.view_splash, "field 'splashBg'");
  }

  @Override public void unbind(T target) {
    target.splashBg = null;
  }
}
