package lib.app.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Start-up of the app's long-running work service.
 */
public class AppInitializer {
    private static Context appContext;

    /**
     * Keeps the application context, which startService uses, so the service is not tied to the
     * activity that started it.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void startService(Context context, Class<? extends Service> serviceClass) {
        Context starter = appContext != null ? appContext : context;
        starter.startService(new Intent(starter, serviceClass));
    }
}
