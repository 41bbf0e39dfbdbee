/*
 * Base Activity whose onCommonResult hook is empty until a subclass overrides it.
 */
package com.ralnetro.commonres.app;

import android.app.Activity;
import android.content.Intent;

/**
 * 所有界面的基类：onCommonResult 收到需要刷新界面的结果。
 */
public class ActivityCommonBase extends Activity {

    public void onCommonResult(Intent intent) {
    }
}
