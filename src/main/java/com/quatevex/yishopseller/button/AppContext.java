/*
 * Gives static access to the Application registered through ApplicationHolder, and derives from it
 * localized error messages and whether the app is debuggable. When nothing is registered,
 * getApplication asks the layout editor's render bridge for its current context by reflection and
 * wraps it in ApplicationStub, so code run under layout preview still gets an Application. Outside
 * that environment the lookup fails and a RuntimeException is thrown.
 */
package com.quatevex.yishopseller.button;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.android.yzkj.business.R;

import java.lang.reflect.Method;

public class AppContext {

    @SuppressWarnings("WeakerAccess")
    public static boolean debugEnabled;

    public AppContext() {
    }


    public static Application getApplication() {
        if (ApplicationHolder.application == null) {
            // No application registered: fall back to the layout editor's render context
            try {
                @SuppressLint("PrivateApi") Class clazz = Class.forName("com.android.layoutlib.bridge.impl.RenderAction");
                @SuppressLint("DiscouragedPrivateApi") Method method = clazz.getDeclaredMethod("getCurrentContext");
                Context context = (Context) method.invoke(null);
                ApplicationHolder.application = new AppContext.ApplicationStub(context);
            } catch (Throwable e) {
                // Any reflection failure ends here, including the render bridge class being absent
                // at runtime, and the original cause is not attached.
                throw new RuntimeException("please invoke x.Ext.init(app) on Application#onCreate() and register your Application in manifest.");
            }
        }

        return ApplicationHolder.application;
    }

    /**
     * Starts at false and stays false if getting the context or reading its ApplicationInfo
     * throws; otherwise it tests the FLAG_DEBUGGABLE bit in the flags.
     */
    public static boolean isDebuggable() {
        boolean isDebuggable = false;
        try {
            Context context = AppContext.getContext();
            isDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDebuggable;
    }

    public static Context getContext() {
        return AppContext.getApplication().getApplicationContext();
    }

    public static String getNetworkErrorMessage() {
        return getApplication().getString(R.string.pleaseCheckYourNetwork);
    }

    public static String getParseErrorMessage() {
        return getApplication().getString(R.string.parse_failed);
    }

    public static String getRequestErrorMessage() {
        return getApplication().getString(R.string.request_failed);
    }

    /**
     * Application subclass whose base context is attached directly, letting a bare Context act as
     * an Application.
     */
    private static class ApplicationStub extends Application {
        public ApplicationStub(Context app) {
            this.attachBaseContext(app);
        }
    }

    public static class ApplicationHolder {
        private static Application application;

        /**
         * Only a call made while no application is held takes effect, and later calls are ignored.
         * A stub stored earlier by getApplication also blocks any later registration.
         */
        public static void setApplication(Application app) {
            if (ApplicationHolder.application == null) {
                ApplicationHolder.application = app;
            }
        }
    }
}
