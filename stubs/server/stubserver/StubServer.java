// Stand-in for the app's HTTP backend: in-memory state, seed data from stubs/server/seed.json.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final String[] DEBT_FIELDS = {"realname", "platform", "amount", "arrivalAmount", "monthlyAmount",
            "loanTerm", "repaidTerm", "remainingAmount", "loanTime", "repaymentDate", "repaidThisMonth", "overdueTime",
            "collection", "lawyerLetter", "sue", "overdueImg"};
    private static final String[] ADDRESS_FIELDS = {"name", "phone", "province", "city", "area", "address"};
    // Indexed by a plan's feeType: 0 deposit, 1 service, 2 fulfillment.
    private static final String[] FEES = {"deposit", "service", "fulfillment"};

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final JsonObject seed;
    private final HttpServer http;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    private static class User {
        final JsonObject info = new JsonObject();
        final List<JsonObject> addresses = new ArrayList<>(), debts = new ArrayList<>(), plans = new ArrayList<>();
    }

    private static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        String path = System.getProperty("stub.seed", "stubs/server/seed.json");
        seed = gson.fromJson(new String(Files.readAllBytes(Paths.get(path)), UTF_8), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer listening on http://127.0.0.1:" + server.port());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] file = path.startsWith("/files/") ? files.get(path.substring(7)) : null;
        if (file != null) {
            send(ex, "image/png", file);
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        try {
            reply.add("data", route(ex, ex.getRequestMethod() + " " + path, query(ex.getRequestURI().getRawQuery())));
        } catch (Failure f) {
            reply.addProperty("code", f.code);
            reply.addProperty("data", f.getMessage());
        } catch (Exception e) {
            reply.addProperty("code", 500);
            reply.addProperty("data", "参数错误：" + e);
        }
        send(ex, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF_8));
    }

    private JsonElement route(HttpExchange ex, String call, Map<String, String> q) throws Exception {
        User u;
        switch (call) {
            case "POST /users/sendCode": {
                String phone = q.get("phone");
                check(phone != null && phone.matches("1\\d{10}"), "请输入正确的手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                // The code is printed to standard output rather than sent as a text message;
                // lastCode returns the same value to a caller in this process.
                System.out.println("SMS code for " + phone + ": " + code);
                return str("发送成功");
            }
            case "POST /users/loginOrReg": {
                String phone = q.get("phone"), code = codes.get(phone);
                check(code != null && code.equals(q.get("code")), "验证码错误");
                if (!users.containsKey(phone)) {
                    u = new User();
                    u.info.addProperty("phone", phone);
                    for (String f : new String[]{"realname", "idcard", "inadmissible"}) {
                        u.info.add(f, JsonNull.INSTANCE);
                    }
                    u.info.addProperty("realNameStatus", false);
                    users.put(phone, u);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, phone);
                JsonObject login = new JsonObject();
                login.addProperty("token", token);
                return login;
            }
            case "GET /users/getUserInfo":
                return user(ex).info;
            case "POST /users/logout":
                user(ex);
                tokens.remove(ex.getRequestHeaders().getFirst("token"));
                return str("退出成功");
            case "POST /users/realname": {
                u = user(ex);
                String idcard = q.get("idcard"), name = q.get("realname");
                check(!empty(name) && idcard != null && idcard.length() == 18, "请输入正确的姓名和18位身份证号");
                u.info.addProperty("realname", name);
                u.info.addProperty("idcard", idcard);
                u.info.addProperty("realNameStatus", true);
                return str("认证成功");
            }
            case "POST /users/inadmissible": {
                u = user(ex);
                String value = q.get("inadmissible");
                check("1".equals(value) || "0".equals(value), "参数错误");
                u.info.addProperty("inadmissible", "1".equals(value));
                return str("提交成功");
            }
            case "GET /homepage/banners":
                return where(seed.getAsJsonArray("banners"), "type", q.get("type"));
            case "GET /homepage/cases":
                return seed.get("cases");
            case "GET /homepage/getByArticleId":
                return find(seed.getAsJsonArray("articles"), q.get("id"), "文章不存在");
            case "GET /protocol":
                return need(seed.getAsJsonObject("protocols").get(String.valueOf(q.get("type"))), "协议不存在");
            case "GET /iscs":
                return str(seed.get("iscs").getAsString());
            case "GET /addressInfo":
                return seed.get("regions");
            case "GET /userAddresses":
                return gson.toJsonTree(user(ex).addresses);
            case "POST /userAddresses": {
                u = user(ex);
                JsonObject address = new JsonObject();
                address.addProperty("id", nextId++);
                u.addresses.add(fillAddress(u, address, q));
                return str("添加成功");
            }
            case "POST /userAddresses/edit":
                u = user(ex);
                fillAddress(u, find(u.addresses, q.get("id"), "地址不存在"), q);
                return str("修改成功");
            case "POST /userAddresses/delete":
                u = user(ex);
                u.addresses.remove(find(u.addresses, q.get("id"), "地址不存在"));
                return str("删除成功");
            case "POST /userAddresses/setDefault": {
                u = user(ex);
                JsonObject address = find(u.addresses, q.get("id"), "地址不存在");
                for (JsonObject a : u.addresses) {
                    a.addProperty("isDefault", a == address);
                }
                return str("设置成功");
            }
            case "POST /userDebt/platformList":
                user(ex);
                return need(seed.getAsJsonObject("platforms").get(String.valueOf(q.get("type"))), "类型错误");
            case "POST /userDebt":
                return addDebt(user(ex), q);
            case "GET /userDebt":
                return list(user(ex).debts, q.get("type"));
            case "GET /userDebt/signData":
                u = user(ex);
                return str(contract(u, find(u.debts, q.get("id"), "债务不存在")));
            case "POST /upload":
                user(ex);
                return str(upload(ex));
            case "GET /userProgram":
                return list(user(ex).plans, q.get("type"));
            case "GET /userProgram/detail":
                return find(user(ex).plans, q.get("id"), "方案不存在");
            case "POST /userProgram/pay":
                return pay(find(user(ex).plans, q.get("id"), "方案不存在"), q.get("payment"));
            default:
                throw new Failure(404, "接口不存在");
        }
    }

    private User user(HttpExchange ex) {
        String phone = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
        if (phone == null) {
            throw new Failure(8001, "请重新登录");
        }
        return users.get(phone);
    }

    private JsonObject fillAddress(User u, JsonObject address, Map<String, String> q) {
        for (String f : ADDRESS_FIELDS) {
            check(!empty(q.get(f)), "请填写完整的收货信息");
        }
        for (String f : ADDRESS_FIELDS) {
            address.addProperty(f, q.get(f));
        }
        boolean isDefault = "1".equals(q.get("isDefault"));
        if (isDefault) {
            for (JsonObject a : u.addresses) {
                a.addProperty("isDefault", false);
            }
        }
        address.addProperty("isDefault", isDefault);
        return address;
    }

    // Files the debt and makes the adviser's plan for it from the seed's planRules.
    private JsonElement addDebt(User u, Map<String, String> q) {
        String type = q.get("type"), amountText = q.get("amount"), loanTime = q.get("loanTime");
        check("0".equals(type) || "1".equals(type), "债务类型错误");
        check(!empty(q.get("platform")), "请选择平台");
        check(amountText != null && amountText.matches("\\d+(\\.\\d{1,2})?"), "请输入正确的金额");
        check(empty(loanTime) || loanTime.matches("\\d{4}-\\d{1,2}-\\d{1,2}"), "借款日期格式错误");
        JsonObject debt = new JsonObject();
        int id = nextId++;
        debt.addProperty("id", id);
        debt.addProperty("type", Integer.parseInt(type));
        debt.addProperty("status", 0);
        for (String f : DEBT_FIELDS) {
            debt.addProperty(f, q.get(f));
        }
        if (!empty(loanTime)) {
            LocalDate date = LocalDate.parse(loanTime, DateTimeFormatter.ofPattern("y-M-d"));
            debt.addProperty("loanTime", String.valueOf(date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        }

        JsonObject rule = seed.getAsJsonObject("planRules").getAsJsonObject(type), plan = new JsonObject();
        BigDecimal amount = new BigDecimal(amountText);
        int planId = nextId++;
        long now = System.currentTimeMillis();
        plan.addProperty("id", planId);
        plan.addProperty("type", Integer.parseInt(type));
        plan.addProperty("title", q.get("platform") + rule.get("title").getAsString());
        plan.add("realname", u.info.get("realname").isJsonNull() ? debt.get("realname") : u.info.get("realname"));
        plan.add("phone", u.info.get("phone"));
        plan.add("handler", seed.get("adviser"));
        plan.addProperty("platform", q.get("platform"));
        plan.addProperty("totalAmount", amount);
        plan.addProperty("overdueAmount", amount);
        plan.add("feeType", rule.get("feeType"));
        for (String f : FEES) {
            plan.add(f, rule.get(f));
        }
        plan.addProperty("monthlyAmount", amount.divide(rule.get("months").getAsBigDecimal(), 2, RoundingMode.HALF_UP));
        plan.addProperty("orderNo", "DP" + now / 1000 + String.format("%04d", planId));
        plan.addProperty("addTime", now);
        plan.addProperty("status", 0);
        u.debts.add(debt);
        u.plans.add(plan);
        return new JsonPrimitive(id);
    }

    private String contract(User u, JsonObject debt) {
        JsonObject values = debt.deepCopy();
        if (!u.info.get("realname").isJsonNull()) {
            values.add("realname", u.info.get("realname"));
        }
        values.add("idcard", u.info.get("idcard"));
        values.add("handler", seed.get("adviser"));
        values.addProperty("date", LocalDate.now().toString());
        String text = seed.get("contract").getAsString();
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            text = text.replace("{" + e.getKey() + "}", e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        }
        return text;
    }

    // Keeps the multipart part named "file" in memory and answers the URL that serves it back.
    private String upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        check(type.contains("boundary="), "请上传文件");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(read(ex.getRequestBody()), ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) {
                continue;
            }
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            String name = nextId++ + "_" + (m.find() ? m.group(1) : "file").replaceAll("[^\\w.-]", "");
            files.put(name, part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
            return "http://127.0.0.1:" + port() + "/files/" + name;
        }
        throw new Failure(500, "请上传文件");
    }

    private JsonElement pay(JsonObject plan, String payment) throws Exception {
        JsonObject keys = seed.getAsJsonObject("pay");
        String orderNo = plan.get("orderNo").getAsString(), key = keys.get("key").getAsString();
        String fee = plan.get(FEES[plan.get("feeType").getAsInt()]).getAsBigDecimal()
                .multiply(plan.get("totalAmount").getAsBigDecimal())
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
        long timestamp = System.currentTimeMillis() / 1000;
        if ("1".equals(payment)) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", orderNo);
            biz.addProperty("total_amount", fee);
            biz.add("subject", plan.get("title"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            String order = "app_id=" + keys.get("alipayAppId").getAsString() + "&biz_content="
                    + URLEncoder.encode(biz.toString(), "UTF-8") + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&out_trade_no=" + orderNo + "&total_amount=" + fee + "&timestamp=" + timestamp + "&version=1.0";
            // The sign is the MD5 of the order string followed by the seed key, even though
            // sign_type says RSA2; Alipay's RSA2 sign is an RSA signature over SHA-256 made with
            // the merchant's private key.
            return str(order + "&sign_type=RSA2&sign=" + md5(order + key));
        }
        check("2".equals(payment), "不支持的支付方式");
        JsonObject wx = new JsonObject();
        wx.add("appid", keys.get("wxAppId"));
        wx.addProperty("noncestr", Long.toHexString(random.nextLong()));
        wx.addProperty("package", "Sign=WXPay");
        wx.add("partnerid", keys.get("wxPartnerId"));
        // The prepay id is made up here from the timestamp and order number, whereas WeChat Pay
        // issues it from its own unified order call.
        wx.addProperty("prepayid", "wx" + timestamp + orderNo);
        wx.addProperty("timestamp", String.valueOf(timestamp));
        // The sign is the MD5 of this object's JSON text with the key appended, whereas WeChat
        // Pay's MD5 sign is taken over the fields sorted by name as key=value pairs joined by &,
        // with &key= and the key added at the end.
        wx.addProperty("sign", md5(wx + key));
        return wx;
    }

    private JsonObject list(List<JsonObject> items, String type) {
        JsonObject page = new JsonObject();
        page.add("list", where(items, "type", type));
        return page;
    }

    private static JsonArray where(Iterable<? extends JsonElement> items, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject find(Iterable<? extends JsonElement> items, String id, String missing) {
        JsonArray found = where(items, "id", id);
        check(found.size() > 0, missing);
        return found.get(0).getAsJsonObject();
    }

    private static JsonElement need(JsonElement e, String missing) {
        check(e != null, missing);
        return e;
    }

    private static void check(boolean ok, String message) {
        if (!ok) {
            throw new Failure(500, message);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }

    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8));
        return String.format("%032X", new BigInteger(1, digest));
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
