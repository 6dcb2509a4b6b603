package lib.page.helper;

/**
 * Events of the edge swipe that closes a page.
 */
public interface PageListener {
    /**
     * The page moved: alpha is the swiped part of the width (0..1), size the offset in pixels.
     */
    void onScroll(float alpha, int size);

    /**
     * A touch started in the edge zone.
     */
    void onEdgeTouch();

    /**
     * The swipe passed the close point and the page is closing.
     */
    void onScrollToClose();
}
