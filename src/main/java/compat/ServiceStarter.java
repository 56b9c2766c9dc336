package compat;

import android.content.Context;
import android.content.Intent;

/**
 * Starts StayService from its idle handler: FOREGROUND starts a service as a foreground service
 * (API 26 and later), which must then call startForeground.
 */
public final class ServiceStarter {
    public static final ServiceStarter INSTANCE = new ServiceStarter();
    public static final ServiceStarter FOREGROUND = INSTANCE;

    private ServiceStarter() {
    }

    public void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
