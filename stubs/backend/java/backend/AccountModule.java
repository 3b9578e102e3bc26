package backend;

import static backend.BackendServer.GSON;
import static backend.BackendServer.apiFail;
import static backend.BackendServer.apiOk;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.result;

import backend.BackendServer.Handler;
import backend.State.User;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in of the app's backend: the account (written from the app's login, register, password,
 * deal password and real-name screens): users log in with mobile and password, register with an
 * SMS code, verify their real name and keep a deal password; a new login password ends every
 * login of the user. The about page and the registration agreement come from data/account.json.
 * The back office can take the about page down (backoffice/about/down: it answers HTTP 503).
 */
public class AccountModule implements BackendServer.Module {

    /** SMS purposes: registration has no smsType in its calls, the others are the ones the app sends. */
    static final String REGISTER = "REGISTER";
    static final String LOGIN_PASSWORD = "CONFIRM_CREDITMARKET_CHANGE_LOGIN_PASSWORD";
    static final String DEAL_PASSWORD = "CONFIRM_CREDITMARKET_RESET_PAYMENTPASSWORD";

    private boolean aboutDown;

    @Override
    public void register(BackendServer s) {
        final State st = s.state;
        final JsonObject data = Data.load("account.json");

        s.on("POST", "api/user/login", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.userByMobile(r.param("mobile"));
                if (u == null || !u.password.equals(r.param("password"))) {
                    return fail("手机号或密码错误");
                }
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("id", u.id);
                user.put("userCenterId", u.userCenterId);
                user.put("mobile", u.mobile);
                user.put("loginName", u.mobile);
                user.put("name", u.name);
                user.put("idNumber", u.idNumber);
                user.put("priv", u.priv);
                user.put("registerDate", String.valueOf(u.registered));
                Map<String, Object> login = new LinkedHashMap<>();
                login.put("token", st.login(u));
                login.put("user", user);
                return ok(login);
            }
        });
        s.on("POST", "api/user/register", new Handler() {
            @Override
            public Object handle(Request r) {
                String mobile = r.param("mobile");
                if (st.userByMobile(mobile) != null) {
                    return fail("该手机号已注册");
                } else if (!password(r.param("password"))) {
                    return fail("密码须为6-16位");
                } else if (!st.useSms(mobile, REGISTER, r.param("captcha"))) {
                    return fail("验证码错误");
                }
                User u = new User();
                u.mobile = mobile;
                u.password = r.param("password");
                u.referral = r.param("referral");
                st.add(u);
                return ok(null);
            }
        });
        s.on("GET", "api/user/registered", new Handler() {
            @Override
            public Object handle(Request r) {
                // success means the mobile is still free
                return st.userByMobile(r.param("mobile")) == null ? apiOk(null) : apiFail("该手机号已注册");
            }
        });
        s.on("POST", "api/user/certification", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.requireUser(r);
                String idNumber = r.param("idNumber");
                if (u.certified) {
                    return fail("已完成实名认证");
                } else if (r.param("name") == null || r.param("name").isEmpty() || idNumber == null
                        || !idNumber.matches("\\d{17}[\\dXx]")) {
                    return fail("姓名或身份证号有误");
                }
                for (User other : st.users.values()) {
                    if (other.certified && idNumber.equalsIgnoreCase(other.idNumber)) {
                        return fail("该身份证号已被认证");
                    }
                }
                u.name = r.param("name");
                u.idNumber = idNumber;
                u.certified = true;
                return ok(null);
            }
        });
        s.on("POST", "api/user/loginPassword/change", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.requireUser(r);
                if (!u.password.equals(r.param("oldPassword"))) {
                    return apiFail("原密码错误");
                } else if (!password(r.param("newPassword"))) {
                    return apiFail("密码须为6-16位");
                }
                u.password = r.param("newPassword");
                st.revokeAll(u);
                return apiOk(null);
            }
        });
        s.on("POST", "api/user/loginPassword/reset", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.userByMobile(r.param("mobile"));
                if (u == null) {
                    return apiFail("该手机还未注册");
                } else if (!password(r.param("password")) || !r.param("password").equals(r.param("rePassword"))) {
                    return apiFail("两次密码须相同且为6-16位");
                } else if (!st.useSms(u.mobile, r.param("smsType"), r.param("captcha"))) {
                    return apiFail("验证码错误");
                }
                u.password = r.param("password");
                st.revokeAll(u);
                return apiOk(null);
            }
        });
        s.on("POST", "api/user/dealPassword/set", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.requireUser(r);
                if (u.dealPassword != null) {
                    return apiFail("交易密码已设置");
                } else if (!password(r.param("password"))) {
                    return apiFail("交易密码须为6-16位");
                }
                u.dealPassword = r.param("password");
                return apiOk(null);
            }
        });
        s.on("POST", "api/user/dealPassword/change", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.requireUser(r);
                String next = r.param("newPassword");
                if (u.dealPassword == null || !u.dealPassword.equals(r.param("oldPassword"))) {
                    return apiFail("原交易密码错误");
                } else if (!password(next)) {
                    return apiFail("交易密码须为6-16位");
                } else if (next.equals(u.dealPassword)) {
                    return apiFail("新旧密码不能相同");
                }
                u.dealPassword = next;
                return apiOk(null);
            }
        });
        s.on("POST", "api/user/dealPassword/reset", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.requireUser(r);
                if (!password(r.param("password"))) {
                    return fail("交易密码须为6-16位");
                } else if (!st.useSms(u.mobile, DEAL_PASSWORD, r.param("captcha"))) {
                    return fail("验证码错误");
                }
                u.dealPassword = r.param("password");
                return result(0, "交易密码设置成功", null);
            }
        });

        // ---- SMS codes ----
        s.on("POST", "api/sms/register", new Handler() {
            @Override
            public Object handle(Request r) {
                String mobile = r.param("mobile");
                if (st.userByMobile(mobile) != null) {
                    return apiFail("该手机号已注册");
                }
                st.sendSms(mobile, REGISTER);
                return apiOk(null);
            }
        });
        s.on("POST", "api/sms/loginPassword", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.userByMobile(r.param("mobile"));
                if (u == null) {
                    return apiFail("该手机还未注册");
                }
                st.sendSms(u.mobile, LOGIN_PASSWORD);
                return apiOk(null);
            }
        });
        s.on("POST", "api/sms/check", new Handler() {
            @Override
            public Object handle(Request r) {
                return st.checkSms(r.param("mobile"), r.param("smsType"), r.param("captcha"))
                        ? apiOk(null) : apiFail("验证码错误");
            }
        });
        s.on("POST", "api/sms/dealPassword", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.requireUser(r);
                st.sendSms(u.mobile, DEAL_PASSWORD);
                return apiOk(null);
            }
        });

        // ---- pages ----
        s.on("GET", "api/app/about", new Handler() {
            @Override
            public Object handle(Request r) {
                if (aboutDown) {
                    throw new BackendServer.HttpError(503, "the about page is down");
                }
                // Call<String>: the JSON array as text
                return GSON.toJson(Collections.singletonList(data.get("aboutUs")));
            }
        });
        s.on("GET", "api/app/registerAgreement", new Handler() {
            @Override
            public Object handle(Request r) {
                return Collections.singletonList(data.get("registerAgreement"));
            }
        });

        // ---- back office ----
        s.on("POST", "backoffice/about/down", new Handler() {
            @Override
            public Object handle(Request r) {
                aboutDown = true;
                return "the about page answers 503";
            }
        });
    }

    /** Login and deal passwords have 6 to 16 characters. */
    private static boolean password(String p) {
        return p != null && p.length() >= 6 && p.length() <= 16;
    }
}
