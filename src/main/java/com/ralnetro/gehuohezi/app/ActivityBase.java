/*
 * Gives every screen a title bar with a back button, a loading dialog built on first use, a
 * main-thread handler for one kind of delayed callback, and a static list of live screens for
 * closing many at once. onDestroy undoes, in reverse order, what onCreate set up.
 */
package com.ralnetro.gehuohezi.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnetro.commonres.app.ActivityCommonBase;
import com.ralnetro.gehuohezi.R;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The app's screens: the layout from getResourcesId, then preInit, binding, init and initData.
 * Each screen is on the EventBus and in activityList while it lives.
 */
public abstract class ActivityBase extends ActivityCommonBase implements View.OnClickListener {

    /**
     * Static and shared by all screens, it holds a strong reference to each screen from onCreate
     * until onDestroy.
     */
    public static final ArrayList<Activity> activityList = new ArrayList<>();

    private static final int MSG_COMMON_DELAY = 1;

    /**
     * Bound to the main looper, so onHandlerCommonDelay runs on the UI thread. Every message it
     * gets leads to that one callback, whatever the message's what value.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onHandlerCommonDelay();
        }
    };

    private ProgressDialog loadingDialog;

    protected abstract int getResourcesId();

    /**
     * Runs before setContentView, so a subclass can do work here that has to come ahead of the
     * layout being set.
     */
    protected void preInit() {
    }

    protected abstract void init();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preInit();
        setContentView(getResourcesId());
        // Binding must follow setContentView, since the annotated views are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        activityList.add(this);
        EventBus.getDefault().register(this);
        init();
        initData();
    }

    @Override
    protected void onDestroy() {
        closeLoadingDialog();
        // Pending delayed messages are dropped so that onHandlerCommonDelay cannot fire after the
        // screen is destroyed.
        removeHandler();
        EventBus.getDefault().unregister(this);
        activityList.remove(this);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /** Shows the title bar's back button, which closes the screen. */
    public void showBackLayout() {
        View back = findViewById(R.id.btn_title_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setAppTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setAppTitle(int resId) {
        setAppTitle(getString(resId));
    }

    public void showLoadingDialog() {
        // Showing a dialog on a finishing screen is skipped; the dialog is built once and reused
        // on later calls.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.text_loading));
        }
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** onHandlerCommonDelay runs after delay ms, unless removeHandler comes first. */
    public void sendCommonHandlerDelay(long delay) {
        // Each call queues its own message, so two calls made before the delays end give two
        // callbacks.
        handler.sendEmptyMessageDelayed(MSG_COMMON_DELAY, delay);
    }

    public void removeHandler() {
        handler.removeMessages(MSG_COMMON_DELAY);
    }

    protected void onHandlerCommonDelay() {
    }

    public static void finishAllActivity() {
        // Iterates over a copy so that screens leaving activityList while the loop runs do not
        // disturb it.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }

    public static void finishAllActivityExceptThis(Activity current) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity != current) activity.finish();
        }
    }

    /** Colours the status bar. */
    public void initSystemBar(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
    }

    @Override
    public void onClick(View v) {
    }
}
