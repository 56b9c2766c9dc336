/*
 * Robolectric tests for keeping the app alive: an idle handler that starts StayService, the
 * service's foreground notification, wake lock and repeating handler message, and the activity the
 * notification opens. The first test drives the service through create, two start commands and
 * destroy with a ServiceController, stepping the main looper to watch message 101 being posted
 * again. The second reads the notification's PendingIntent and launches
 * NotificationDispatcherActivity with it while the device reports non-interactive. It then checks
 * the wake lock and keyguard effects, and repeats the launch with an intent that has no action.
 */
package com.lorvefen.sm.apo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;

/** The idle start of StayService, its foreground notification, and the dispatcher the notification opens. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    /**
     * One application gives both tests their system services and the queue of started services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void idleStartRunsForegroundServiceUntilDestroyed() {
        // An IdleHandler returning false is removed after it runs once; by then it must have
        // started StayService.
        assertFalse(new StayService.StartOnIdleHandler(app, System.currentTimeMillis()).queueIdle());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StayService.class.getName(), started.getComponent().getClassName());

        // create and startCommand (flags 0, startId 1) run onCreate and onStartCommand, after
        // which foreground id 4130 and a single "Setting" channel at IMPORTANCE_HIGH must exist.
        ServiceController<StayService> controller = Robolectric.buildService(StayService.class, started).create().startCommand(0, 1);
        StayService service = controller.get();
        assertEquals(4130, shadowOf(service).getLastForegroundNotificationId());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getNotificationChannels().size());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("Setting").getImportance());
        // A repeat call to createNotificationChannel adds no second channel.
        service.createNotificationChannel();
        assertEquals(1, shadowOf(nm).getNotificationChannels().size());
        // The service's wakeLock field must be the most recently created wake lock, and it must be
        // held.
        assertSame(service.wakeLock, ShadowPowerManager.getLatestWakeLock());
        assertTrue(service.wakeLock.isHeld());

        // message 101 comes round every 3 s, never more than one pending
        assertTrue(service.keepAliveHandler.hasMessages(101));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.keepAliveHandler.hasMessages(101));
        // Once idle has handled the due message, the next main-looper task lies exactly 3000 ms
        // past the current uptime, which is the delay of the re-post.
        assertEquals(SystemClock.uptimeMillis() + 3000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        // Nine seconds cover three rounds, and the message is still pending afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(service.keepAliveHandler.hasMessages(101));
        // A second start command (startId 2) must leave the cycle running.
        controller.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.keepAliveHandler.hasMessages(101));

        // Destroy releases the wake lock and removes the pending message 101.
        controller.destroy();
        assertFalse(service.wakeLock.isHeld());
        assertFalse(service.keepAliveHandler.hasMessages(101));
    }

    @Test
    public void notificationTapWakesScreenThroughDispatcher() {
        StayService service = Robolectric.buildService(StayService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Setting", notification.getChannelId());
        // getSavedIntent reads the intent wrapped in the notification's content PendingIntent;
        // only the presence of the extra is checked, not its value.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationDispatcherActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("com.notify.intent.send", tap.getAction());
        assertNotNull(tap.getExtras().get("ALIVE_EXTRA_CLICK_ADSTYPE"));

        PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // The screen is reported off, and old wake locks are cleared so that the latest wake lock
        // is the one the activity creates.
        shadowOf(pm).setIsInteractive(false);
        ShadowPowerManager.clearWakeLocks();
        NotificationDispatcherActivity activity = Robolectric.buildActivity(NotificationDispatcherActivity.class, tap).setup().get();
        assertTrue(activity.isFinishing());
        PowerManager.WakeLock screenOn = ShadowPowerManager.getLatestWakeLock();
        // The "Setting:ScreenOn" lock must have been acquired once and released again by the time
        // setup returns.
        assertEquals("Setting:ScreenOn", shadowOf(screenOn).getTag());
        assertEquals(1, shadowOf(screenOn).getTimesHeld());
        assertFalse(screenOn.isHeld());
        KeyguardManager km = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // Shadow keyguard lock state is reset through a static call, so a new lock reports whether
        // the activity disabled the keyguard.
        assertFalse(shadowOf(km.newKeyguardLock("unLock")).isEnabled());

        // no action: it only finishes
        ShadowPowerManager.clearWakeLocks();
        ShadowKeyguardManager.ShadowKeyguardLock.reset();
        Intent plain = new Intent(app, NotificationDispatcherActivity.class);
        assertTrue(Robolectric.buildActivity(NotificationDispatcherActivity.class, plain).setup().get().isFinishing());
        // With no action, no wake lock is created and the keyguard stays enabled.
        assertNull(ShadowPowerManager.getLatestWakeLock());
        assertTrue(shadowOf(km.newKeyguardLock("unLock")).isEnabled());
    }
}
