/*
 * Looks up the required recycler_view view in the given source and casts it into the activity's
 * recyclerView field. unbind clears that field again so the activity no longer holds the view.
 */
package com.ralnetro.gehuohezi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnetro.gehuohezi.R;

public class ActivityMemberList$$ViewBinder<T extends ActivityMemberList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
