/*
 * Stand-in for the JPush SDK (cn.jpush, not served by any registry): the SDK's service that the app
 * declares (through its PushService subclass). The stand-in keeps no connection, so it does nothing
 * and cannot be bound.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
