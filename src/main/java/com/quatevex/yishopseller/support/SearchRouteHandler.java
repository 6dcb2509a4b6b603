/*
 * Routes an all-digit search string to a search screen chosen by the search type given at
 * construction. A 13-digit string is passed as a barcode for types "0", "4" and "1", and any other
 * string goes in as a search keyword.
 */
package com.quatevex.yishopseller.support;

import android.content.Context;
import android.content.Intent;

import com.quatevex.yishopseller.Activity.FragmentHostActivity;
import com.quatevex.yishopseller.Activity.GoodsListSearchActivity;
import com.quatevex.yishopseller.Activity.GoodsSystemListSearchActivity;
import com.quatevex.yishopseller.constant.ParamKey;

import base.common.core.router.RouteHandler;
import app.resource.common.util.StringUtils;

import java.util.regex.Matcher;

/**
 * 搜索路由
 */
public class SearchRouteHandler extends RouteHandler {
    private final String searchType;

    public SearchRouteHandler(String searchType) {
        // Only a string made up entirely of digits matches, and group 1 captures the whole of it.
        super("(^\\d+$)");
        this.searchType = searchType;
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
        Intent intent = new Intent();

        // Because the group spans the whole input, this returns the digits unchanged, e.g.
        // 6901234567892.
        String keyword = matcher.replaceAll("$1");

        //13位数字视为条形码
        if (!StringUtils.isEmpty(keyword) && keyword.length() == 13 && (searchType.equals("0") || searchType.equals("4") || searchType.equals("1"))) {
            intent.putExtra(ParamKey.KEY_BARCODE.getKeyName(), keyword);
        } else {
            intent.putExtra(ParamKey.KEY_SEARCH_KEY.getKeyName(), keyword);
        }

        // 搜索类型
        if (searchType.equals("0")) {
            intent.setClass(context, GoodsSystemListSearchActivity.class);
        } else if (searchType.equals("4")) {
            intent.setClass(context, FragmentHostActivity.class);
        } else {
            intent.setClass(context, GoodsListSearchActivity.class);
        }

        return StringUtils.startActivity(context, intent);
    }
}
