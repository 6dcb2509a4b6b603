package app.resource.common.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import base.common.core.router.RouteHandler;

/**
 * Routes a link or scanned code: the routes are tried in the order they were added until one
 * takes it.
 */
public class BaseRouter {
    private final List<RouteHandler> routes = new ArrayList<>();

    public void addRoute(RouteHandler route) {
        routes.add(route);
    }

    /**
     * Returns false when no route took the code.
     */
    public boolean handleCode(Context context, String code) {
        for (RouteHandler route : routes) {
            if (route.handle(context, code)) {
                return true;
            }
        }
        return false;
    }
}
