/*
 * Application class that sets up each process differently, chosen by the current process name. It
 * always stores itself as a static instance, then compares the process name with the package name.
 * The main process sets up networking, the application holder, QR-code display and speech. The
 * ":watch" process configures the daemon's foreground notification: work service class, icon, a
 * title built from the app name, and a tap action that opens this app's system settings page. Any
 * other process, or a name that cannot be resolved, gets no further setup.
 */
package com.quatevex.yishopseller.Application;

import android.app.ActivityManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.multidex.MultiDexApplication;

import com.android.yzkj.business.R;
import com.shihoo.daemon.watch.WatchProcessPrefHelper;
import com.quatevex.yishopseller.Service.MainWorkService;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.SpeechManager;
import com.quatevex.yishopseller.button.AppContext;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.yanzhenjie.nohttp.NoHttp;

import app.resource.common.util.StringUtils;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class CommonApplication extends MultiDexApplication {

    //全局上下文context

    private static CommonApplication instance;

    /**
     * Reads "app_name" from the manifest meta-data, and uses the app_name string resource only
     * when the package lookup throws.
     */
    public static String getAppName(Application context) {
        ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            info = null;
        }
        if (info == null) {
            return context.getString(R.string.app_name);
        } else {
            return info.metaData.getString("app_name");
        }
    }


    //获取context
    public static CommonApplication getInstance() {
        // Returns null until onCreate has run in the current process.
        return instance;
    }

    /**
     * 获取当前进程名
     */
    public static String getCurrentProcessName(Context context) {
        // Matches this process's pid against the running app processes; returns null if the
        // service or list is unavailable or no entry matches, and onCreate then takes neither
        // branch.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runingApps = manager.getRunningAppProcesses();
        if (runingApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runingApps) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the process check so getInstance() works in every process, including the
        // watch process.
        instance = this;
        String curProcName = getCurrentProcessName(getApplicationContext());

        // The main process has the same name as the package, so only this branch runs there.
        if (getPackageName().equals(curProcName)) {
            AppLog.logDebug("wsh-daemon", "");
            //初始化NoHttp
            NoHttp.initialize(this);
            AppContext.ApplicationHolder.setApplication(this);
            //初始化二维码
            ZXingLibrary.initDisplayOpinion(this);
            // Speech setup runs on a separate thread, so onCreate returns without waiting; speech
            // used right after startup may run before init has finished.
            new Thread() {
                @Override
                public void run() {
                    SpeechManager.getInstance().init(CommonApplication.this);
                }
            }.start();

            //初始化字体
            if (!StringUtils.isEmpty("")) {
                CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("")
                        .setFontAttrId(R.attr.fontPath).build());
            }
        } else if ((getPackageName() + ":watch").equals(curProcName)) {
            //看门狗进程
            WatchProcessPrefHelper.mWorkServiceClass = MainWorkService.class;
            com.shihoo.daemon.ForegroundNotificationSettings.setIcon(R.mipmap.ic_launcher);
            com.shihoo.daemon.ForegroundNotificationSettings.setTitle("" + getAppName(this) + "");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package:" URI with this app's package name makes the details-settings action open
            // this app's own page.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            // FLAG_UPDATE_CURRENT makes a pending intent that already exists under request code
            // 1001 take this intent's data, instead of a second one being created.
            com.shihoo.daemon.ForegroundNotificationSettings.setContentIntent(PendingIntent.getActivity(this, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            AppLog.logDebug("wsh-daemon", "启动了看门狗进程");
        }
    }

}
