/*
 * Shows a web page in a WebView, taking its title, address and extra request headers from the
 * starting Intent.
 */
package com.ralnetro.gehuohezi.activity;

import android.webkit.WebView;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;

import java.util.Map;

/**
 * 网页：带请求头加载 url
 */
public class ActivityWebHelp extends ActivityBase {

    @Override
    protected int getResourcesId() {
        return R.layout.activity_web_help;
    }

    @Override
    protected void init() {
        showBackLayout();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        setAppTitle(getIntent().getStringExtra("title"));
        // The headers extra is cast unchecked, so a sender must put a Serializable map of String
        // to String under this key.
        Map<String, String> headers = (Map<String, String>) getIntent().getSerializableExtra("headers");
        ((WebView) findViewById(R.id.web_help)).loadUrl(getIntent().getStringExtra("url"), headers);
    }
}
