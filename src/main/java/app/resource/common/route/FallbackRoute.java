package app.resource.common.route;

import android.content.Context;

import java.util.regex.Matcher;

import base.common.core.router.RouteHandler;

/**
 * Matches any input and takes none of it, so routing always goes on to the routes added after
 * it.
 */
public class FallbackRoute extends RouteHandler {
    public FallbackRoute() {
        super("^.*$");
    }

    @Override
    public boolean handleMatch(Context context, Matcher matcher) {
        return false;
    }
}
