/*
 * Keeps one process-wide list of activities so they can be finished together or one at a time.
 * push adds an activity, remove drops one entry and finishes that activity, and finishAll finishes
 * every non-null entry in list order.
 */
package com.quatevex.yishopseller.button;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

    private static final List<Activity> activities = new LinkedList<>();

    @SuppressWarnings("unused")
    public static void push(Activity activity) {
        activities.add(activity);
    }

    public static void finishAll() {
        // Any exception thrown during the loop stops it and is printed, so activities later in the
        // list stay open; the list itself is never emptied here.
        try {
            for (Activity activity : activities) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the first matching entry, then finishes the activity even if it was never pushed.
     */
    public static void remove(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }
}
