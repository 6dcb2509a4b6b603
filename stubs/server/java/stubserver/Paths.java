/*
 * Stand-in for the shop platform's server: the paths it answers. Each constant carries the name
 * and the path of the ApiUrl constant of the app (com.quatevex.yishopseller.constant.ApiUrl), so
 * the two tables stay in step; an area adds its lines here when it starts serving them.
 */
package stubserver;

final class Paths {
    // 站点、登录
    static final String APP_INFO_URL = "/site/app-info";
    static final String LOGIN_CHECK_URL = "/site/login-check";
    static final String LOGIN_URL = "/site/login";
    static final String AUTH_CODE_URL = "/site/auth-code";
    static final String LOGOUT = "/site/logout";

    // 首页
    static final String SELLER_INDEX = "/index";

    // Images named relative to app_info.image_url (not an ApiUrl constant).
    static final String IMAGES = "/images/";

    private Paths() {
    }
}
