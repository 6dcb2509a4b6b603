/*
 * Routes a matched URL to a fixed target URL, passing named parameters whose values are templates
 * filled from the regex match. addParam registers the templates before matching, and handleMatch
 * expands them against the matcher.
 */
package com.quatevex.yishopseller.support;

import android.content.Context;

import base.common.core.router.RouteHandler;
import app.resource.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class ParamRouteHandler extends RouteHandler {
    final String targetUrl;
    final Map<String, String> params;

    public ParamRouteHandler(String urlPattern, String targetUrl) {
        super(urlPattern);
        this.targetUrl = targetUrl;
        params = new HashMap<>();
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
        Map<String, String> attrMap = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Matcher.replaceAll substitutes the template for the match, so with pattern
            // goods/(\d+), input goods/42 and template $1 the parameter becomes 42.
            attrMap.put(entry.getKey(), matcher.replaceAll(entry.getValue()));
        }
        return StringUtils.openUrl(context, targetUrl, attrMap);
    }

    /**
     * 添加参数
     */
    public ParamRouteHandler addParam(String attrName, String attrValue) {
        // Returns this so calls can be chained; adding an existing name replaces its earlier
        // template.
        params.put(attrName, attrValue);
        return this;
    }
}
