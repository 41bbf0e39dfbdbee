package com.ralnetro.gehuohezi.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that the push SDK starts and keeps its connection in.
 */
public class RalnetroPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
