package lib.page.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Edge-swipe-to-close for activities. An activity calls onCreate, configures getPage(this), then
 * onPostCreate (which puts the swipe layer in place) and onDestroy.
 */
public class Components {
    /**
     * Pages in creation order; the one before a page is the activity below it.
     */
    private static final List<PageSettings> pages = new ArrayList<>();

    public static void onCreate(Activity activity) {
        pages.add(new PageSettings(activity));
    }

    public static void onPostCreate(Activity activity) {
        PageSettings page = getPage(activity);
        if (page != null) {
            page.attach();
        }
    }

    public static void onDestroy(Activity activity) {
        PageSettings page = getPage(activity);
        if (page != null) {
            pages.remove(page);
        }
    }

    /**
     * The settings of the activity's page, or null when onCreate was not called for it.
     */
    public static PageSettings getPage(Activity activity) {
        for (PageSettings page : pages) {
            if (page.activity == activity) {
                return page;
            }
        }
        return null;
    }

    static PageSettings getPreviousPage(PageSettings page) {
        int index = pages.indexOf(page);
        return index > 0 ? pages.get(index - 1) : null;
    }
}
