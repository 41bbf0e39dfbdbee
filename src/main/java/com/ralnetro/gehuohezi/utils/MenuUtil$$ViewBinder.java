/*
 * Finds each view of the left-hand drawer menu in the bound source, stores it in the matching
 * MenuUtil field, and attaches click listeners that forward taps to MenuUtil's handler methods.
 * bind has to run before any MenuUtil setter or handler touches these fields, because they stay
 * null until then. unbind later clears the stored references.
 */
package com.ralnetro.gehuohezi.utils;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnetro.gehuohezi.R;

public class MenuUtil$$ViewBinder<T extends MenuUtil> implements ButterKnife.ViewBinder<T> {
  /**
   * The same local view is reused for every lookup. For each item, the lookup and field assignment
   * come before the listener is attached, so the stored field and the clickable view are the same
   * object.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source hierarchy, and the quoted
    // description goes into the error. So the inflated layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.tv_menu_box_num, "field 'tvBoxNum'");
    // castView converts the found view to the field's declared type, here a TextView, and fails
    // with the same description if the view is some other class.
    target.tvBoxNum = finder.castView(view, R.id.tv_menu_box_num, "field 'tvBoxNum'");
    view = finder.findRequiredView(source, R.id.tv_menu_shop, "field 'tvShop'");
    target.tvShop = finder.castView(view, R.id.tv_menu_shop, "field 'tvShop'");
    // The description names both the field and the handler method, so an error for this id points
    // at both uses.
    view = finder.findRequiredView(source, R.id.item_menu_switch_shop, "field 'itemSwitchShop' and method 'gotoSwitchShop'");
    target.itemSwitchShop = finder.castView(view, R.id.item_menu_switch_shop, "field 'itemSwitchShop'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap runs gotoSwitchShop once. The listener reaches the handler through the captured final
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoSwitchShop(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_menu_add_shop, "field 'itemAddShop' and method 'gotoAddShop'");
    target.itemAddShop = finder.castView(view, R.id.item_menu_add_shop, "field 'itemAddShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoAddShop(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_menu_data_history, "field 'itemDataHistory' and method 'gotoDataHis'");
    target.itemDataHistory = finder.castView(view, R.id.item_menu_data_history, "field 'itemDataHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoDataHis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_menu_data_big, "field 'itemDataBig' and method 'gotoDataBig'");
    target.itemDataBig = finder.castView(view, R.id.item_menu_data_big, "field 'itemDataBig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoDataBig(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_menu_box_manager, "field 'itemBoxManager' and method 'gotoBoxManager'");
    target.itemBoxManager = finder.castView(view, R.id.item_menu_box_manager, "field 'itemBoxManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoBoxManager(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_menu_member_manager, "field 'itemMemberManager' and method 'gotoMemberManager'");
    target.itemMemberManager = finder.castView(view, R.id.item_menu_member_manager, "field 'itemMemberManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoMemberManager(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_menu_switch_account, "field 'itemSwitchAccount' and method 'goToListAccount'");
    target.itemSwitchAccount = finder.castView(view, R.id.item_menu_switch_account, "field 'itemSwitchAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // goToListAccount takes no parameter, so the clicked view p0 is not passed on; goToSetting
        // and goToFeedback below behave the same way.
        target.goToListAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.view_menu_unread, "field 'viewUnread'");
    // viewUnread, layoutAdmin and layoutOwner are declared as plain View, so the found view is
    // assigned without castView.
    target.viewUnread = view;
    view = finder.findRequiredView(source, R.id.layout_menu_admin, "field 'layoutAdmin'");
    target.layoutAdmin = view;
    view = finder.findRequiredView(source, R.id.layout_menu_owner, "field 'layoutOwner'");
    target.layoutOwner = view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    // These five buttons are bound only to methods: no field keeps the view, which is why unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_menu_qr_code, "method 'shareShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareShop(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_menu_notify, "method 'gotoNotify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoNotify(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_menu_shop_detail, "method 'gotoShopDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoShopDetail(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_menu_setting, "method 'goToSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_menu_feedback, "method 'goToFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToFeedback();
      }
    });
  }

  /**
   * unbind nulls exactly the thirteen fields assigned in bind and leaves the click listeners on
   * the views. After this, only setUnreadGone and setUnreadVis, which check for null, can be
   * called on MenuUtil without a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvBoxNum = null;
    target.tvShop = null;
    target.itemSwitchShop = null;
    target.itemAddShop = null;
    target.itemDataHistory = null;
    target.itemDataBig = null;
    target.itemBoxManager = null;
    target.itemMemberManager = null;
    target.itemSwitchAccount = null;
    target.viewUnread = null;
    target.layoutAdmin = null;
    target.layoutOwner = null;
    target.drawerLayout = null;
  }
}
