/*
 * Worker service built on the daemon library's AbsWorkService. startWork and stopWork only log and
 * flip the working flag that isWorking reports, and keep-alive follows RootActivity.isFirstRun.
 */
package com.quatevex.yishopseller.Service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;

import com.shihoo.daemon.work.AbsWorkService;
import com.quatevex.yishopseller.Activity.RootActivity;

import com.quatevex.yishopseller.Util.AppLog;

public class MainWorkService extends AbsWorkService {
    /**
     * Starts as false, and only startWork and stopWork change it.
     */
    private boolean working = false;
    @Override
    public Boolean isWorking() {
        return working;
    }

    @Override
    public Boolean shouldKeepAlive() {
        return RootActivity.isFirstRun;
    }

    @Override
    public IBinder onBind(Intent intent, Void v) {
        // Returns a Messenger over a plain Handler on the calling thread's Looper. Its default
        // handleMessage ignores incoming messages.
        return new Messenger(new Handler()).getBinder();
    }

    @Override
    public void onServiceKilled() {
        AppLog.logMessage("------onServiceKilled------");
    }

    //您的业务逻辑代码
    @Override
    public void startWork() {
        AppLog.logMessage("------startWork------");
        working = true;
    }
    //您的停止服务逻辑代码
    @Override
    public void stopWork() {
        AppLog.logMessage("------stopWork------");
        working = false;
    }
}
