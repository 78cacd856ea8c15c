package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

/**
 * Stand-in for the backend's account endpoints: SMS codes, code / password / third-party login,
 * registration, password reset, binding a phone or a third-party account, the avatar upload token
 * and the help pages (the profile itself, POST /userdetails/my, is MineHandler's).
 * Store: "users" {id, phone, password, name, nickName, gender, type, qq, weixin, sina, ...} (id is
 * the user number of LoginBean); "smsCodes" {phone, kind (login|register|forget), code}, one per
 * phone and kind, the last one sent; "helps" {key, content}.
 */
public final class AccountHandler implements AreaHandler {
    /** Points a new account gets (the app shows them in its ScoreToast). */
    static final int REGISTER_POINTS = 20;
    private final Random random = new Random();

    @Override
    public String area() { return "account"; }

    @Override
    public void routes(Routes r) {
        r.post("/users/login_code", ex -> sendCode(ex, "login"));
        r.post("/users/reg_code", ex -> sendCode(ex, "register"));
        r.post("/users/for_code", ex -> sendCode(ex, "forget"));
        r.post("/account/codeLogin", this::codeLogin);
        r.post("/account/passwordLogin", this::passwordLogin);
        r.post("/users/newLogin", this::passwordLogin);
        r.post("/account/otherLogin", this::otherLogin);
        r.post("/users/otherLogin", this::otherLogin);
        r.post("/users/newRegister", this::register);
        r.post("/users/forget", this::forget);
        r.get("/users/bindState", this::bindState);
        r.post("/users/bindOther", this::bindOther);
        r.post("/users/bindPhone", this::bindPhone);
        r.post("/coverUploadToken", this::uploadToken);
        r.get("/helps/keys/{key}", this::help);
    }

    /** Phone and code of the body: plain JSON, the {"body": ...} wrapper, or form fields. */
    private static String field(Exchange ex, String name) {
        String v = Json.str(ex.json(), name);
        return v != null ? v : ex.param(name);
    }

    /** A code for login needs no account; one for registering needs a new phone; one for a reset needs a known one. */
    private Object sendCode(Exchange ex, String kind) {
        String phone = field(ex, "phone");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) return Json.error(400, "请输入正确的电话号码");
        JsonObject user = ex.store().find("users", "phone", phone);
        if ("register".equals(kind) && user != null) return Json.error(400, "该手机号已注册");
        if ("forget".equals(kind) && user == null) return Json.error(400, "该手机号未注册");
        // The code is only stored and never sent by SMS, so it must be read from the smsCodes
        // store, whereas the real endpoint delivers it to the phone.
        String code = String.valueOf(100000 + random.nextInt(900000));
        ex.store().remove("smsCodes", o -> phone.equals(Json.str(o, "phone")) && kind.equals(Json.str(o, "kind")));
        ex.store().add("smsCodes", Json.obj("phone", phone, "kind", kind, "code", code));
        return Json.ok(null);
    }

    /** True (and the code used up) when code is the last one sent to phone for kind. */
    private static boolean checkCode(Exchange ex, String phone, String kind, String code) {
        if (phone == null || code == null) return false;
        List<JsonObject> sent = ex.store().where("smsCodes", o -> phone.equals(Json.str(o, "phone"))
                && kind.equals(Json.str(o, "kind")) && code.equals(Json.str(o, "code")));
        if (sent.isEmpty()) return false;
        ex.store().remove("smsCodes", o -> sent.contains(o));
        return true;
    }

    private Object codeLogin(Exchange ex) {
        String phone = field(ex, "phone");
        if (!checkCode(ex, phone, "login", field(ex, "code"))) return Json.error(400, "验证码错误");
        JsonObject user = ex.store().find("users", "phone", phone);
        boolean created = user == null;
        if (created) user = newUser(ex, Json.obj("phone", phone, "qudao", field(ex, "qudao")));
        return Json.ok(loginBean(ex, user, created));
    }

    /** /account/passwordLogin and the older /users/newLogin: phone + password. */
    private Object passwordLogin(Exchange ex) {
        String phone = field(ex, "phone"), password = field(ex, "password");
        JsonObject user = phone == null ? null : ex.store().find("users", "phone", phone);
        if (user == null || password == null || !password.equals(Json.str(user, "password")))
            return Json.error(400, "账号或密码错误");
        return Json.ok(loginBean(ex, user, false));
    }

    /** Third-party login: the account linked to (loginType, openid), made on first use. */
    private Object otherLogin(Exchange ex) {
        String platform = field(ex, "loginType"), openid = field(ex, "openid");
        if (platform == null || openid == null || openid.isEmpty() || field(ex, "accessToken") == null)
            return Json.error(400, "授权信息不完整");
        platform = platform.toLowerCase();
        JsonObject user = ex.store().find("users", platform, openid);
        boolean created = user == null;
        if (created) user = newUser(ex, Json.obj(platform, openid, "qudao", field(ex, "qudao")));
        return Json.ok(loginBean(ex, user, created));
    }

    /** Phone + register code + password; answers the sign-up points (AddScoreBean). */
    private Object register(Exchange ex) {
        String phone = field(ex, "phone"), password = field(ex, "password");
        if (ex.store().find("users", "phone", phone) != null) return Json.error(400, "该手机号已注册");
        if (!checkCode(ex, phone, "register", field(ex, "code"))) return Json.error(400, "验证码错误");
        if (password == null || password.length() < 6) return Json.error(400, "密码长度小于6");
        newUser(ex, Json.obj("phone", phone, "password", password, "qudao", field(ex, "qudao"),
                "yjCode", field(ex, "yjCode")));
        return Json.ok(points());
    }

    private Object forget(Exchange ex) {
        String phone = field(ex, "phone"), password = field(ex, "password");
        JsonObject user = ex.store().find("users", "phone", phone);
        if (user == null) return Json.error(400, "该手机号未注册");
        if (!checkCode(ex, phone, "forget", field(ex, "code"))) return Json.error(400, "验证码错误");
        if (password == null || password.length() < 6) return Json.error(400, "密码长度小于6");
        user.addProperty("password", password);
        return Json.ok(null);
    }

    private Object bindState(Exchange ex) {
        JsonObject user = ex.user();
        if (user == null) return Json.expired();
        return Json.ok(Json.obj("qq", has(user, "qq"), "weixin", has(user, "weixin"),
                "sina", has(user, "sina"), "phone", has(user, "phone")));
    }

    private static int has(JsonObject user, String field) {
        String v = Json.str(user, field);
        return v == null || v.isEmpty() ? 0 : 1;
    }

    /** Links a third-party account to the session's user, unless another user has it. */
    private Object bindOther(Exchange ex) {
        JsonObject user = ex.user();
        if (user == null) return Json.expired();
        String platform = field(ex, "loginType"), openid = field(ex, "openid");
        if (platform == null || openid == null || openid.isEmpty()) return Json.error(400, "授权信息不完整");
        platform = platform.toLowerCase();
        JsonObject other = ex.store().find("users", platform, openid);
        if (other != null && other != user) return Json.error(400, "该账号已绑定其他用户");
        user.addProperty(platform, openid);
        return Json.ok(null);
    }

    /** Sets the session user's phone (register code) and password. */
    private Object bindPhone(Exchange ex) {
        JsonObject user = ex.user();
        if (user == null) return Json.expired();
        String phone = field(ex, "phone"), password = field(ex, "password");
        JsonObject other = phone == null ? null : ex.store().find("users", "phone", phone);
        if (other != null && other != user) return Json.error(400, "该手机号已注册");
        if (!checkCode(ex, phone, "register", field(ex, "code"))) return Json.error(400, "验证码错误");
        user.addProperty("phone", phone);
        if (password != null && !password.isEmpty()) user.addProperty("password", password);
        return Json.ok(Json.obj("kide", "BDSJ", "type", "PLUS", "detail", "绑定手机积分 ", "operatePoint", 10));
    }

    /** Upload token for the key (e.g. pic_avatar_7.jpg); the upload goes to QiniuHandler. */
    private Object uploadToken(Exchange ex) {
        if (ex.user() == null) return Json.expired();
        return Json.ok(QiniuHandler.token(field(ex, "key")));
    }

    private Object help(Exchange ex) {
        JsonObject help = ex.store().find("helps", "key", ex.var("key"));
        return help == null ? Json.error(404, "暂无内容") : Json.ok(Json.str(help, "content"));
    }

    private static JsonObject newUser(Exchange ex, JsonObject user) {
        if (!user.has("type")) user.addProperty("type", "STUDY");
        ex.store().add("users", user);
        user.addProperty("number", Json.num(user, "id", 0));
        return user;
    }

    private static JsonObject points() {
        return Json.obj("kide", "SFZC", "type", "PLUS", "detail", "恭喜注册积分 ", "operatePoint", REGISTER_POINTS);
    }

    /** LoginBean of a new session for user; isNewUser = 1 for an account this request made. */
    private static JsonObject loginBean(Exchange ex, JsonObject user, boolean created) {
        long number = Json.num(user, "id", 0);
        JsonObject bean = Json.obj("token", ex.store().login(number), "number", number,
                "name", Json.str(user, "name"), "type", Json.str(user, "type"), "phone", Json.str(user, "phone"),
                "gender", Json.str(user, "gender"), "isNewUser", created ? 1 : 0);
        if (created) {
            JsonObject p = points();
            bean.addProperty("detail", Json.str(p, "detail"));
            bean.addProperty("operatePoint", REGISTER_POINTS);
        }
        return bean;
    }
}
