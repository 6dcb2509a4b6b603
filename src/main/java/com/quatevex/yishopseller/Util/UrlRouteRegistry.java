/*
 * Registers the app's URL routes in a fixed order: a tel: dialer route, goods-detail routes,
 * category and goods-list routes, and routes that open a web view. Each ParamRouteHandler pairs a
 * regular expression with an activity name and maps capture references such as "$1" to ParamKey
 * names. Site patterns build on BASE_URL_REGEX, while short forms such as "goods/12" or "brand/3"
 * carry no host. A FallbackRoute is added twice: after the goods routes and again at the end.
 */
package com.quatevex.yishopseller.Util;

import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.SellerConfig;
import com.quatevex.yishopseller.support.DialRouteHandler;
import com.quatevex.yishopseller.support.ParamRouteHandler;

import app.resource.common.route.FallbackRoute;
import app.resource.common.util.BaseRouter;
import app.resource.common.util.StringUtils;

public class UrlRouteRegistry extends BaseRouter
  {
    private static final String BASE_URL_REGEX = "^(?:https://|http://){0,1}(?:www\\.|m\\.){0,1}" + StringUtils.escapeRegex(SellerConfig.sellerUrl) + "/";

    /**
     * Every site pattern ends with an optional ".html" and $. So "/123" and "/123.html" after the
     * base both give 123 as $1, while "/123/x" does not match.
     */
    private static final String numericIdUrlRegex = BASE_URL_REGEX + "(\\d+)(?:\\.html){0,1}$";
    private static final String goodsSlashUrlRegex = BASE_URL_REGEX + "goods/(\\d+)(?:\\.html){0,1}$";
    private static final String goodsDashUrlRegex = BASE_URL_REGEX + "goods-(\\d+)(?:\\.html){0,1}$";
    /**
     * "list-5" gives category 5. Longer list URLs do not match, because the pattern ends after the
     * first number.
     */
    private static final String categoryListUrlRegex = BASE_URL_REGEX + "list\\-(\\d+)(?:\\.html){0,1}$";

    /**
     * The outer group makes $1 the whole URL. The lazy middle accepts any path on the host, so
     * this also matches every URL the goods and list patterns match.
     */
    private static final String webUrlRegex = "(" + BASE_URL_REGEX + "(?:.*?)(?:\\.html){0,1}$)";

    /**
     * Has eleven groups: eight numbers, then an order that is one digit or asc/desc, a region of
     * underscore-joined numbers such as 1_2, and a style of 0, 1, grid or list.
     */
    private static final String goodsListUrlRegex = BASE_URL_REGEX + "list\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d|asc|desc|ASC|DESC)\\-(\\d+(?:_\\d+)*)\\-(0|1|grid|list)(?:\\.html){0,1}$";

    /**
     * Adds a twelfth group of underscore-joined brand ids. Each list pattern is anchored with $,
     * so a URL matches only the variant with its exact segment count.
     */
    private static final String goodsListBrandUrlRegex = BASE_URL_REGEX + "list\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d|asc|desc|ASC|DESC)\\-(\\d+(?:_\\d+)*)\\-(0|1|grid|list)\\-(\\d+(?:_\\d+)*)(?:\\.html){0,1}$";
    /**
     * Adds two numeric groups after the brand ids, passed on as minimum and maximum price.
     */
    private static final String goodsListPriceUrlRegex = BASE_URL_REGEX + "list\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d|asc|desc|ASC|DESC)\\-(\\d+(?:_\\d+)*)\\-(0|1|grid|list)\\-(\\d+(?:_\\d+)*)\\-(\\d+)\\-(\\d+)(?:\\.html){0,1}$";

    /**
     * Adds a fifteenth group of dash-separated filter values, each an underscore-joined number
     * list.
     */
    private static final String goodsListFilterUrlRegex = BASE_URL_REGEX + "list\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d+)\\-(\\d|asc|desc|ASC|DESC)\\-(\\d+(?:_\\d+)*)\\-(0|1|grid|list)\\-(\\d+(?:_\\d+)*)\\-(\\d+)\\-(\\d+)\\-(\\d+(?:_\\d+)*(?:\\-\\d+(?:_\\d+)*)*)+(?:\\.html){0,1}$";

    public UrlRouteRegistry()
      {
        String searchUrlRegex = BASE_URL_REGEX + "search\\-(\\d+)\\-(\\d+)(?:\\.html){0,1}$";
        // A tel: URI with only digits after the colon goes to DialRouteHandler.
        this.addRoute(new DialRouteHandler("^tel\\:(\\d+)$"));
        ParamRouteHandler p;

        p = new ParamRouteHandler(numericIdUrlRegex, "GoodsActivity");
        p.addParam(ParamKey.KEY_GOODS_ID.getKeyName(), "$1");
        this.addRoute(p);

        p = new ParamRouteHandler(goodsSlashUrlRegex, "GoodsActivity");
        p.addParam(ParamKey.KEY_GOODS_ID.getKeyName(), "$1");
        this.addRoute(p);

        p = new ParamRouteHandler(goodsDashUrlRegex, "GoodsActivity");
        p.addParam(ParamKey.KEY_GOODS_ID.getKeyName(), "$1");
        this.addRoute(p);

        // Short form with no host that gives the same goods id key as the site URLs above.
        p = new ParamRouteHandler("^goods/(\\d+)$", "GoodsActivity");
        p.addParam(ParamKey.KEY_GOODS_ID.getKeyName(), "$1");
        this.addRoute(p);

        this.addRoute(new FallbackRoute());

        p = new ParamRouteHandler(categoryListUrlRegex, "GoodsListActivity");
        p.addParam(ParamKey.KEY_CATEGORY.getKeyName(), "$1");
        this.addRoute(p);

        // For "list-3-1-0-0-0-0-0-0-desc-1_2-grid" after the base, $1 is category 3 and $2 is page
        // 1. $3 to $8 are 0, $9 is order desc, $10 is region 1_2 and $11 is style grid.
        p = new ParamRouteHandler(goodsListUrlRegex, "GoodsListActivity");
        p.addParam(ParamKey.KEY_CATEGORY.getKeyName(), "$1");
        p.addParam(ParamKey.KEY_PAGE.getKeyName(), "$2");
        p.addParam(ParamKey.KEY_TYPE.getKeyName(), "$3");
        p.addParam(ParamKey.KEY_IS_SELF.getKeyName(), "$4");
        p.addParam(ParamKey.KEY_IS_FREE.getKeyName(), "$5");
        p.addParam(ParamKey.KEY_IS_CASH.getKeyName(), "$6");
        p.addParam(ParamKey.KEY_IS_STOCK.getKeyName(), "$7");
        p.addParam(ParamKey.KEY_SORT.getKeyName(), "$8");
        p.addParam(ParamKey.KEY_ORDER.getKeyName(), "$9");
        p.addParam(ParamKey.KEY_REGION.getKeyName(), "$10");
        p.addParam(ParamKey.KEY_STYLE.getKeyName(), "$11");
        this.addRoute(p);

        p = new ParamRouteHandler(goodsListBrandUrlRegex, "GoodsListActivity");
        p.addParam(ParamKey.KEY_CATEGORY.getKeyName(), "$1");
        p.addParam(ParamKey.KEY_PAGE.getKeyName(), "$2");
        p.addParam(ParamKey.KEY_TYPE.getKeyName(), "$3");
        p.addParam(ParamKey.KEY_IS_SELF.getKeyName(), "$4");
        p.addParam(ParamKey.KEY_IS_FREE.getKeyName(), "$5");
        p.addParam(ParamKey.KEY_IS_CASH.getKeyName(), "$6");
        p.addParam(ParamKey.KEY_IS_STOCK.getKeyName(), "$7");
        p.addParam(ParamKey.KEY_SORT.getKeyName(), "$8");
        p.addParam(ParamKey.KEY_ORDER.getKeyName(), "$9");
        p.addParam(ParamKey.KEY_REGION.getKeyName(), "$10");
        p.addParam(ParamKey.KEY_STYLE.getKeyName(), "$11");
        p.addParam(ParamKey.KEY_GOODS_BRAND_ID.getKeyName(), "$12");
        this.addRoute(p);

        p = new ParamRouteHandler(goodsListPriceUrlRegex, "GoodsListActivity");
        p.addParam(ParamKey.KEY_CATEGORY.getKeyName(), "$1");
        p.addParam(ParamKey.KEY_PAGE.getKeyName(), "$2");
        p.addParam(ParamKey.KEY_TYPE.getKeyName(), "$3");
        p.addParam(ParamKey.KEY_IS_SELF.getKeyName(), "$4");
        p.addParam(ParamKey.KEY_IS_FREE.getKeyName(), "$5");
        p.addParam(ParamKey.KEY_IS_CASH.getKeyName(), "$6");
        p.addParam(ParamKey.KEY_IS_STOCK.getKeyName(), "$7");
        p.addParam(ParamKey.KEY_SORT.getKeyName(), "$8");
        p.addParam(ParamKey.KEY_ORDER.getKeyName(), "$9");
        p.addParam(ParamKey.KEY_REGION.getKeyName(), "$10");
        p.addParam(ParamKey.KEY_STYLE.getKeyName(), "$11");
        p.addParam(ParamKey.KEY_GOODS_BRAND_ID.getKeyName(), "$12");
        p.addParam(ParamKey.KEY_PRICE_MIN.getKeyName(), "$13");
        p.addParam(ParamKey.KEY_PRICE_MAX.getKeyName(), "$14");
        this.addRoute(p);

        p = new ParamRouteHandler(goodsListFilterUrlRegex, "GoodsListActivity");
        p.addParam(ParamKey.KEY_CATEGORY.getKeyName(), "$1");
        p.addParam(ParamKey.KEY_PAGE.getKeyName(), "$2");
        p.addParam(ParamKey.KEY_TYPE.getKeyName(), "$3");
        p.addParam(ParamKey.KEY_IS_SELF.getKeyName(), "$4");
        p.addParam(ParamKey.KEY_IS_FREE.getKeyName(), "$5");
        p.addParam(ParamKey.KEY_IS_CASH.getKeyName(), "$6");
        p.addParam(ParamKey.KEY_IS_STOCK.getKeyName(), "$7");
        p.addParam(ParamKey.KEY_SORT.getKeyName(), "$8");
        p.addParam(ParamKey.KEY_ORDER.getKeyName(), "$9");
        p.addParam(ParamKey.KEY_REGION.getKeyName(), "$10");
        p.addParam(ParamKey.KEY_STYLE.getKeyName(), "$11");
        p.addParam(ParamKey.KEY_GOODS_BRAND_ID.getKeyName(), "$12");
        p.addParam(ParamKey.KEY_PRICE_MIN.getKeyName(), "$13");
        p.addParam(ParamKey.KEY_PRICE_MAX.getKeyName(), "$14");
        p.addParam(ParamKey.KEY_FILTER.getKeyName(), "$15");
        this.addRoute(p);

        p = new ParamRouteHandler("^category/(\\d+)$", "GoodsListActivity");
        p.addParam(ParamKey.KEY_CATEGORY.getKeyName(), "$1");
        this.addRoute(p);

        p = new ParamRouteHandler("^brand/(\\d+)$", "GoodsListActivity");
        p.addParam(ParamKey.KEY_GOODS_BRAND_ID.getKeyName(), "$1");
        this.addRoute(p);

        // Registered after all the specific site patterns, it passes the whole matched URL as
        // KEY_URL.
        p = new ParamRouteHandler(webUrlRegex, "WebViewActivity");
        p.addParam(ParamKey.KEY_URL.getKeyName(), "$1");
        this.addRoute(p);

        // Everything after "link/" is passed as the URL, with no host check.
        p = new ParamRouteHandler("^link/(.*?)$", "WebViewActivity");
        p.addParam(ParamKey.KEY_URL.getKeyName(), "$1");
        this.addRoute(p);

        this.addRoute(new FallbackRoute());
      }
  }
