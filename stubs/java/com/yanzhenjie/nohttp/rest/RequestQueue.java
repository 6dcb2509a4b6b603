// Stands in for the NoHttp library (com.yanzhenjie.nohttp), which no registry serves.
// A small replacement written from the app's calls: runs requests and reports on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a small pool of worker threads and posts each listener callback to the main
 * looper. A request counts as pending from add until its last callback is delivered, so
 * cancelBySign and cancelAll also stop replies that have arrived but are not delivered yet.
 * After stop no new request runs.
 */
public class RequestQueue {

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Request<?>> pending = new LinkedHashSet<>();

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize, runnable -> {
            Thread thread = new Thread(runnable, "NoHttp-RequestQueue");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Queues the request; what is handed back in every callback of listener.
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (executor.isShutdown()) {
            return;
        }
        synchronized (pending) {
            pending.add(request);
        }
        executor.execute(() -> {
            if (request.isCanceled()) {
                finish(request);
                return;
            }
            mainHandler.post(() -> {
                if (!request.isCanceled()) {
                    listener.onStart(what);
                }
            });
            final Response<T> response = request.perform();
            mainHandler.post(() -> {
                finish(request);
                if (request.isCanceled()) {
                    return;
                }
                if (response.isSucceed()) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
                listener.onFinish(what);
            });
        });
    }

    /** Cancels every pending request whose cancel sign equals sign. */
    public void cancelBySign(Object sign) {
        for (Request<?> request : snapshot()) {
            if (request.hasCancelSign(sign)) {
                request.cancel();
            }
        }
    }

    public void cancelAll() {
        for (Request<?> request : snapshot()) {
            request.cancel();
        }
    }

    /** Drops the requests not started yet and ends the worker threads. */
    public void stop() {
        executor.shutdownNow();
    }

    private void finish(Request<?> request) {
        synchronized (pending) {
            pending.remove(request);
        }
    }

    private List<Request<?>> snapshot() {
        synchronized (pending) {
            return new ArrayList<>(pending);
        }
    }
}
