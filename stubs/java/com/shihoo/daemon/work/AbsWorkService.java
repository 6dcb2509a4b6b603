/*
 * Stand-in for the keep-alive daemon library (com.shihoo.daemon, served only by JitPack): the base
 * of the app's work service. A plain Service: each start asks the subclass whether to keep
 * working and starts or stops its work; no watch process, no alarms, no restart tricks.
 */
package com.shihoo.daemon.work;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class AbsWorkService extends Service {

    /** Whether the work should run at all; false stops the work and the service. */
    public abstract Boolean shouldKeepAlive();

    /** Whether the work is already running, so that a second start does not start it again. */
    public abstract Boolean isWorking();

    public abstract void startWork();

    public abstract void stopWork();

    /** The binder handed to clients; the second argument is always null. */
    public abstract IBinder onBind(Intent intent, Void unused);

    /** Called when the service goes away. */
    public abstract void onServiceKilled();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Boolean.TRUE.equals(shouldKeepAlive())) {
            if (!Boolean.TRUE.equals(isWorking())) {
                startWork();
            }
        } else {
            stopWork();
            stopSelf();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return onBind(intent, null);
    }

    @Override
    public void onDestroy() {
        onServiceKilled();
        super.onDestroy();
    }
}
