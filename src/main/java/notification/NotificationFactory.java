/*
 * Creates, but does not post, the ongoing notification for a running service; each call builds a
 * fresh Notification around the same tap intent.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.lorvefen.sm.R;
import com.lorvefen.sm.apo.NotificationDispatcherActivity;

/**
 * Builds StayService's foreground notification on the "Setting" channel. Tapping it opens
 * NotificationDispatcherActivity with action "com.notify.intent.send" and the
 * ALIVE_EXTRA_CLICK_ADSTYPE extra naming where the click came from.
 */
public class NotificationFactory {
    public static final String ACTION_SEND = "com.notify.intent.send";
    public static final String EXTRA_CLICK_ADSTYPE = "ALIVE_EXTRA_CLICK_ADSTYPE";

    public static Notification create(Service service) {
        Intent intent = new Intent(service, NotificationDispatcherActivity.class);
        intent.setAction(ACTION_SEND);
        intent.putExtra(EXTRA_CLICK_ADSTYPE, "notification");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
        // refresh its extras; FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // On Android 8 and later the notification shows only if a channel with the id "Setting"
        // exists; setOngoing stops the user from swiping it away.
        return new NotificationCompat.Builder(service, "Setting")
                .setSmallIcon(R.drawable.ic_stay_notification)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
    }
}
