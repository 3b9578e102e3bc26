package backend;

import static backend.BackendServer.GSON;
import static backend.BackendServer.apiFail;
import static backend.BackendServer.apiOk;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.result;

import backend.BackendServer.Handler;
import backend.BackendServer.HttpError;
import backend.State.Card;
import backend.State.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Stand-in of the app's backend: the user's bank card, recharges and withdrawals (written from the
 * app's BindCardFragment1, DelCardFragment, DelCard_2_Fragment, RechargeFragment1 and
 * WithdrawFragment1), with the banks and regions of data/money.json. The payment gateway is a
 * billing service and is not stood in: a recharge is credited only when the back office confirms
 * it (backoffice/recharge, called by tests and by the person running the stand-in).
 */
public class MoneyModule implements BackendServer.Module {

    /** The gateway's payment page, as RechargeFragment1 opens it. */
    private static final String PAY_PAGE = "https://www.pay-service.example/h5/appJdPay/%s?amount=%s&retUrl=%s";

    @Override
    public void register(BackendServer s) {
        final State st = s.state;
        JsonObject data = Data.load("money.json");
        final JsonObject banks = data.getAsJsonObject("banks");
        final JsonObject regions = data.getAsJsonObject("provinces");

        // ---- reference lists, as JSON text (the app reads them as Call<String>) ----
        s.on("GET", "api/card/banks", new Handler() {
            @Override
            public Object handle(Request r) {
                return GSON.toJson(banks);
            }
        });
        s.on("GET", "api/card/provinces", new Handler() {
            @Override
            public Object handle(Request r) {
                JsonObject m = new JsonObject();
                for (Map.Entry<String, JsonElement> e : regions.entrySet()) {
                    m.add(e.getKey(), e.getValue().getAsJsonObject().get("code"));
                }
                return GSON.toJson(m);
            }
        });
        s.on("GET", "api/card/cities", new Handler() {
            @Override
            public Object handle(Request r) {
                JsonObject cities = cities(regions, r.param("province"));
                return GSON.toJson(cities == null ? new JsonObject() : cities);
            }
        });

        // ---- bank card ----
        s.on("POST", "api/sms/bindCard", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = user(st, r);
                if (u.card != null) {
                    return apiFail("已绑定银行卡");
                }
                st.sendSms(u.mobile, r.param("smsType"));
                return apiOk(null);
            }
        });
        s.on("POST", "api/card/bind", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = user(st, r);
                String bankCode = null;
                for (Map.Entry<String, JsonElement> e : banks.entrySet()) {
                    if (e.getValue().getAsString().equals(r.param("bankName"))) {
                        bankCode = e.getKey();
                    }
                }
                String cardNo = r.param("bankCardCode");
                JsonObject cities = cities(regions, r.param("provinceName"));
                if (!u.certified) {
                    return apiFail("请先实名认证");
                } else if (u.card != null) {
                    return apiFail("已绑定银行卡");
                } else if (cardNo == null || !cardNo.matches("\\d{16,19}")) {
                    return apiFail("银行卡号格式错误");
                } else if (bankCode == null) {
                    return apiFail("不支持该银行");
                } else if (cities == null || !cities.has(r.param("cityName"))) {
                    return apiFail("开户省市有误");
                } else if (!st.useSms(u.mobile, r.param("smsType"), r.param("captcha"))) {
                    return apiFail("验证码错误");
                }
                Card c = new Card();
                c.bankCode = bankCode;
                c.bankName = r.param("bankName");
                c.cardNo = cardNo;
                c.mobile = r.param("phone");
                c.province = r.param("provinceName");
                c.city = r.param("cityName");
                u.card = c;
                return apiOk(null);
            }
        });
        s.on("POST", "api/card/delete", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = user(st, r);
                if (u.card == null || !u.card.cardNo.equals(r.param("bankCardCode"))) {
                    return apiFail("未绑定该银行卡");
                }
                String refused = u.dealPasswordRefusal(r.param("paymentPassword"));
                if (refused != null) {
                    return apiFail(refused);
                }
                u.card = null;
                return apiOk("银行卡已删除");
            }
        });

        // ---- recharge and withdrawal ----
        s.on("POST", "api/fund/recharge", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = user(st, r);
                BigDecimal amount = amount(r.param("amount"));
                return amount == null ? fail("请输入正确的充值金额") : ok(payPage(u, amount, "nnfe://back"));
            }
        });
        s.on("POST", "api/fund/rechargePage", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = user(st, r);
                BigDecimal amount = amount(r.param("amount"));
                if (amount == null) {
                    throw new HttpError(400, "bad amount");
                }
                // A form page that sends the payment to the gateway as soon as it is shown.
                return "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\""
                        + escape(payPage(u, amount, r.param("returnUrl"))) + "\"><input type=\"hidden\" name=\"cardNo\" value=\""
                        + escape(r.param("cardNo")) + "\"/></form></body></html>";
            }
        });
        s.on("POST", "api/fund/withdraw", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = user(st, r);
                BigDecimal amount = amount(r.param("amount"));
                String refused = u.dealPasswordRefusal(r.param("paymentPassword"));
                if (u.card == null) {
                    return fail("请先绑定银行卡");
                } else if (refused != null) {
                    return fail(refused);
                } else if (amount == null) {
                    return fail("请输入正确的提现金额");
                } else if (amount.compareTo(u.available) > 0) {
                    return fail("可用余额不足");
                }
                u.available = u.available.subtract(amount);
                u.withdrawn = u.withdrawn.add(amount);
                st.record(u, "WITHDRAW", "OUT", amount, null, "提现至" + u.card.bankName);
                return result(0, "提现申请已提交", null);
            }
        });

        // ---- back office ----
        // Sets up what other screens would have: the deal password, the balance, a bound card.
        s.on("POST", "backoffice/fund", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.namedUser(r);
                if (r.param("dealPassword") != null) {
                    u.dealPassword = r.param("dealPassword");
                }
                if (r.param("available") != null) {
                    u.available = new BigDecimal(r.param("available"));
                }
                if (r.param("cardNo") != null) {
                    u.card = new Card();
                    u.card.bankCode = r.param("bankCode");
                    u.card.bankName = banks.get(u.card.bankCode).getAsString();
                    u.card.cardNo = r.param("cardNo");
                    u.card.mobile = u.mobile;
                }
                return u;
            }
        });
        // Credits a recharge that the payment gateway confirmed.
        s.on("POST", "backoffice/recharge", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.namedUser(r);
                BigDecimal amount = amount(r.param("amount"));
                if (amount == null) {
                    throw new HttpError(400, "bad amount");
                }
                u.available = u.available.add(amount);
                u.recharged = u.recharged.add(amount);
                st.record(u, "DEPOSIT", "IN", amount, null, "充值");
                return u;
            }
        });
    }

    /** The logged-in user, who must be the user the request names. */
    private static User user(State st, Request r) {
        User u = st.requireUser(r);
        if (!u.id.equals(r.param("userId"))) {
            throw new HttpError(403, "not this user");
        }
        return u;
    }

    /** A positive amount in yuan with at most two decimals, else null. */
    private static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s);
            return a.signum() > 0 && a.scale() <= 2 ? a : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The cities of a province (name to code), or null for an unknown province. */
    private static JsonObject cities(JsonObject regions, String province) {
        return province != null && regions.has(province) ? regions.getAsJsonObject(province).getAsJsonObject("cities") : null;
    }

    private static String payPage(User u, BigDecimal amount, String returnUrl) {
        return String.format(PAY_PAGE, u.id, amount.movePointRight(2).toPlainString(), returnUrl);
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
