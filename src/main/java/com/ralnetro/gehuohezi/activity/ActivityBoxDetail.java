/*
 * Shows one box passed in as the Serializable extra "box": MAC and version go through
 * CommonUtil.toDisplayText, hwid is shown as is, and the online flag picks between the online and
 * offline strings.
 */
package com.ralnetro.gehuohezi.activity;

import android.widget.TextView;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.model.BoxInfo;

import unnamed.CommonUtil;

/**
 * 盒子详情
 */
public class ActivityBoxDetail extends ActivityBase {

    @Override
    protected int getResourcesId() {
        return R.layout.activity_box_detail;
    }

    @Override
    protected void init() {
        showBackLayout();
    }

    @Override
    protected void initData() {
        setAppTitle(R.string.title_box_detail);
        // Requires the starting Intent to carry a BoxInfo under "box".
        BoxInfo box = (BoxInfo) getIntent().getSerializableExtra("box");
        ((TextView) findViewById(R.id.tv_box_detail_mac)).setText(CommonUtil.toDisplayText(box.getMac()));
        ((TextView) findViewById(R.id.tv_box_detail_hwid)).setText(box.getHwid());
        ((TextView) findViewById(R.id.tv_box_detail_online)).setText(box.getOnline() ? R.string.text_online : R.string.text_offline);
        ((TextView) findViewById(R.id.tv_box_detail_version)).setText(CommonUtil.toDisplayText(box.getVersion()));
    }
}
