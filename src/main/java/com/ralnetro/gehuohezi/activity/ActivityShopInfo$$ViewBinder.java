/*
 * Connects the shop-detail layout to ActivityShopInfo. The unbind button and the five text labels
 * are cast to TextView through castView, while the QR divider and QR button stay plain Views. The
 * unbind and QR buttons get debounced listeners that call onClickUnbind and onClickQrCode. unbind
 * nulls all eight fields but leaves the listeners attached.
 */
package com.ralnetro.gehuohezi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnetro.gehuohezi.R;

public class ActivityShopInfo$$ViewBinder<T extends ActivityShopInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view is both stored as a field and given a click listener, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_shop_info_unbind, "field 'btnUnbind' and method 'onClickUnbind'");
    // castView throws if the view found under this id is not a TextView.
    target.btnUnbind = finder.castView(view, R.id.btn_shop_info_unbind, "field 'btnUnbind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickUnbind(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_info_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_shop_info_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_shop_info_brand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tv_shop_info_brand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.tv_shop_info_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_shop_info_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_shop_info_shop, "field 'tvShop'");
    target.tvShop = finder.castView(view, R.id.tv_shop_info_shop, "field 'tvShop'");
    view = finder.findRequiredView(source, R.id.tv_shop_info_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_shop_info_address, "field 'tvAddress'");
    // Plain View fields need no cast, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.line_shop_info_qrcode, "field 'lineQrCode'");
    target.lineQrCode = view;
    view = finder.findRequiredView(source, R.id.btn_shop_info_qrcode, "field 'btnQrCode' and method 'onClickQrCode'");
    target.btnQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickQrCode(v);
      }
    });
  }

  /**
   * Every field bound above is released, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnUnbind = null;
    target.tvArea = null;
    target.tvBrand = null;
    target.tvPhone = null;
    target.tvShop = null;
    target.tvAddress = null;
    target.lineQrCode = null;
    target.btnQrCode = null;
  }
}
