/*
 * Stand-in for the keep-alive daemon library (com.shihoo.daemon, served only by JitPack): holds the
 * work service class that the ":watch" process would keep alive. The stand-in runs no watch
 * process, so nothing restarts the service from here.
 */
package com.shihoo.daemon.watch;

import com.shihoo.daemon.work.AbsWorkService;

public class WatchProcessPrefHelper {
    public static Class<? extends AbsWorkService> mWorkServiceClass;
}
