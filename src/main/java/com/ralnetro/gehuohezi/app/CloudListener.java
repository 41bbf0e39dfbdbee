/*
 * Reacts to callbacks from the cloud SDK listener. When the account logs in elsewhere, it shows a
 * toast, stores a type-1 notice in the local notification table and posts it to the notify-center
 * UI. It then marks the user logged out, sends the first tracked activity to login and shows a
 * system notification. Server payloads are decoded to text, checked for an action field and routed
 * to EventBus tags for box offline or box unbind, with the raw JSON string as the event. The
 * device-side callbacks do nothing.
 */
package com.ralnetro.gehuohezi.app;

import android.text.TextUtils;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.NotifyInfo;
import com.ralnetro.geliansdk.listener.GlListener;
import com.ralnetro.library.model.GlDevice;
import com.ralnetro.library.model.GlFileInfo;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.JsonUtil;
import unnamed.PrefsManager;
import unnamed.QrScanUtils;
import unnamed.ToastUtil;
import unnamed.NotificationUtil;

public class CloudListener extends GlListener {

    @Override
    public void otherLoginNotice(){
        ToastUtil.show(R.string.notice_other_login_text);

        // 添加到通知中心
        NotifyInfo notify = new NotifyInfo();
        notify.setType(1);
        notify.setTimestamp(System.currentTimeMillis());
        DBHelperGehuo.getNotifyInfoDao().insert(notify);
        EventBus.getDefault().post(notify, "NOTIFY_NOTIFY_CENTER_UI");


        PrefsManager.setLogin(false);
        // With no tracked activity nothing opens the login screen, but the login flag is still
        // cleared and the notification still shows.
        if(!ActivityBase.activityList.isEmpty()){
            QrScanUtils.startLogin(ActivityBase.activityList.get(0));
        }
        NotificationUtil.getInstance().showNotification(1, "帐号下线通知", "您的帐号已在其他地方登录。");
    }

    @Override
    public void deviceListChange(List<GlDevice> deviceList){
    }

    @Override
    public void receivePayloadFromServer(byte[] payload) {
        // Decodes with the platform default charset.
        String str = new String(payload);
        // This is only a text check: a payload that contains "action" anywhere but has no such key
        // passes, JsonUtil then returns "", and no case matches.
        if(TextUtils.isEmpty(str)||!str.contains("action")){
            Logger.d("error payload = " + str);
            return;
        }
        String action = JsonUtil.getString(str, "action", "");
        // Any other action is dropped without logging.
        switch (action){
            case "push_offline_box":
                EventBus.getDefault().post(str, "NOTIFY_BOX_OFFLINE");
                break;
            case "push_unbind_box":
                EventBus.getDefault().post(str, "NOTIFY_BOX_UNBIND");
                break;
        }
    }

    @Override
    public void receivePayloadFromDevice(String deviceId, byte[] payload) {
    }

    @Override
    public void receiveFileFromDevice(String deviceId, GlFileInfo fileInfo) {
    }

    @Override
    public void receivedPermissionResponse(String deviceId, boolean accept) {
    }

    @Override
    public void receivedPermissionRequest(String deviceId, String droneMacAddress, String pilotMacAddress) {
    }
}
