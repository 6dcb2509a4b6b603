/*
 * Stand-in for the shop platform's server: the finance area. The shop's account (balances,
 * account records and the balance ledger, seed key "accounts"), collecting money (the payment QR
 * code, phone-number pay with its SMS code, face pay; the collections under "gatherings", and the
 * customers who pay under "members"), the day's collections and the collection records, and the
 * shop's custom points (grant and spend codes, the points ledger, points packages bought with the
 * account balance; seed key "integral"). The payment socket tells the shop's app, live, when a
 * customer opens the shop's payment page (payment_url) and when they pay there.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

final class FinanceApi {
    private static final int PAGE_SIZE = 10;
    /** The payment socket: one for the JVM (a test starts a fresh stand-in for each test), on a free loopback port. */
    private static PaymentSocket socket;

    private final StubServer server;
    private final Random random = new Random();
    /** SMS codes sent for phone-number pay, by mobile; and the mobiles whose code was entered right. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Boolean> verified = new HashMap<>();
    private int codes;
    /** The amounts of the payment codes made with one ("" for none), by code. */
    private final Map<String, String> qrAmounts = new HashMap<>();

    FinanceApi(StubServer server) {
        this.server = server;
        server.data.getJSONObject("app_info").put("websocket_url", "ws://seller.shop.test:" + socket().getPort());
    }

    private static synchronized PaymentSocket socket() {
        if (socket == null) {
            socket = new PaymentSocket();
            socket.setDaemon(true);
            socket.start();
            try {
                socket.started.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return socket;
    }

    void register(Map<String, Handler> routes) {
        routes.put(Paths.SELLER_ACCOUNT_LIST, this::accountRecords);
        routes.put(Paths.SELLER_ACCOUNT_REFRESH, this::ledger);
        routes.put(Paths.QR_CODE_GATHERING, this::qrCode);
        routes.put(Paths.GATHERING_LIST, this::today);
        routes.put(Paths.ORDER_LIST_BY_FILTER, this::gatheringRecords);
        routes.put(Paths.PHONE_PAY_SEND_CODE_URL, this::sendSmsCode);
        routes.put(Paths.PHONE_PAY_VERIFY_URL, this::verifySmsCode);
        routes.put(Paths.URL_GET_PAY, this::phonePay);
        routes.put(Paths.API_FACE_PAY_CHECK, this::facePayCheck);
        routes.put(Paths.API_FACE_PAY_UPLOAD, this::facePay);
        routes.put(Paths.INTEGRAL_GRANT, call -> integralCode(call, "grant", "IntegralGrantModel[grant_num]"));
        routes.put(Paths.INTEGRAL_EXPEND, call -> integralCode(call, "expend", "IntegralExpendModel[expend_num]"));
        routes.put(Paths.INTEGRAL_RECORD_LIST, this::integralRecords);
        routes.put(Paths.SHOP_INFO, this::integralToday);
        routes.put(Paths.SETTING_INFO, this::integralStats);
        routes.put(Paths.PACKAGE, this::packages);
        routes.put(Paths.PAY, this::customerPays);
    }

    private JSONObject accounts() {
        return server.data.getJSONObject("accounts");
    }

    private JSONObject integral() {
        return server.data.getJSONObject("integral");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long todayStart() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time * 1000));
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The amount as a positive money value, or null when it is none. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JSONObject member(String field, String value) {
        for (Object o : server.data.getJSONArray("members")) {
            if (value.equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** {page, list} of page[cur_page] of the rows. */
    private static JSONObject page(Call call, List<?> rows, int size) {
        int cur = 1;
        try {
            cur = Math.max(1, Integer.parseInt(call.param("page[cur_page]")));
        } catch (NumberFormatException e) {
            // first page
        }
        JSONObject page = new JSONObject(true);
        page.put("page_size", size);
        page.put("page_count", Math.max(1, (rows.size() + size - 1) / size));
        page.put("cur_page", cur);
        JSONObject data = new JSONObject(true);
        data.put("page", page);
        data.put("list", new JSONArray(new ArrayList<>(rows.subList(Math.min(rows.size(), (cur - 1) * size), Math.min(rows.size(), cur * size)))));
        return data;
    }

    /** Whether the row matches key_word (in its number, name or note) and the from/to days. */
    private static boolean matches(Call call, JSONObject row) {
        String keyword = call.param("key_word").trim();
        if (!keyword.isEmpty() && !(row.getString("account_sn") + row.getString("payment_name") + row.getString("note")).contains(keyword)) {
            return false;
        }
        String day = day(row.getLongValue("add_time"));
        return (call.param("from").isEmpty() || day.compareTo(call.param("from")) >= 0)
                && (call.param("to").isEmpty() || day.compareTo(call.param("to")) <= 0);
    }

    /**
     * SellerAccountModel of the account records (deposits, withdrawals...; process_type filters
     * by account_type), which also carries the balances (AccountDetailModel's model).
     */
    private void accountRecords(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : accounts().getJSONArray("records")) {
            JSONObject row = (JSONObject) o;
            if (matches(call, row) && (call.param("process_type").isEmpty() || call.param("process_type").equals(row.getString("account_type")))) {
                rows.add(row);
            }
        }
        JSONObject data = page(call, rows, PAGE_SIZE);
        data.put("model", accounts().getJSONObject("model"));
        data.put("account_type_list", accounts().getJSONObject("account_type_list"));
        data.put("account_status_list", accounts().getJSONArray("account_status_list"));
        data.put("p_type", new JSONObject());
        call.reply(0, "", data);
    }

    /**
     * SellerAccountModel of the balance ledger (account_type filters by process_type), with the
     * income and expend totals of the matching rows.
     */
    private void ledger(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        List<JSONObject> rows = new ArrayList<>();
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expend = BigDecimal.ZERO;
        for (Object o : accounts().getJSONArray("ledger")) {
            JSONObject row = (JSONObject) o;
            if (matches(call, row) && (call.param("account_type").isEmpty() || call.param("account_type").equals(row.getString("process_type")))) {
                rows.add(row);
                income = income.add(new BigDecimal(row.getString("income").isEmpty() ? "0" : row.getString("income")));
                expend = expend.add(new BigDecimal(row.getString("expend").isEmpty() ? "0" : row.getString("expend")));
            }
        }
        JSONObject data = page(call, rows, PAGE_SIZE);
        data.put("income", money(income));
        data.put("expend", "-" + money(expend.abs()));
        data.put("model", accounts().getJSONObject("model"));
        data.put("account_type_list", new JSONObject());
        data.put("account_status_list", new JSONArray());
        data.put("p_type", accounts().getJSONObject("p_type"));
        call.reply(0, "", data);
    }

    /** Changes the shop's balance by the amount (negative for money going out) and writes the ledger row. */
    private void book(BigDecimal amount, String processType, String paymentName, String note) {
        JSONObject model = accounts().getJSONObject("model");
        BigDecimal balance = new BigDecimal(model.getString("user_money")).add(amount);
        model.put("user_money", money(balance));
        JSONArray ledger = accounts().getJSONArray("ledger");
        JSONObject row = new JSONObject(true);
        row.put("account_sn", "L" + System.currentTimeMillis() + ledger.size());
        row.put("process_type", processType);
        row.put("income", amount.signum() > 0 ? money(amount) : "");
        row.put("expend", amount.signum() < 0 ? money(amount) : "");
        row.put("cur_balance", money(balance));
        row.put("payment_name", paymentName);
        row.put("note", note);
        row.put("add_time", now());
        ledger.add(0, row);
    }

    /** Records a collection from the member (type 0 QR code, 1 phone number, 2 face) and books it. */
    private void collect(String type, JSONObject member, BigDecimal amount) {
        JSONObject gathering = new JSONObject(true);
        gathering.put("type", type);
        gathering.put("user_id", member.getString("user_id"));
        gathering.put("amount", money(amount));
        gathering.put("balance", money(amount));
        gathering.put("store_card_amount", "0.00");
        gathering.put("add_time", now());
        server.data.getJSONArray("gatherings").add(gathering);
        member.put("user_money", money(new BigDecimal(member.getString("user_money")).subtract(amount)));
        book(amount, "2", "余额支付", "收款：" + member.getString("nickname"));
    }

    /**
     * GET: ModelGathering of the shop's fixed payment code. POST UserPaymentCode[amount]: a new
     * code for that amount.
     */
    private void qrCode(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject model = new JSONObject(true);
        model.put("user_id", call.session().userId);
        if ("POST".equals(call.exchange.getRequestMethod())) {
            BigDecimal amount = amount(call.param("UserPaymentCode[amount]"));
            if (amount == null) {
                call.reply(-1, "请输入正确的金额", null);
                return;
            }
            model.put("code", "Q" + (++codes) + Long.toString(now(), 36));
            model.put("amount", money(amount));
        } else {
            model.put("code", "S" + server.data.getJSONObject("shop").getString("shop_id"));
            model.put("amount", "");
        }
        qrAmounts.put(model.getString("code"), model.getString("amount"));
        JSONObject data = new JSONObject(true);
        data.put("payment_url", call.site().replaceFirst("seller", "www") + "/pay?code=" + model.getString("code"));
        data.put("payment_qrcode", "");
        data.put("model", model);
        data.put("context", new JSONObject());
        call.reply(0, "", data);
    }

    /** The collections: the ones of this area and the ones by the customer's payment code. */
    private List<JSONObject> gatherings() {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : server.data.getJSONArray("gatherings")) {
            all.add((JSONObject) o);
        }
        for (Object o : server.data.getJSONObject("verify_codes").getJSONArray("payments")) {
            JSONObject payment = new JSONObject(true);
            payment.putAll((JSONObject) o);
            payment.put("type", "0");
            payment.put("balance", payment.getString("amount"));
            payment.put("store_card_amount", "0.00");
            all.add(payment);
        }
        all.sort((a, b) -> Long.compare(b.getLongValue("add_time"), a.getLongValue("add_time")));
        return all;
    }

    /** ModelGatheringAccount: today's collections, their count and sum. */
    private void today(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        int count = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject gathering : gatherings()) {
            if (gathering.getLongValue("add_time") >= todayStart()) {
                count++;
                sum = sum.add(new BigDecimal(gathering.getString("amount")));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("count", String.valueOf(count));
        data.put("amount", money(sum));
        data.put("amount_format", "¥" + money(sum));
        call.reply(0, "", data);
    }

    /**
     * ModelGatheringRecord: the collections between add_start_time and add_end_time, by day
     * (newest first, page[page_size] days a page), with their sum.
     */
    private void gatheringRecords(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        String from = call.param("add_start_time");
        String to = call.param("add_end_time");
        Map<String, JSONObject> days = new LinkedHashMap<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject gathering : gatherings()) {
            String day = day(gathering.getLongValue("add_time"));
            if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) {
                continue;
            }
            BigDecimal amount = new BigDecimal(gathering.getString("amount"));
            sum = sum.add(amount);
            JSONObject row = days.computeIfAbsent(day, d -> {
                JSONObject r = new JSONObject(true);
                r.put("day", d);
                r.put("all_amount", "0.00");
                r.put("chr_list", new JSONArray());
                return r;
            });
            row.put("all_amount", money(new BigDecimal(row.getString("all_amount")).add(amount)));
            row.put("all_amount_format", "¥" + row.getString("all_amount"));
            JSONObject entry = new JSONObject(true);
            entry.put("type", gathering.getString("type"));
            entry.put("all_amount", money(amount));
            entry.put("all_amount_format", "¥" + money(amount));
            entry.put("balance", gathering.getString("balance"));
            entry.put("balance_format", "¥" + gathering.getString("balance"));
            entry.put("store_card_amount", gathering.getString("store_card_amount"));
            entry.put("store_card_amount_format", "¥" + gathering.getString("store_card_amount"));
            entry.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(gathering.getLongValue("add_time") * 1000)));
            row.getJSONArray("chr_list").add(entry);
        }
        int size = PAGE_SIZE;
        try {
            size = Math.max(1, Integer.parseInt(call.param("page[page_size]")));
        } catch (NumberFormatException e) {
            // default size
        }
        JSONObject data = page(call, new ArrayList<>(days.values()), size);
        data.put("sum_amount", money(sum));
        call.reply(0, "", data);
    }

    /** CustomPhonePayModel: sends an SMS code to the customer with that mobile. */
    private void sendSmsCode(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject member = member("mobile", call.param("mobile"));
        if (member == null) {
            JSONObject data = new JSONObject(true);
            data.put("show_captcha", false);
            data.put("field", "mobile");
            call.reply(-1, "该手机号不是本平台会员", data);
            return;
        }
        // This stub sends no text message, unlike a real send-code call, which delivers the code
        // to the customer's phone. The six-digit code exists only in smsCodes and in
        // server.lastCaptcha, so a test reads it from lastCaptcha.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(member.getString("mobile"), code);
        verified.remove(member.getString("mobile"));
        server.lastCaptcha = code;
        call.reply(0, "验证码已发送", payer(member));
    }

    private static JSONObject payer(JSONObject member) {
        JSONObject data = new JSONObject(true);
        data.put("show_captcha", false);
        data.put("field", "");
        data.put("nickname", member.getString("nickname"));
        data.put("user_name", member.getString("user_name"));
        return data;
    }

    /** ModelCommon: the SMS code the customer read out, once. */
    private void verifySmsCode(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        String mobile = call.param("mobile");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(call.param("captcha"))) {
            call.reply(-1, "验证码错误", null);
            return;
        }
        smsCodes.remove(mobile);
        verified.put(mobile, true);
        call.reply(0, "验证成功", null);
    }

    /** CustomPhonePayModel: charges money to the verified customer's balance. */
    private void phonePay(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject member = member("mobile", call.param("mobile"));
        if (member == null || verified.remove(call.param("mobile")) == null) {
            call.reply(-1, "请先验证顾客手机号", null);
            return;
        }
        BigDecimal amount = amount(call.param("money"));
        if (amount == null) {
            call.reply(-1, "请输入正确的金额", null);
            return;
        }
        if (new BigDecimal(member.getString("user_money")).compareTo(amount) < 0) {
            call.reply(-1, "顾客余额不足", null);
            return;
        }
        collect("1", member, amount);
        call.reply(0, "收款成功", payer(member));
    }

    /** ModelCommon: data is the user_id of the customer with that mobile; code 1 when face pay is off. */
    private void facePayCheck(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject member = member("mobile", call.param("mobile"));
        if (member == null || !member.getBooleanValue("face_pay")) {
            call.reply(1, "该顾客未开通刷脸支付", null);
            return;
        }
        call.reply(0, "", member.getString("user_id"));
    }

    /** ModelConfirmReceipt: charges pay_amount to the customer user_id once a face image (load_img) came. */
    private void facePay(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject member = member("user_id", call.param("user_id"));
        BigDecimal amount = amount(call.param("pay_amount"));
        // This stub compares no face. Any non-empty load_img passes for a member with face_pay
        // set, whereas real face pay matches the uploaded image against the customer.
        if (member == null || !member.getBooleanValue("face_pay") || call.param("load_img").isEmpty()) {
            call.reply(-1, "人脸识别失败", null);
            return;
        }
        if (amount == null || new BigDecimal(member.getString("user_money")).compareTo(amount) < 0) {
            call.reply(-1, amount == null ? "请输入正确的金额" : "顾客余额不足", null);
            return;
        }
        collect("2", member, amount);
        JSONObject userInfo = new JSONObject(true);
        for (String key : new String[]{"user_id", "user_name", "nickname", "headimg"}) {
            userInfo.put(key, member.getString(key));
        }
        JSONObject data = new JSONObject(true);
        data.put("amount", money(amount));
        data.put("amount_format", "¥" + money(amount));
        data.put("user_info", userInfo);
        call.reply(0, "收款成功", data);
    }

    /**
     * The shop's payment page (payment_url), as the customer's phone uses it: GET code, user_id
     * when the customer opens it (the shop sees status 1, paying), POST code, user_id and amount
     * (a code with an amount takes that one) when they pay (status 2). Each is pushed to the shop's
     * payment socket.
     */
    private void customerPays(Call call) throws IOException {
        JSONObject member = member("user_id", call.param("user_id"));
        String code = call.param("code");
        String codeAmount = qrAmounts.get(code);
        if (member == null || (codeAmount == null && !code.equals("S" + server.data.getJSONObject("shop").getString("shop_id")))) {
            call.reply(-1, "收款码无效", null);
            return;
        }
        BigDecimal amount = amount(codeAmount != null && !codeAmount.isEmpty() ? codeAmount : call.param("amount"));
        boolean paying = "POST".equals(call.exchange.getRequestMethod());
        if (paying) {
            if (amount == null || new BigDecimal(member.getString("user_money")).compareTo(amount) < 0) {
                call.reply(-1, amount == null ? "请输入正确的金额" : "余额不足", null);
                return;
            }
            collect("0", member, amount);
        }
        JSONObject userInfo = new JSONObject(true);
        userInfo.put("user_name", member.getString("nickname"));
        userInfo.put("headimg", member.getString("headimg"));
        JSONObject payment = new JSONObject(true);
        payment.put("text", paying ? "已付款" + money(amount) + "元" : "正在付款…");
        payment.put("user_id", server.data.getJSONObject("account").getString("user_id"));
        payment.put("pay_user_id", member.getString("user_id"));
        payment.put("amount", paying ? money(amount) : "");
        payment.put("status", paying ? 2 : 1);
        JSONObject message = new JSONObject(true);
        message.put("user_info", userInfo);
        message.put("payment_info", payment);
        JSONObject envelope = new JSONObject(true);
        envelope.put("data", message);
        socket().push("shop_" + payment.getString("user_id"), envelope.toJSONString());
        call.reply(0, paying ? "付款成功" : "", null);
    }

    /**
     * ResponseCommonStringModel: a code the customer scans to receive (grant) or spend (expend)
     * the points; granting needs that many points left in the shop's stock.
     */
    private void integralCode(Call call, String kind, String field) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        int points;
        try {
            points = Integer.parseInt(call.param(field).trim());
        } catch (NumberFormatException e) {
            points = 0;
        }
        if (points <= 0) {
            call.reply(-1, "请输入正确的积分", null);
            return;
        }
        if (kind.equals("grant") && points > integral().getIntValue("surplus_num")) {
            call.reply(-1, "剩余积分不足，请先购买积分套餐", null);
            return;
        }
        String id = kind.substring(0, 1).toUpperCase() + (++codes) + Long.toString(now(), 36);
        JSONObject code = new JSONObject(true);
        code.put("code", id);
        code.put("type", kind);
        code.put("num", points);
        code.put("remarks", call.param("IntegralGrantModel[remarks]"));
        code.put("add_time", now());
        integral().getJSONArray("codes").add(code);
        call.reply(0, "", call.site().replaceFirst("seller", "www") + "/user/integral/" + kind + "-code?code=" + id);
    }

    /**
     * CustomIntegralListModel: the points granted to customers, or spent by them when type is
     * "expend", newest first, with who they are.
     */
    private void integralRecords(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        String amount = "expend".equals(call.param("type")) ? "expend_num" : "grant_num";
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : integral().getJSONArray("records")) {
            JSONObject record = (JSONObject) o;
            if (record.getString(amount).isEmpty()) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            JSONObject member = member("user_id", record.getString("user_id"));
            for (String key : new String[]{"user_id", "user_name", "nickname", "mobile", "headimg"}) {
                row.put(key, member.getString(key));
            }
            row.putAll(record);
            rows.add(0, row);
        }
        call.reply(0, "", page(call, rows, Math.max(1, rows.size())));
    }

    /** CustomIntegralAccountModel: the points granted and spent today. */
    private void integralToday(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        int grant = 0;
        int expend = 0;
        for (Object o : integral().getJSONArray("records")) {
            JSONObject record = (JSONObject) o;
            if (record.getLongValue("add_time") >= todayStart()) {
                grant += record.getIntValue("grant_num");
                expend += record.getIntValue("expend_num");
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("today_grant", String.valueOf(grant));
        data.put("today_expend", String.valueOf(expend));
        call.reply(0, "", data);
    }

    /** CustomIntegralPackageIndexModel: the points the shop has left to grant. */
    private void integralStats(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject stats = new JSONObject(true);
        stats.put("surplus_num", integral().getString("surplus_num"));
        JSONObject data = new JSONObject(true);
        data.put("stats_info", stats);
        call.reply(0, "", data);
    }

    /**
     * GET: CustomIntegralRechargeListModel, the packages and the shop's balance. POST package_id,
     * pay_code=balance: buys the package with the balance, adding its points to the stock.
     */
    private void packages(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONArray packages = integral().getJSONArray("packages");
        if (!"POST".equals(call.exchange.getRequestMethod())) {
            JSONObject userInfo = new JSONObject(true);
            userInfo.put("user_money", accounts().getJSONObject("model").getString("user_money"));
            JSONObject data = page(call, packages, Math.max(1, packages.size()));
            data.remove("list");
            data.put("user_info", userInfo);
            data.put("integral_package_list", packages);
            call.reply(0, "", data);
            return;
        }
        JSONObject chosen = null;
        for (Object o : packages) {
            if (((JSONObject) o).getString("id").equals(call.param("package_id")) && "1".equals(((JSONObject) o).getString("is_enable"))) {
                chosen = (JSONObject) o;
            }
        }
        if (chosen == null) {
            call.reply(-1, "积分套餐不存在", null);
            return;
        }
        if (!"balance".equals(call.param("pay_code"))) {
            call.reply(-1, "请选择支付方式", null);
            return;
        }
        BigDecimal price = new BigDecimal(chosen.getString("amount"));
        if (new BigDecimal(accounts().getJSONObject("model").getString("user_money")).compareTo(price) < 0) {
            call.reply(-1, "账户余额不足", null);
            return;
        }
        book(price.negate(), "4", "余额支付", "购买积分套餐：" + chosen.getString("integral_number") + "积分");
        integral().put("surplus_num", String.valueOf(integral().getIntValue("surplus_num") + chosen.getIntValue("integral_number")));
        call.reply(0, "购买成功", null);
    }

    /** The payment socket: a shop's app joins with {"type":"add_user","user_id":"shop_<user_id>"}. */
    private static final class PaymentSocket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        private final Map<WebSocket, String> users = new ConcurrentHashMap<>();

        PaymentSocket() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            setReuseAddr(true);
        }

        void push(String userId, String message) {
            users.forEach((connection, user) -> {
                if (user.equals(userId) && connection.isOpen()) {
                    connection.send(message);
                }
            });
        }

        @Override
        public void onOpen(WebSocket connection, ClientHandshake handshake) {
        }

        @Override
        public void onMessage(WebSocket connection, String message) {
            JSONObject join = JSONObject.parseObject(message);
            if ("add_user".equals(join.getString("type"))) {
                users.put(connection, join.getString("user_id"));
            }
        }

        @Override
        public void onClose(WebSocket connection, int code, String reason, boolean remote) {
            users.remove(connection);
        }

        @Override
        public void onError(WebSocket connection, Exception e) {
            if (connection == null) {
                // the socket could not start
                e.printStackTrace();
                started.countDown();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
