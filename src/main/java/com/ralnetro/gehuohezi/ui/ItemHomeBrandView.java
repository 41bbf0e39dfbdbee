/*
 * Compound view that inflates item_home_brand into itself and shows a brand title, a percentage
 * text and an image whose shape can be tinted. When built from XML it reads set_name,
 * set_view_title and set_view_color from the View_App styleable and applies them right after
 * inflation. Code can later change the title, the percentage, the image or the tint through the
 * public setters, which work only on views found by init.
 */
package com.ralnetro.gehuohezi.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetro.gehuohezi.R;

public class ItemHomeBrandView extends LinearLayout {
    private TextView tvBrand, tvData;
    private ImageView imageView;
    private static final String ATTRS = "http://schemas.android.com/apk/res-auto";

    public ItemHomeBrandView(Context context) {
        super(context);
        init();
    }

    public ItemHomeBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run before the attributes are read, because setTitle and setColor write into
        // the child views that init looks up.
        init();

        if (attrs != null) {
            // The styleable is read with no default style, so only values given on the view's own
            // XML tag are found.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.View_App, 0, 0);
            String title = ta.getString(R.styleable.View_App_set_name);
            int color = ta.getColor(R.styleable.View_App_set_view_color, context.getResources().getColor(R.color.color_green_secondary));
            String titleString = ta.getString(R.styleable.View_App_set_view_title);
            // Recycling here is done once the strings and the color are already held in locals.
            ta.recycle();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            // set_view_title is applied after set_name, so when both are set, set_view_title wins.
            if (!TextUtils.isEmpty(titleString)) {
                setTitle(titleString);
            }
            // Always applied for XML inflation, falling back to color_green_secondary when
            // set_view_color is absent.
            setColor(color);
        }
    }

    private void init() {
        View.inflate(getContext(), R.layout.item_home_brand, this);
        imageView = (ImageView) findViewById(R.id.iv_item_home_brand);
        tvBrand = (TextView) findViewById(R.id.tv_item_home_brand);
        tvData = (TextView) findViewById(R.id.tv_item_home_data);
    }

    /**
     * Tints only when the image's drawable is a GradientDrawable, for example a shape resource;
     * any other drawable, or none, is left unchanged without error.
     */
    public void setColor(int color) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        }
    }

    /**
     * The percent sign is appended here, so callers pass the bare number text, for example "42"
     * shows as "42%".
     */
    public void setData(String value) {
        tvData.setText(value + "%");
    }

    /**
     * This swaps in a new drawable, so a tint from setColor made earlier is not carried over; call
     * setColor again afterwards if needed.
     */
    public void setImageView(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Takes a string resource id, not a raw text value.
     */
    public void setTitle(int res) {
        tvBrand.setText(res);
    }

    public void setTitle(String name) {
        tvBrand.setText(name);
    }
}
