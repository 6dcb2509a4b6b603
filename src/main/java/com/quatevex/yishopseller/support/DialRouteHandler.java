/*
 * Handles a URL pattern by opening the phone dialer through an ACTION_DIAL intent; the dial URI
 * comes from the inherited route field, not from the regex match.
 */
package com.quatevex.yishopseller.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import base.common.core.router.RouteHandler;
import app.resource.common.util.StringUtils;

import java.util.regex.Matcher;

/**
 * 打电话路由
 */
public class DialRouteHandler extends RouteHandler {
    public DialRouteHandler(String urlPattern) {
        super(urlPattern);
    }

    /**
     * 实现url路由
     *
     * @param context
     * @param matcher
     * @return
     */
    @Override
    public boolean handleMatch(Context context, Matcher matcher) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(this.route));

        // The helper's result is returned as this handler's result.
        return StringUtils.startActivity(context, intent);
    }
}
