/*
 * Long-running service kept in the foreground with an ongoing notification on Android O and later,
 * holding a partial wake lock so the CPU keeps running. StartOnIdleHandler starts it when its
 * queue goes idle. Each start command restarts a main-thread message loop in KeepAliveHandler that
 * reposts itself every three seconds. onDestroy releases the wake lock and clears that loop. The
 * notification comes from NotificationFactory and is shown on the channel Setting, which
 * createNotificationChannel registers.
 */
package com.lorvefen.sm.apo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import notification.NotificationFactory;

public class StayService extends Service {
    public static final int DEFAULT_ID = 0;
    public NotificationChannel notificationChannel;
    public PowerManager.WakeLock wakeLock;
    /**
     * The handler is bound to the main looper, so its messages run on the UI thread no matter
     * which thread created the service.
     */
    public final KeepAliveHandler keepAliveHandler = new KeepAliveHandler(Looper.getMainLooper());

    /**
     * Idle callback that starts this service the first time the queue it is added to has no
     * pending work.
     */
    public static final class StartOnIdleHandler implements MessageQueue.IdleHandler {
        public final long startTime;
        public final Context appContext;

        public StartOnIdleHandler(Context appContext, long startTime) {
            this.startTime = startTime;
            this.appContext = appContext;
        }

        @Override
        public final boolean queueIdle() {
            long cur = System.currentTimeMillis();
            // Logs the seconds between startTime and now; for example, a startTime 2500 ms earlier
            // logs 2.5s.
            Log.v("StayService", "start StayService after idle time :" + ((cur - this.startTime) / 1000.0f) + "s");
            try {
                Intent stayService = new Intent(this.appContext, StayService.class);
                Context context = this.appContext;
                // From O on, the start goes through startForegroundService, and the service must
                // then call startForeground, which onCreate and onStartCommand both do.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, stayService);
                } else {
                    context.startService(stayService);
                }
            } catch (Exception e) {
                // Any exception from starting the service is printed and dropped, so the idle
                // callback itself never throws.
                e.printStackTrace();
            }
            // Returning false removes this idle handler after one run, so each registration starts
            // the service at most once.
            return false;
        }
    }

    /**
     * The channel object is built once and cached. It is registered only when no channel with id
     * "Setting" exists, so repeat calls do nothing.
     */
    public final void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.notificationChannel == null) {
                // The channel uses IMPORTANCE_HIGH with lights, vibration, badge and sound turned
                // off. VISIBILITY_SECRET hides it on the lock screen, and setBypassDnd asks for it
                // to show during Do Not Disturb.
                this.notificationChannel = new NotificationChannel("Setting", "OverseaNotificationChannel", NotificationManager.IMPORTANCE_HIGH);
                this.notificationChannel.enableLights(false);
                this.notificationChannel.enableVibration(false);
                this.notificationChannel.setShowBadge(false);
                this.notificationChannel.setSound(null, null);
                this.notificationChannel.setBypassDnd(true);
                this.notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            }
            if (notificationManager != null && notificationManager.getNotificationChannel("Setting") == null) {
                notificationManager.createNotificationChannel(this.notificationChannel);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            Notification notification = NotificationFactory.create(this);
            // 4130 is the notification id. Every startForeground call uses the same id, so later
            // calls replace this notification instead of adding another.
            startForeground(4130, notification);
        }
        // The wake lock has no timeout and is released only in onDestroy.
        this.wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "StayService");
        this.wakeLock.acquire();
        // The timing covers the channel call and, on O and later, the second startForeground; it
        // does not include the wake lock acquire above.
        long t = System.currentTimeMillis();
        createNotificationChannel();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(4130, NotificationFactory.create(this));
        }
        Log.e("Max", "createChannel cost: " + ((System.currentTimeMillis() - t) / 1000.0f) + "s");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PowerManager.WakeLock wakeLock = this.wakeLock;
        // The isHeld check avoids releasing a lock that is not held, which would throw.
        if (wakeLock != null && wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        // Passing null clears every pending message and callback, which ends the three-second
        // repost loop.
        this.keepAliveHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = NotificationFactory.create(this);
            // This is repeated here because each startForegroundService call needs its own
            // startForeground, while onCreate runs only for the first start.
            startForeground(4130, notification);
        }
        // Removing first keeps at most one message 101 pending. A delay of 0 runs it on the next
        // turn of the main loop.
        this.keepAliveHandler.removeMessages(101);
        this.keepAliveHandler.sendEmptyMessageDelayed(101, 0L);
        // The system does not recreate the service on its own after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    // Re-posts its own message every 3 seconds while the service runs
    public final class KeepAliveHandler extends Handler {
        public KeepAliveHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Clearing everything before reposting keeps exactly one message pending, so repeated
            // start commands do not stack up into parallel loops. Other message codes pass through
            // unchanged.
            if (msg.what == 101) {
                StayService.this.keepAliveHandler.removeCallbacksAndMessages(null);
                StayService.this.keepAliveHandler.sendEmptyMessageDelayed(101, 3000L);
            }
            super.handleMessage(msg);
        }
    }
}
