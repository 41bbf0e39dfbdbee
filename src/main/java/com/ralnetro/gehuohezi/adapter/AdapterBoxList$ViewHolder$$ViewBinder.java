/*
 * Binds the eight box-list row views into the holder's fields by id, and findRequiredView fails if
 * any of them is missing from the row. The image, name, online and location views are cast to
 * their field types. The arrow, the bind button and the two layouts are stored as plain views.
 * unbind nulls every field so the holder stops referencing the row's views.
 */
package com.ralnetro.gehuohezi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnetro.gehuohezi.R;

public class AdapterBoxList$ViewHolder$$ViewBinder<T extends AdapterBoxList.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_box_online, "field 'ivOnline'");
    target.ivOnline = finder.castView(view, R.id.iv_item_box_online, "field 'ivOnline'");
    view = finder.findRequiredView(source, R.id.iv_item_arrow, "field 'ivArrow'");
    // No cast is needed because ivArrow is declared as View, and the same holds for btnBind and
    // both layouts.
    target.ivArrow = view;
    view = finder.findRequiredView(source, R.id.tv_item_box_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_item_box_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_item_box_online, "field 'tvOnline'");
    target.tvOnline = finder.castView(view, R.id.tv_item_box_online, "field 'tvOnline'");
    view = finder.findRequiredView(source, R.id.tv_item_box_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_item_box_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.btn_item_binding, "field 'btnBind'");
    target.btnBind = view;
    view = finder.findRequiredView(source, R.id.layout_item_box_binded, "field 'layoutBinded'");
    target.layoutBinded = view;
    view = finder.findRequiredView(source, R.id.layout_item_box_location, "field 'layoutLocation'");
    target.layoutLocation = view;
  }

  @Override
  public void unbind(T target) {
    target.ivOnline = null;
    target.ivArrow = null;
    target.tvName = null;
    target.tvOnline = null;
    target.tvLocation = null;
    target.btnBind = null;
    target.layoutBinded = null;
    target.layoutLocation = null;
  }
}
