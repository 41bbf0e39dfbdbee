/*
 * Builds one settings row by inflating item_setting into this LinearLayout and keeping its icon,
 * title, tips and arrow views. When created from XML, the set_icon, set_title, set_tips and
 * set_arrow attributes in the res-auto namespace decide what is shown. After that, the public
 * setters change the text, the icon and the arrow's visibility.
 */
package com.ralnetro.commonres.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetro.commonres.R;

public class SettingItemView extends LinearLayout
{
    private static final String ATTRS       = "http://schemas.android.com/apk/res-auto";
    private ImageView           iv_setting_icon;
    private TextView            tv_setting_title,
            tv_setting_tips;
    private ImageView           iv_setting_arrow;

    public SettingItemView(Context context)
    {
        super(context);
        init();
    }

    public SettingItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();

        // An unset resource attribute reads as 0 and is skipped, so the layout's own content
        // stays. set_arrow defaults to true, so the arrow is hidden only when the attribute is
        // explicitly false.
        int iconId = attrs.getAttributeResourceValue(ATTRS, "set_icon", 0);
        int titleId = attrs.getAttributeResourceValue(ATTRS, "set_title", 0);
        int tipsId = attrs.getAttributeResourceValue(ATTRS, "set_tips", 0);
        boolean isArrow = attrs.getAttributeBooleanValue(ATTRS, "set_arrow", true);

        if(iconId != 0)
        {
            setIv_icon(iconId);
        }
        else
        {
            // GONE rather than INVISIBLE, so a row without an icon leaves no empty space for it.
            iv_setting_icon.setVisibility(View.GONE);
        }

        if(titleId != 0)
        {
            setTv_title(titleId);
        }

        if(tipsId != 0)
        {
            setTv_setting_tips(tipsId);
        }
        if(!isArrow)
        {
            setIv_arrowGone();
        }
    }

    /**
     * Runs before any attribute is applied; every setter relies on the four fields assigned here.
     */
    private void init()
    {
        View.inflate(getContext(), R.layout.item_setting, this);

        iv_setting_icon = (ImageView) findViewById(R.id.iv_item_setting_icon);
        tv_setting_title = (TextView) findViewById(R.id.tv_item_setting_title);
        tv_setting_tips = (TextView) findViewById(R.id.tv_item_setting_tips);
        iv_setting_arrow = (ImageView) findViewById(R.id.iv_item_setting_arrow);
    }

    public ImageView getIv_setting_arrow()
    {
        return iv_setting_arrow;
    }

    public void setIv_arrowGone()
    {
        iv_setting_arrow.setVisibility(View.GONE);
    }

    public void setIv_arrowVis()
    {
        iv_setting_arrow.setVisibility(View.VISIBLE);
    }

    public void setIv_icon(int resId)
    {
        iv_setting_icon.setImageResource(resId);
    }

    /**
     * Both tips setters also force VISIBLE, so a tips view that was hidden shows again once text
     * is given.
     */
    public void setTv_setting_tips(int resId)
    {
        tv_setting_tips.setText(resId);
        tv_setting_tips.setVisibility(View.VISIBLE);
    }

    public void setTv_setting_tips(String s)
    {
        tv_setting_tips.setText(s);
        tv_setting_tips.setVisibility(View.VISIBLE);
    }

    public void setTv_title(int resId)
    {
        tv_setting_title.setText(resId);
    }

    public void setTv_title(String s)
    {
        tv_setting_title.setText(s);
    }
}
