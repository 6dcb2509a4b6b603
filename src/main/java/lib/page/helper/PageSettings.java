package lib.page.helper;

import android.app.Activity;
import android.view.View;

/**
 * Settings of one activity's edge swipe. A swipe that starts in the left edge zone moves the page
 * with the finger; released past the close point it slides out and the activity finishes,
 * otherwise it slides back.
 */
public class PageSettings {
    final Activity activity;
    private final PageLayout layout;

    boolean enabled = true;
    int edgeSize;
    float sensitivity = 1f;
    int maskColor = 0x99000000;
    float closePercent = 0.5f;
    boolean relateEnabled;
    int relateOffset;
    boolean disallowIntercept;

    PageSettings(Activity activity) {
        this.activity = activity;
        edgeSize = (int) (20 * activity.getResources().getDisplayMetrics().density);
        layout = new PageLayout(activity, this);
    }

    void attach() {
        layout.attachTo(activity);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Width of the edge zone in pixels.
     */
    public void setEdgeSize(int edgeSize) {
        this.edgeSize = edgeSize;
    }

    /**
     * Width of the edge zone as a part of the screen width; replaces setEdgeSize.
     */
    public void setEdgePercent(float edgePercent) {
        this.edgeSize = (int) (activity.getResources().getDisplayMetrics().widthPixels * edgePercent);
    }

    /**
     * Touch slop scale of the drag: larger values start a drag after a shorter move.
     */
    public void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
        layout.createDragHelper();
    }

    /**
     * Color drawn over the uncovered area; its alpha fades as the page moves out.
     */
    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    /**
     * Part of the width past which a released swipe closes the page.
     */
    public void setClosePercent(float closePercent) {
        this.closePercent = closePercent;
    }

    /**
     * When enabled, the page below moves along, starting relateOffset pixels to the left.
     */
    public void setRelateEnabled(boolean relateEnabled) {
        this.relateEnabled = relateEnabled;
    }

    public void setRelateOffset(int relateOffset) {
        this.relateOffset = relateOffset;
    }

    /**
     * When true, touches always go to the page's own views and no swipe starts.
     */
    public void setDisallowIntercept(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
    }

    public void addListener(PageListener listener) {
        layout.listeners.add(listener);
    }

    /**
     * Moves the page below along with this one (percent 0 = this page closed over it, 1 = gone).
     */
    void moveRelated(float percent) {
        if (!relateEnabled) {
            return;
        }
        PageSettings previous = Components.getPreviousPage(this);
        if (previous != null) {
            View content = previous.layout.getContent();
            if (content != null) {
                content.setTranslationX(percent <= 0 ? 0 : -relateOffset * (1 - percent));
            }
        }
    }
}
