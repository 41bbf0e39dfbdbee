/*
 * Inflates item_menu into itself, then fills the icon and title from set_icon and set_title, two
 * resource attributes in the app's own namespace. An attribute that is left out keeps whatever the
 * layout itself shows.
 */
package com.ralnetro.gehuohezi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetro.gehuohezi.R;

/**
 * 左侧菜单的一项：图标和标题
 */
public class ViewItemMenu extends LinearLayout {
    private static final String ATTRS = "http://schemas.android.com/apk/res-auto";

    public ViewItemMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.item_menu, this);
        // attrs must be non-null, so this view can only be built from XML. 0 is the lookup's
        // default, so it means the attribute is absent.
        int iconId = attrs.getAttributeResourceValue(ATTRS, "set_icon", 0);
        int titleId = attrs.getAttributeResourceValue(ATTRS, "set_title", 0);
        if (iconId != 0) ((ImageView) findViewById(R.id.iv_item_menu_icon)).setImageResource(iconId);
        if (titleId != 0) ((TextView) findViewById(R.id.tv_item_menu_title)).setText(titleId);
    }
}
