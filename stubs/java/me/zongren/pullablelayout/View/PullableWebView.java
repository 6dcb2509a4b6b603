/*
 * Stand-in for PullableLayout (me.zongren.pullablelayout, not served by any registry): a WebView
 * that reports to PullableLayout when it is scrolled to an edge.
 */
package me.zongren.pullablelayout.View;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import me.zongren.pullablelayout.Constant.Side;
import me.zongren.pullablelayout.Main.Pullable;

public class PullableWebView extends WebView implements Pullable {
    public PullableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isReachEdge(Side side) {
        return !canScrollVertically(side == Side.TOP ? -1 : 1);
    }
}
