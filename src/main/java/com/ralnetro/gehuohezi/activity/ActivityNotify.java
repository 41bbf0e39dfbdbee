/*
 * Notification center listing stored notices, newest first by timestamp. refresh runs from
 * initData and on each NOTIFY_NOTIFY_CENTER_UI event. Each run marks unread as false and rebuilds
 * the whole adapter.
 */
package com.ralnetro.gehuohezi.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.NotifyInfoDao;
import com.ralnetro.gehuohezi.db.model.NotifyInfo;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtil;
import unnamed.PrefsManager;

/**
 * 通知中心，最新的在前
 */
public class ActivityNotify extends ActivityBase {

    @Override
    protected int getResourcesId() {
        return R.layout.activity_text_list;
    }

    @Override
    protected void init() {
        showBackLayout();
    }

    @Override
    protected void initData() {
        setAppTitle(R.string.title_notify);
        refresh(null);
    }

    /**
     * The NotifyInfo argument is not read, so initData can pass null.
     */
    @Subscriber(tag = "NOTIFY_NOTIFY_CENTER_UI")
    void refresh(NotifyInfo notifyInfo) {
        PrefsManager.setUnread(false);
        List<String> texts = new ArrayList<>();
        for (NotifyInfo info : DBHelperGehuo.getNotifyInfoDao().queryBuilder()
                .orderDesc(NotifyInfoDao.Properties.Timestamp).list()) {
            // Type 1 shows a fixed string in place of the stored description.
            String text = info.getType() == 1 ? getString(R.string.notice_other_login_text) : info.getDes();
            // Each row is the time as yyyy-MM-dd HH:mm, a line break, then the text.
            texts.add(DateUtil.formatDate(info.getTimestamp(), "yyyy-MM-dd HH:mm") + "\n" + text);
        }
        ((ListView) findViewById(R.id.list_view)).setAdapter(new ArrayAdapter<>(this, R.layout.item_text, texts));
    }
}
