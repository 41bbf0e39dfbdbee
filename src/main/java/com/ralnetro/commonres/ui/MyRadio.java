/*
 * Inflates the my_radio layout into this LinearLayout and keeps its image and text views. When
 * built from XML, it fills them from the set_icon and set_title attributes. The two setters change
 * either view later.
 */
package com.ralnetro.commonres.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetro.commonres.R;

public class MyRadio extends LinearLayout
{
    private static final String ATTRS = "http://schemas.android.com/apk/res-auto";

    private TextView textView;
    private ImageView imageView;

    /**
     * Built from code, nothing is applied, so both views show what the inflated layout defines
     * until a setter is called.
     */
    public MyRadio(Context context)
    {
        super(context);
        init();
    }

    public MyRadio(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();

        // Both ids are read from the app's res-auto namespace, and an attribute that is not set
        // reads as 0, which leaves the title empty.
        int iconId = attrs.getAttributeResourceValue(ATTRS, "set_icon", 0);
        int titleId = attrs.getAttributeResourceValue(ATTRS, "set_title", 0);

        setImageView(iconId);
        if (titleId != 0) setTextView(titleId);
    }

    private void init()
    {
        View.inflate(getContext(), R.layout.my_radio, this);
        imageView = (ImageView) findViewById(R.id.iv_radio);
        textView = (TextView) findViewById(R.id.tv_radio);
    }

    /**
     * Both constructors run init first, so imageView and textView are assigned before any setter
     * can be called.
     */
    public void setImageView(int resId)
    {
        imageView.setImageResource(resId);
    }

    public void setTextView(int resId)
    {
        textView.setText(resId);
    }

}
