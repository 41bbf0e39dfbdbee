/*
 * Shows the app version: init adds the back bar, and initData sets the title and formats AppInfo's
 * version code into the text_version string.
 */
package com.ralnetro.gehuohezi.activity;

import android.widget.TextView;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;

import unnamed.AppInfo;

/**
 * 关于：应用名称和版本
 */
public class ActivityAbout extends ActivityBase {

    @Override
    protected int getResourcesId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        showBackLayout();
    }

    @Override
    protected void initData() {
        setAppTitle(R.string.title_about);
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.text_version, AppInfo.getVersionCode()));
    }
}
