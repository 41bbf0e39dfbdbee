/*
 * Builds and shows a notification whose tap starts ActivitySplash with KEY_CLICK_NOTIFY set to
 * true. The id both keys the notification and serves as the PendingIntent request code.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.activity.ActivitySplash;

/**
 * Posts system notifications that open the app.
 */
public class NotificationUtil {
    private static final NotificationUtil INSTANCE = new NotificationUtil();
    private static final String CHANNEL = "gehuo";

    public static NotificationUtil getInstance() {
        return INSTANCE;
    }

    public void showNotification(int id, String title, String text) {
        Context context = AppContext.get();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 and later require a channel. Creating one that already exists only updates
            // its name, so repeating this on every call is allowed.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, ActivitySplash.class)
                .putExtra("KEY_CLICK_NOTIFY", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The per-id request code keeps separate PendingIntents apart. UPDATE_CURRENT refreshes
        // the extras of one with the same id, and IMMUTABLE is required from Android 12.
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pending)
                .setAutoCancel(true);
        // A later call with the same id replaces the notification already shown.
        manager.notify(id, builder.build());
    }
}
