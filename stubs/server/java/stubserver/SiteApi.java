/*
 * Stand-in for the shop platform's server: the site area, app info, the login with its captcha,
 * the login check, the logout, the agreement pages, and the password recovery on the www host
 * (account name, verify code sent to the account's mobile or e-mail, new password).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

final class SiteApi {
    /** After this many failed logins in a session, the login asks for the captcha. */
    private static final int FAILURES_BEFORE_CAPTCHA = 3;

    private static final Random RANDOM = new Random();

    private final StubServer server;
    /** Password recovery in progress, per visitor session of the www host. */
    private final Map<Session, Recovery> recoveries = new HashMap<>();

    /** One password recovery: the account found in step one, the verify code sent, the check passed. */
    private static final class Recovery {
        String code;
        String codeType;
        int codesSent;
        boolean validated;
    }

    SiteApi(StubServer server) {
        this.server = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put(Paths.APP_INFO_URL, this::appInfo);
        routes.put(Paths.LOGIN_CHECK_URL, this::loginCheck);
        routes.put(Paths.LOGIN_URL, this::login);
        routes.put(Paths.AUTH_CODE_URL, this::authCode);
        routes.put(Paths.LOGOUT, this::logout);
        routes.put(Paths.USER_AGREEMENT, call -> agreement(call, "user"));
        routes.put(Paths.API_USER_AGREEMENT, call -> agreement(call, "user"));
        routes.put(Paths.PRIVACY_PROTOCOL, call -> agreement(call, "privacy"));
        routes.put(Paths.API_PRIVACY_PROTOCOL, call -> agreement(call, "privacy"));
        routes.put(Paths.FIND_PASSWORD, this::findPassword);
        routes.put(Paths.FIND_PASSWORD_SEND_CAPTCHA, this::sendCode);
        routes.put(Paths.FIND_PASSWORD_VALIDATE, this::validateCode);
        routes.put(Paths.FIND_PASSWORD_RESET, this::resetPassword);
        routes.put(Paths.WWW_CAPTCHA, this::authCode);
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
        server.lastCaptcha = text;
        call.send(200, "image/png", Images.captcha(text));
    }

    private void logout(Call call) throws IOException {
        if (call.loggedIn()) {
            call.session().userId = null;
        }
        call.reply(0, "退出成功", null);
    }

    /** ModelCommon whose data is the page's HTML. */
    private void agreement(Call call, String page) throws IOException {
        call.reply(0, "", server.data.getJSONObject("agreements").getString(page));
    }

    /** FindPasswordModel: the account named by user name or mobile, with its masked contacts. */
    private void findPassword(Call call) throws IOException {
        JSONObject account = server.data.getJSONObject("account");
        String name = call.param("AccountModel[username]").trim();
        if (!name.equals(account.getString("user_name")) && !name.equals(account.getString("mobile"))) {
            JSONObject error = new JSONObject();
            error.put("username", java.util.List.of("用户名不存在"));
            JSONObject data = new JSONObject();
            data.put("error", error);
            call.reply(-1, "用户名不存在", data);
            return;
        }
        recoveries.put(call.session(), new Recovery());
        JSONObject model = new JSONObject();
        model.put("username", account.getString("user_name"));
        JSONObject data = new JSONObject(true);
        data.put("model", model);
        String mobile = account.getString("mobile");
        data.put("mobile", mobile.isEmpty() ? "" : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
        data.put("email", account.getString("email"));
        call.reply(0, "", data);
    }

    /**
     * ShowCaptchaModel: sends a new verify code to the mobile (type=mobile) or e-mail. From the
     * second code of a recovery on, the image captcha of the www host is asked first.
     */
    private void sendCode(Call call) throws IOException {
        Recovery recovery = recoveries.get(call.session());
        if (recovery == null) {
            call.reply(-1, "请先输入用户名", captchaFlag(false));
            return;
        }
        if (recovery.codesSent > 0) {
            String captcha = call.session().captcha;
            call.session().captcha = null;
            if (captcha == null || !captcha.equalsIgnoreCase(call.param("AccountModel[captcha]").trim())) {
                JSONObject data = captchaFlag(true);
                data.put("field", "captcha");
                call.reply(-1, "请输入正确的图片验证码", data);
                return;
            }
        }
        recovery.codesSent++;
        recovery.codeType = call.param("type");
        recovery.code = String.format("%06d", RANDOM.nextInt(1000000));
        recovery.validated = false;
        server.lastCaptcha = recovery.code;
        call.reply(0, "mobile".equals(recovery.codeType) ? "验证码已发送至您的手机" : "验证码已发送至您的邮箱", captchaFlag(false));
    }

    /** ModelCommon: the code sent last, for the same type, passes once. */
    private void validateCode(Call call) throws IOException {
        Recovery recovery = recoveries.get(call.session());
        String type = call.param("type");
        String code = call.param("mobile".equals(type) ? "AccountModel[sms_captcha]" : "AccountModel[email_captcha]");
        if (recovery == null || recovery.code == null || !type.equals(recovery.codeType) || !recovery.code.equals(code.trim())) {
            call.reply(-1, "验证码错误", null);
            return;
        }
        recovery.code = null;
        recovery.validated = true;
        call.reply(0, "", null);
    }

    /** ModelCommon: sets the account's new password once the code was checked. */
    private void resetPassword(Call call) throws IOException {
        Recovery recovery = recoveries.get(call.session());
        if (recovery == null || !recovery.validated) {
            call.reply(-1, "请先完成身份验证", null);
            return;
        }
        String password = call.param("AccountModel[password]");
        if (password.length() < 6 || password.length() > 20) {
            call.reply(-1, "密码长度为6-20个字符", null);
            return;
        }
        server.data.getJSONObject("account").put("password", password);
        recoveries.remove(call.session());
        call.reply(0, "密码重置成功", null);
    }

    private static JSONObject captchaFlag(boolean show) {
        JSONObject data = new JSONObject();
        data.put("show_captcha", show);
        return data;
    }
}
