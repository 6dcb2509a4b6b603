/*
 * Stand-in for the shop platform's server: the site area, app info, the login with its captcha,
 * the login check and the logout.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;

final class SiteApi {
    /** After this many failed logins in a session, the login asks for the captcha. */
    private static final int FAILURES_BEFORE_CAPTCHA = 3;

    private final StubServer server;

    SiteApi(StubServer server) {
        this.server = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put(Paths.APP_INFO_URL, this::appInfo);
        routes.put(Paths.LOGIN_CHECK_URL, this::loginCheck);
        routes.put(Paths.LOGIN_URL, this::login);
        routes.put(Paths.AUTH_CODE_URL, this::authCode);
        routes.put(Paths.LOGOUT, this::logout);
    }

    /** ResponseAppInfoModel; host and image_url name the site the app asked. */
    private void appInfo(Call call) throws IOException {
        JSONObject info = new JSONObject(true);
        info.putAll(server.data.getJSONObject("app_info"));
        info.put("host", call.site());
        info.put("image_url", call.site() + "/images");
        call.reply(0, "", info);
    }

    /** ModelCommon: code 0 with the user_id while the session is logged in. */
    private void loginCheck(Call call) throws IOException {
        if (call.loggedIn()) {
            call.reply(0, "", call.session().userId);
        } else {
            call.reply(-1, "请先登录", null);
        }
    }

    /** ResponseLoginModel; a failed login still carries data.show_captcha. */
    private void login(Call call) throws IOException {
        Session session = call.session();
        if (session.failedLogins >= FAILURES_BEFORE_CAPTCHA) {
            String captcha = session.captcha;
            session.captcha = null;
            if (captcha == null || !captcha.equalsIgnoreCase(call.param("verifyCode"))) {
                session.failedLogins++;
                call.reply(-1, "验证码错误", captchaFlag(true));
                return;
            }
        }
        JSONObject account = server.data.getJSONObject("account");
        if (!account.getString("user_name").equals(call.param("user_name"))
                || !account.getString("password").equals(call.param("password"))) {
            session.failedLogins++;
            call.reply(-1, "用户名或密码错误", captchaFlag(session.failedLogins >= FAILURES_BEFORE_CAPTCHA));
            return;
        }
        session.failedLogins = 0;
        session.userId = account.getString("user_id");
        JSONObject user = new JSONObject(true);
        for (String key : new String[]{"user_id", "user_name", "nick_name", "image", "rank", "balance"}) {
            user.put(key, account.get(key));
        }
        user.put("show_captcha", false);
        call.reply(0, "登录成功", user);
    }

    /** A new captcha PNG; its text is kept in the session for the next login. */
    private void authCode(Call call) throws IOException {
        String text = Images.captchaText();
        call.session().captcha = text;
        call.send(200, "image/png", Images.captcha(text));
    }

    private void logout(Call call) throws IOException {
        if (call.loggedIn()) {
            call.session().userId = null;
        }
        call.reply(0, "退出成功", null);
    }

    private static JSONObject captchaFlag(boolean show) {
        JSONObject data = new JSONObject();
        data.put("show_captcha", show);
        return data;
    }
}
