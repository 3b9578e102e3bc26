package backend;

import static backend.BackendServer.GSON;
import static backend.BackendServer.fail;
import static backend.BackendServer.money;
import static backend.BackendServer.ok;
import static backend.BackendServer.result;

import backend.BackendServer.Handler;
import backend.BackendServer.HttpError;
import backend.State.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in of the app's backend: credit applications (the borrow tab and the application wizard,
 * api/credit/...), the loans drawn from a granted credit line, their contracts, repayment schedules
 * and transactions (my financing, api/myloan/... and api/repay/...), and the regions and enum
 * tables the application screens pick from; written from the app's callers of RetrofitInterface.
 * Reference data: data/financing.json. What a back office does (decide on an application, collect
 * a repayment) is under backoffice/financing/..., called only by tests and the person running it.
 */
public class FinancingModule implements BackendServer.Module {

    /** Application states, as FinancingFragment.getMode reads them; DRAFT is saved but not submitted. */
    static final String DRAFT = "000", APPLYING = "010", FAILED = "020", GRANTED = "030", DOCUMENTS = "040";
    /** Loan states: A asked for with the old form, B drawn and to be signed, C repaying, E settled. */
    static final String ASKED = "A", TO_SIGN = "B", REPAYING = "C", SETTLED = "E";
    static final List<String> PIC_TYPES = Arrays.asList("A001", "A002", "C001", "F001", "B001", "E001", "G001", "O001");
    /** The fields a submitted application must hold (the wizard's basic, work and supplementary steps). */
    static final String[] REQUIRED = {"appLmt", "appterm", "loanPurpose", "idLastDate", "email", "houseCondition",
            "abodeState", "abodeCity", "abodeDetail", "homeLiveTime", "monthIncome", "socialIdentity", "unitName",
            "empDepartment", "postType", "empPost", "empType", "empStructure", "empStandFrom", "empPhone",
            "empProvince", "empCity", "empAdd", "carCase", "creditCase", "contactMaritalStatus", "contactInfoList"};
    /** Penalty interest of an overdue term, per day, on the term's amount. */
    static final BigDecimal PENALTY_PER_DAY = new BigDecimal("0.0005");
    static final String PRODUCT = "1101";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A user's credit application; a user has one at a time, a refused one is replaced when applying again. */
    static class Application {
        String appNo;
        String appSerialNo;
        String status = DRAFT;
        String applyTime;
        /** The form fields as the wizard last sent them. */
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> pictures = new LinkedHashMap<>();
        /** The document kinds the back office asked for, and those uploaded since. */
        final List<String> patchKeys = new ArrayList<>();
        final Set<String> patched = new HashSet<>();
        final List<Map<String, String>> inquiries = new ArrayList<>();
        BigDecimal accLmt = BigDecimal.ZERO;
        String term;
        LocalDate limitDate;
    }

    /** One instalment of a loan's schedule. */
    static class Term {
        int no;
        LocalDate due;
        BigDecimal principal;
        BigDecimal interest;
        boolean paid;
    }

    static class Loan {
        String formNo;
        String contrNbr;
        String userId;
        String appNo;
        String type;
        String status;
        String time;
        String signTime;
        String purpose;
        String desc;
        String bankNo;
        BigDecimal amount;
        BigDecimal monthRate;
        int term;
        final List<Term> schedule = new ArrayList<>();
    }

    /** A loan transaction: L paid out, R a repaid term. */
    static class Order {
        String tradingNo;
        Loan loan;
        String type;
        String time;
        BigDecimal amount;
        BigDecimal penalty = BigDecimal.ZERO;
        int currTerm;
    }

    /** A route that needs a login: the user of the request's token, else HTTP 401. */
    private abstract class UserHandler implements Handler {
        @Override
        public Object handle(Request r) throws Exception {
            return handle(r, st.requireUser(r));
        }

        abstract Object handle(Request r, User u) throws Exception;
    }

    private State st;
    private JsonObject data;
    private final Map<String, Application> applications = new HashMap<>();
    private final List<Loan> loans = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();

    @Override
    public void register(BackendServer s) {
        st = s.state;
        data = Data.load("financing.json");

        s.on("GET", "api/credit/product", new Handler() {
            @Override
            public Object handle(Request r) {
                JsonObject p = data.getAsJsonObject("products").getAsJsonObject(r.param("productCode"));
                if (p == null) {
                    return fail("产品不存在");
                }
                Map<String, Object> m = GSON.fromJson(p, LinkedHashMap.class);
                m.put("productKey", r.param("productCode"));
                m.put("buy", whitelisted(r.param("idNumber")));
                return ok(m);
            }
        });
        s.on("GET", "api/app/enums", new Handler() {
            @Override
            public Object handle(Request r) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("allEnums", data.get("allEnums"));
                return ok(m);
            }
        });
        s.on("GET", "api/app/regions", new Handler() {
            @Override
            public Object handle(Request r) {
                String parent = r.param("parentCode");
                List<Map<String, String>> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("regions")) {
                    JsonObject province = e.getAsJsonObject();
                    if ("0".equals(parent)) {
                        list.add(region(province, "0"));
                    } else if (province.get("region_code").getAsString().equals(parent)) {
                        for (JsonElement c : province.getAsJsonArray("cities")) {
                            list.add(region(c.getAsJsonObject(), parent));
                        }
                    }
                }
                return list;
            }
        });
        s.on("GET", "api/credit/scheduleCalc", new Handler() {
            @Override
            public Object handle(Request r) {
                if (data.getAsJsonObject("products").get(r.param("productCode")) == null) {
                    return fail("产品不存在");
                }
                BigDecimal amount = number(r.param("amount"));
                BigDecimal rate = number(r.param("rate"));
                BigDecimal term = number(r.param("term"));
                if (amount == null || amount.signum() <= 0 || rate == null || rate.signum() < 0 || term == null
                        || term.intValue() <= 0) {
                    return fail("试算参数不正确");
                }
                List<Term> plan = schedule(amount, rate, term.intValue(), LocalDate.now());
                Term first = plan.get(0);
                Map<String, String> m = new LinkedHashMap<>();
                m.put("loanCurrTerm", "1");
                m.put("loanPmtDueDate", first.due.toString());
                m.put("loanTermPrin", money(first.principal));
                m.put("loanTermInt", money(first.interest));
                m.put("loanTermTotAmt", money(first.principal.add(first.interest)));
                return ok(m);
            }
        });

        // ---- the credit application ----
        s.on("GET", "api/credit/status", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                return ok(creditStatus(u));
            }
        });
        s.on("GET", "api/credit/apply", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                Application a = applications.get(u.id);
                if (a == null) {
                    return ok(null);
                }
                Map<String, String> m = new LinkedHashMap<>(a.fields);
                m.put("appNo", a.appNo);
                m.put("appSerialNo", a.appSerialNo);
                m.put("loanPurposeLabel", label("loanPurpose", a.fields.get("loanPurpose")));
                return ok(m);
            }
        });
        s.on("POST", "api/credit/apply", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                Application a = applications.get(u.id);
                if (a != null && !DRAFT.equals(a.status) && !FAILED.equals(a.status)) {
                    return fail("申请已提交，不能修改");
                }
                Map<String, String> fields = new HashMap<>(a == null || FAILED.equals(a.status) ? new HashMap<String, String>() : a.fields);
                fields.putAll(r.form);
                fields.remove("appNo");
                fields.remove("appSerialNo");
                String refusal = checkProduct(fields);
                if (refusal != null) {
                    return fail(refusal);
                }
                boolean submit = "1".equals(fields.get("submitType"));
                if (submit) {
                    for (String f : REQUIRED) {
                        if (isEmpty(fields.get(f))) {
                            return fail("申请资料不完整，请补充后提交");
                        }
                    }
                    if (a == null || !a.pictures.containsKey("A001") || !a.pictures.containsKey("A002")) {
                        return fail("请上传身份证正反面");
                    }
                }
                if (a == null || FAILED.equals(a.status)) {
                    a = newApplication(u);
                }
                a.fields.clear();
                a.fields.putAll(fields);
                if (submit) {
                    a.status = APPLYING;
                    a.applyTime = LocalDateTime.now().format(TIME);
                }
                return result(0, submit ? "申请已提交" : "保存成功", null);
            }
        });
        s.on("POST", "api/credit/picture", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                Application a = ownApplication(u, r.param("appNo"));
                String type = r.param("picType");
                if (a == null) {
                    return fail("申请不存在");
                } else if (!PIC_TYPES.contains(type)) {
                    return fail("资料类型不正确");
                } else if (!DRAFT.equals(a.status) && !(DOCUMENTS.equals(a.status) && a.patchKeys.contains(type))) {
                    return fail("当前申请不接受上传该资料");
                } else if (r.file == null || r.file.length < 3 || (r.file[0] & 0xff) != 0xff || (r.file[1] & 0xff) != 0xd8) {
                    return fail("图片格式不正确，请上传JPEG图片");
                }
                a.pictures.put(type, r.file);
                if (DOCUMENTS.equals(a.status)) {
                    a.patched.add(type);
                }
                Map<String, String> m = new LinkedHashMap<>();
                m.put("code", type);
                m.put("ids", a.appNo + "-" + type);
                m.put("fileUrl", "pictures/" + a.appNo + "/" + type + ".jpg");
                m.put("message", data.getAsJsonObject("patchTypes").get(type).getAsString() + "上传成功");
                return ok(m);
            }
        });
        s.on("POST", "api/credit/patch", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                Application a = ownApplication(u, r.param("appNo"));
                if (a == null || !DOCUMENTS.equals(a.status)) {
                    return fail("该申请无需补件");
                }
                Set<String> listed = new HashSet<>();
                for (JsonElement e : GSON.fromJson(r.param("accessories"), JsonArray.class)) {
                    listed.add(e.getAsJsonObject().get("accessoryType").getAsString());
                }
                if (!listed.containsAll(a.patchKeys) || !a.patched.containsAll(a.patchKeys)) {
                    return fail("请上传完整所有需要的资料");
                }
                a.status = APPLYING;
                a.patchKeys.clear();
                a.patched.clear();
                return result(0, "补件成功", null);
            }
        });
        s.on("POST", "api/credit/inquiry/pboc", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                return isEmpty(r.param("captcha")) ? fail("请输入验证码") : inquiry(r, u, "pboc");
            }
        });
        s.on("POST", "api/credit/inquiry/third", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                return inquiry(r, u, r.param("queryType"));
            }
        });

        // ---- drawing on the credit line ----
        s.on("POST", "api/credit/drawdown", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                Application a = applications.get(u.id);
                BigDecimal amount = number(r.param("amount"));
                BigDecimal term = number(r.param("term"));
                if (a == null || !GRANTED.equals(a.status)) {
                    return fail("您尚未获得授信");
                } else if (a.limitDate.isBefore(LocalDate.now())) {
                    return fail("授信额度已过期");
                } else if (amount == null || amount.signum() <= 0 || term == null || term.intValue() <= 0) {
                    return fail("借款金额或期限不正确");
                } else if (amount.compareTo(available(u)) > 0) {
                    return fail("借款金额超过可用额度");
                }
                Loan l = newLoan(u, amount, term.intValue(), TO_SIGN, "3");
                l.purpose = r.param("loanPurpose");
                l.desc = r.param("description");
                return result(0, "借款申请已提交，请签约", null);
            }
        });
        s.on("POST", "api/credit/personLoan", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                BigDecimal amount = number(r.param("amount"));
                BigDecimal months = number(r.param("months"));
                if (amount == null || amount.compareTo(new BigDecimal(1000)) < 0) {
                    return fail("最低融资金额为1000元");
                } else if (months == null || months.intValue() < 1 || months.intValue() > 12) {
                    return fail("请选择1到12个月的融资期限");
                } else if (amount.compareTo(available(u)) > 0) {
                    return fail("超过最大可用额度，当前可用额度为" + money(available(u)) + "元");
                }
                newLoan(u, amount, months.intValue(), ASKED, r.param("type"));
                return result(0, "申请成功，请耐心等待", null);
            }
        });

        // ---- my financing ----
        s.on("GET", "api/myloan/summary", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                Application a = applications.get(u.id);
                boolean granted = a != null && GRANTED.equals(a.status);
                Map<String, String> m = new LinkedHashMap<>();
                m.put("userCenterId", u.userCenterId);
                m.put("creditAmount", money(granted ? a.accLmt : BigDecimal.ZERO));
                m.put("availableAmount", money(available(u)));
                m.put("expireDate", granted ? a.limitDate.toString() : "");
                m.put("limitCategory", "CashCreditLimit");
                m.put("freezeInd", "N");
                return ok(m);
            }
        });
        s.on("GET", "api/myloan/list", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                return ok(loanMaps(u));
            }
        });
        s.on("GET", "api/myloan/detail", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                Loan l = loan(u, r.param("formNo"), null);
                return l == null ? fail("借款单不存在") : ok(loanMap(l, u));
            }
        });
        s.on("POST", "api/myloan/contract", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                Loan l = loan(u, r.param("applyNo"), null);
                BigDecimal amount = number(r.param("loanAmt"));
                if (l == null) {
                    return fail("借款单不存在");
                } else if (!TO_SIGN.equals(l.status)) {
                    return fail("该借款单无需签约");
                } else if (l.appNo != null && !l.appNo.equals(r.param("appNo"))) {
                    return fail("授信申请编号不符");
                } else if (amount == null || amount.compareTo(l.amount) != 0 || !String.valueOf(l.term).equals(r.param("loanTerm"))) {
                    return fail("借款金额或期数与借款单不符");
                } else if (isEmpty(r.param("bankCardNbr"))) {
                    return fail("请先绑定银行卡");
                }
                l.status = REPAYING;
                l.contrNbr = "HT" + st.newId();
                l.signTime = LocalDateTime.now().format(TIME);
                l.bankNo = r.param("bankCardNbr");
                l.schedule.addAll(schedule(l.amount, l.monthRate, l.term, LocalDate.now()));
                addOrder(l, "L", l.amount, BigDecimal.ZERO, 0);
                st.record(u, "LOAN", "IN", l.amount, l.formNo, "借款放款至尾号" + tail(l.bankNo) + "的银行卡");
                return result(0, "签约成功", null);
            }
        });
        s.on("GET", "api/myloan/orders", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                List<Map<String, String>> list = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).loan.userId.equals(u.id)) {
                        list.add(orderMap(orders.get(i)));
                    }
                }
                return ok(r.page(list, 0));
            }
        });
        s.on("GET", "api/myloan/borrowed", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Loan l : loansOf(u)) {
                    list.add(borrowMap(l));
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("loanList", r.page(list, 0));
                return ok(m);
            }
        });
        s.on("GET", "api/repay/list", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Loan l : loansOf(u)) {
                    if (l.contrNbr != null) {
                        list.add(refundMap(l, u, false));
                    }
                }
                return ok(list);
            }
        });
        s.on("GET", "api/repay/detail", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                Loan l = loan(u, null, r.param("contrNbr"));
                return l == null ? fail("还款信息不存在") : ok(refundMap(l, u, true));
            }
        });
        s.on("GET", "api/repay/bills", new UserHandler() {
            @Override
            Object handle(Request r, User u) {
                Loan l = loan(u, null, r.param("contrNbr"));
                if (l == null) {
                    return fail("还款信息不存在");
                }
                List<Map<String, String>> list = new ArrayList<>();
                BigDecimal balance = l.amount;
                for (Term t : l.schedule) {
                    list.add(billMap(l, t, balance));
                    balance = balance.subtract(t.principal);
                }
                return ok(list);
            }
        });

        // ---- back office ----
        s.on("POST", "backoffice/financing/decide", new Handler() {
            @Override
            public Object handle(Request r) {
                return decide(st.namedUser(r), r.param("decision"), r.param("amount"), r.param("keys"));
            }
        });
        s.on("POST", "backoffice/financing/loan", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.namedUser(r);
                Loan l = newLoan(u, number(r.param("amount")), Integer.parseInt(r.param("term")), TO_SIGN, "3");
                Application a = applications.get(u.id);
                l.appNo = a == null ? null : a.appNo;
                return loanMap(l, u);
            }
        });
        s.on("POST", "backoffice/financing/repay", new Handler() {
            @Override
            public Object handle(Request r) {
                Loan l = found(r.param("formNo"));
                Term t = currentTerm(l);
                if (!REPAYING.equals(l.status) || t == null) {
                    throw new HttpError(409, "nothing to repay");
                }
                BigDecimal penalty = penalty(t);
                t.paid = true;
                addOrder(l, "R", t.principal.add(t.interest), penalty, t.no);
                st.record(st.user(l.userId), "LOAN_REPAY", "OUT", t.principal.add(t.interest).add(penalty), l.formNo,
                        "归还借款第" + t.no + "期");
                if (currentTerm(l) == null) {
                    l.status = SETTLED;
                }
                return l.status;
            }
        });
        // Moves a loan's dates back so that its current term fell due days ago.
        s.on("POST", "backoffice/financing/age", new Handler() {
            @Override
            public Object handle(Request r) {
                Loan l = found(r.param("formNo"));
                Term current = currentTerm(l);
                long shift = current.due.toEpochDay() - LocalDate.now().minusDays(Integer.parseInt(r.param("days"))).toEpochDay();
                for (Term t : l.schedule) {
                    t.due = t.due.minusDays(shift);
                }
                return "aged";
            }
        });
        s.on("GET", "backoffice/financing/application", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.namedUser(r);
                Application a = applications.get(u.id);
                if (a == null) {
                    throw new HttpError(404, "no application");
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("appNo", a.appNo);
                m.put("status", a.status);
                m.put("fields", a.fields);
                m.put("pictures", new ArrayList<>(a.pictures.keySet()));
                m.put("inquiries", a.inquiries);
                m.put("available", money(available(u)));
                return m;
            }
        });
        s.on("GET", "backoffice/financing/loans", new Handler() {
            @Override
            public Object handle(Request r) {
                return loanMaps(st.namedUser(r));
            }
        });
    }

    /**
     * The back office's decision on the user's application: review (back to 申请中), grant (a
     * credit line of amount, or of the amount applied for), refuse, or documents (the kinds in
     * keys, comma-separated). A user without an application gets one opened for the decision.
     */
    private Object decide(User u, String decision, String amount, String keys) {
        Application a = applications.get(u.id);
        if (a == null) {
            a = newApplication(u);
        }
        if (a.applyTime == null) {
            a.applyTime = LocalDateTime.now().format(TIME);
        }
        if ("grant".equals(decision)) {
            BigDecimal limit = number(amount != null ? amount : a.fields.get("appLmt"));
            if (limit == null) {
                throw new HttpError(400, "amount needed");
            }
            a.accLmt = limit;
            a.term = a.fields.containsKey("appterm") ? a.fields.get("appterm") : product().getAsJsonArray("terms").get(0).getAsString();
            a.limitDate = LocalDate.now().plusYears(1);
            a.status = GRANTED;
        } else if ("refuse".equals(decision)) {
            a.status = FAILED;
        } else if ("documents".equals(decision) && keys != null && PIC_TYPES.containsAll(Arrays.asList(keys.split(",")))) {
            a.patchKeys.clear();
            a.patchKeys.addAll(Arrays.asList(keys.split(",")));
            a.patched.clear();
            a.status = DOCUMENTS;
        } else if ("review".equals(decision)) {
            a.status = APPLYING;
        } else {
            throw new HttpError(400, "decision is review, grant, refuse or documents (with keys)");
        }
        return creditStatus(u);
    }

    /** The CreditQueryBean of the user: an empty appNo when there is no application. */
    private Map<String, Object> creditStatus(User u) {
        Application a = applications.get(u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        JsonObject p = product();
        m.put("appNo", a == null ? "" : a.appNo);
        m.put("status", a == null ? "" : a.status);
        m.put("statusLabel", a == null ? "未申请" : label("loanProcess", a.status));
        m.put("limitCategory", "CashCreditLimit");
        m.put("limitCategoryLabel", label("limitCategory", "CashCreditLimit"));
        m.put("productCode", PRODUCT);
        m.put("repayType", p.get("repayType").getAsString());
        m.put("repayTypeLabel", p.get("repayTypeLabel").getAsString());
        m.put("loanRate", p.get("monthRate").getAsString());
        if (a == null) {
            return m;
        }
        m.put("applmt", a.fields.containsKey("appLmt") ? a.fields.get("appLmt") : money(a.accLmt));
        m.put("appLoanTerm", a.fields.get("appterm"));
        m.put("loanPurpose", a.fields.get("loanPurpose"));
        m.put("loanPurposeLabel", label("loanPurpose", a.fields.get("loanPurpose")));
        m.put("applyTime", a.applyTime);
        m.put("accLmt", money(a.accLmt));
        m.put("availableAmt", money(available(u)));
        m.put("longTerm", a.term);
        m.put("limitDate", a.limitDate == null ? "" : a.limitDate.toString());
        List<Map<String, String>> patches = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (String key : a.patchKeys) {
            Map<String, String> patch = new LinkedHashMap<>();
            patch.put("key", key);
            patch.put("label", data.getAsJsonObject("patchTypes").get(key).getAsString());
            patches.add(patch);
            labels.add(patch.get("label"));
        }
        m.put("patchType", String.join(",", a.patchKeys));
        m.put("patchTypeLabel", String.join(",", labels));
        m.put("patchTypeList", patches);
        return m;
    }

    /** The amount and term of an application must lie within the product's limits and terms. */
    private String checkProduct(Map<String, String> fields) {
        JsonObject p = product();
        if (!isEmpty(fields.get("appLmt"))) {
            BigDecimal amount = number(fields.get("appLmt"));
            if (amount == null || amount.compareTo(p.get("minLimit").getAsBigDecimal()) < 0
                    || amount.compareTo(p.get("maxLimit").getAsBigDecimal()) > 0) {
                return "申请额度不在产品额度范围内";
            }
        }
        if (!isEmpty(fields.get("appterm")) && !p.getAsJsonArray("terms").contains(GSON.toJsonTree(fields.get("appterm")))) {
            return "申请期限不在产品期限内";
        }
        return null;
    }

    /** A credit check through the applicant's login at the central bank or a third party. */
    private Object inquiry(Request r, User u, String type) {
        Application a = ownApplication(u, r.param("appNo"));
        if (a == null) {
            return fail("申请不存在");
        } else if (u.name == null || !u.name.equals(r.param("name")) || !u.idNumber.equals(r.param("idNumber"))) {
            return fail("身份信息与实名信息不一致");
        } else if (isEmpty(r.param("account")) || isEmpty(r.param("password"))) {
            return fail("请输入账号和密码");
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("account", r.param("account"));
        m.put("time", LocalDateTime.now().format(TIME));
        a.inquiries.add(m);
        return result(0, "授权成功，征信查询已提交", null);
    }

    /**
     * Equal instalments: each term pays amount * r * (1 + r)^n / ((1 + r)^n - 1) at the monthly rate
     * r (ratePercent / 100), interest on the balance, the rest principal; the last term pays off the
     * balance, so the principals add up to the amount. Terms fall due monthly from start.
     */
    static List<Term> schedule(BigDecimal amount, BigDecimal ratePercent, int n, LocalDate start) {
        MathContext mc = MathContext.DECIMAL64;
        BigDecimal r = ratePercent.divide(new BigDecimal(100), mc);
        BigDecimal payment;
        if (r.signum() == 0) {
            payment = amount.divide(new BigDecimal(n), 2, RoundingMode.HALF_UP);
        } else {
            BigDecimal growth = BigDecimal.ONE.add(r).pow(n, mc);
            payment = amount.multiply(r).multiply(growth).divide(growth.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
        }
        List<Term> plan = new ArrayList<>();
        BigDecimal balance = amount;
        for (int i = 1; i <= n; i++) {
            Term t = new Term();
            t.no = i;
            t.due = start.plusMonths(i);
            t.interest = balance.multiply(r).setScale(2, RoundingMode.HALF_UP);
            t.principal = i == n ? balance : payment.subtract(t.interest);
            balance = balance.subtract(t.principal);
            plan.add(t);
        }
        return plan;
    }

    /** A new draft application of the user, in place of any earlier one, whose ID pictures it keeps. */
    private Application newApplication(User u) {
        Application a = new Application();
        a.appNo = "SAPP" + st.newId();
        a.appSerialNo = "SN" + st.newId();
        Application earlier = applications.get(u.id);
        for (String type : new String[]{"A001", "A002"}) {
            if (earlier != null && earlier.pictures.containsKey(type)) {
                a.pictures.put(type, earlier.pictures.get(type));
            }
        }
        applications.put(u.id, a);
        return a;
    }

    private Loan newLoan(User u, BigDecimal amount, int term, String status, String type) {
        Loan l = new Loan();
        l.formNo = "JK" + st.newId();
        l.userId = u.id;
        l.amount = amount;
        l.term = term;
        l.status = status;
        l.type = type;
        l.time = LocalDateTime.now().format(TIME);
        l.monthRate = product().get("monthRate").getAsBigDecimal();
        loans.add(l);
        return l;
    }

    private void addOrder(Loan l, String type, BigDecimal amount, BigDecimal penalty, int term) {
        Order o = new Order();
        o.tradingNo = "TR" + st.newId();
        o.loan = l;
        o.type = type;
        o.amount = amount;
        o.penalty = penalty;
        o.currTerm = term;
        o.time = LocalDateTime.now().format(TIME);
        orders.add(o);
    }

    /** The credit line less what the user's open loans take up (principal not yet repaid). */
    private BigDecimal available(User u) {
        Application a = applications.get(u.id);
        if (a == null || !GRANTED.equals(a.status)) {
            return BigDecimal.ZERO;
        }
        BigDecimal left = a.accLmt;
        for (Loan l : loansOf(u)) {
            left = left.subtract(outstanding(l));
        }
        return left.max(BigDecimal.ZERO);
    }

    private static BigDecimal outstanding(Loan l) {
        if (l.schedule.isEmpty()) {
            return SETTLED.equals(l.status) ? BigDecimal.ZERO : l.amount;
        }
        BigDecimal left = BigDecimal.ZERO;
        for (Term t : l.schedule) {
            left = t.paid ? left : left.add(t.principal);
        }
        return left;
    }

    private static Term currentTerm(Loan l) {
        for (Term t : l.schedule) {
            if (!t.paid) {
                return t;
            }
        }
        return null;
    }

    /** Penalty interest of an unpaid term past its due date. */
    private static BigDecimal penalty(Term t) {
        long days = LocalDate.now().toEpochDay() - t.due.toEpochDay();
        if (t.paid || days <= 0) {
            return BigDecimal.ZERO;
        }
        return t.principal.add(t.interest).multiply(PENALTY_PER_DAY).multiply(new BigDecimal(days)).setScale(2, RoundingMode.HALF_UP);
    }

    /** How a term stands, as the plan and the bills show it. */
    private static String termStatus(Term t) {
        return t.paid ? "已还款" : penalty(t).signum() > 0 ? "已逾期" : "待还款";
    }

    /** MyRefundAdapter's row status: S settled, O a term overdue, N normal. */
    private static String refundStatus(Loan l) {
        if (SETTLED.equals(l.status)) {
            return "S";
        }
        for (Term t : l.schedule) {
            if (penalty(t).signum() > 0) {
                return "O";
            }
        }
        return "N";
    }

    /** A FinancingListBean / MyFinancingDetailBean. */
    private Map<String, String> loanMap(Loan l, User u) {
        Map<String, String> m = new LinkedHashMap<>();
        Term t = currentTerm(l);
        JsonObject agreements = data.getAsJsonObject("agreements");
        m.put("formNo", l.formNo);
        m.put("contrNbr", l.contrNbr);
        m.put("title", product().get("name").getAsString());
        m.put("amount", money(l.amount));
        m.put("term", String.valueOf(l.term));
        m.put("time", l.time);
        m.put("status", l.status);
        m.put("statusLabel", label("loanStatus", l.status));
        m.put("userName", u.name);
        m.put("loanPurpose", l.purpose);
        m.put("loanPurposeLabel", label("loanPurpose", l.purpose));
        m.put("desc", l.desc);
        m.put("rate", l.monthRate.toPlainString());
        m.put("repaymentWay", product().get("repayTypeLabel").getAsString());
        m.put("repayDate", t == null ? "" : t.due.toString());
        m.put("repayAmount", t == null ? "" : money(t.principal.add(t.interest)));
        for (String key : new String[]{"contractTitle", "contractUrl", "loanTitle", "loanUrl"}) {
            m.put(key, agreements.get(key).getAsString());
        }
        return m;
    }

    /** The FinancingListBeans of the user's loans, newest first. */
    private List<Map<String, String>> loanMaps(User u) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Loan l : loansOf(u)) {
            list.add(loanMap(l, u));
        }
        return list;
    }

    /** A RefundListBean, or with the plan a MyRefundDetailBean. */
    private Map<String, Object> refundMap(Loan l, User u, boolean withPlan) {
        Map<String, Object> m = new LinkedHashMap<>();
        Term current = currentTerm(l);
        Term shown = current != null ? current : l.schedule.get(l.schedule.size() - 1);
        BigDecimal penalty = BigDecimal.ZERO;
        for (Term t : l.schedule) {
            penalty = penalty.add(penalty(t));
        }
        String status = refundStatus(l);
        m.put("contrNbr", l.contrNbr);
        m.put("formNo", l.formNo);
        m.put("title", product().get("name").getAsString());
        m.put("amount", money(l.amount));
        m.put("term", String.valueOf(l.term));
        m.put("currentTerm", String.valueOf(shown.no));
        m.put("loanTermPrin", money(shown.principal));
        m.put("repayInterest", money(shown.interest));
        m.put("penaltyInterest", money(penalty));
        m.put("statementDate", shown.due.toString());
        m.put("status", status);
        m.put("statusLabel", "S".equals(status) ? "已结清" : "O".equals(status) ? "逾期" : "正常还款");
        m.put("desc", l.desc);
        m.put("loanPurPose", label("loanPurpose", l.purpose));
        m.put("repaymentWay", product().get("repayTypeLabel").getAsString());
        m.put("repaymentType", product().get("repayTypeLabel").getAsString());
        m.put("monthRate", l.monthRate.toPlainString());
        m.put("time", l.signTime);
        m.put("userName", u.name);
        if (withPlan) {
            List<Map<String, String>> plan = new ArrayList<>();
            for (Term t : l.schedule) {
                Map<String, String> p = new LinkedHashMap<>();
                p.put("planId", l.contrNbr + "-" + t.no);
                p.put("periods", String.valueOf(t.no));
                p.put("repayDate", t.due.toString());
                p.put("repayAmount", money(t.principal.add(t.interest)));
                p.put("note", termStatus(t));
                plan.add(p);
            }
            m.put("repaymentPlanList", plan);
        }
        return m;
    }

    /** A MyRefundDateListBean: one bill (term) of a loan; balance is the principal owed when it falls due. */
    private Map<String, String> billMap(Loan l, Term t, BigDecimal balance) {
        Map<String, String> m = new LinkedHashMap<>();
        BigDecimal penalty = penalty(t);
        m.put("dueBillNo", l.formNo);
        m.put("planCurrTerm", String.valueOf(t.no));
        m.put("repaymentType", product().get("repayTypeLabel").getAsString());
        m.put("loanPmtDueDate", t.due.toString());
        m.put("loanTermPrin", money(t.principal));
        m.put("arInt", money(t.interest));
        m.put("arPenaltyInt", money(penalty));
        m.put("termAmt", money(t.principal.add(t.interest)));
        m.put("qualDuePrincipal", money(t.principal));
        m.put("qualDueInterest", money(t.interest));
        m.put("qualDuePenalty", money(penalty));
        m.put("qualTotDueAmt", money(t.principal.add(t.interest).add(penalty)));
        m.put("planCurrBal", money(balance));
        m.put("status", termStatus(t));
        return m;
    }

    /** A MyFinancingTradeListBean. */
    private Map<String, String> orderMap(Order o) {
        Map<String, String> m = new LinkedHashMap<>();
        boolean out = "L".equals(o.type);
        m.put("tradingNo", o.tradingNo);
        m.put("billNo", o.loan.formNo);
        m.put("title", product().get("name").getAsString());
        m.put("orderType", o.type);
        m.put("orderTypeLabel", out ? "放款" : "还款");
        m.put("loanTermPrin", money(o.amount));
        m.put("penaltyInterest", o.penalty.signum() == 0 ? "0" : money(o.penalty));
        m.put("time", o.time);
        m.put("loanDate", o.loan.signTime);
        m.put("orderStatus", "S");
        m.put("orderStatusLabel", "成功");
        m.put("status", "S");
        m.put("bankNo", o.loan.bankNo);
        m.put("totLoanTerm", String.valueOf(o.loan.term));
        m.put("currTerm", String.valueOf(o.currTerm));
        m.put("repaymentWay", product().get("repayType").getAsString());
        m.put("repaymentWayLabel", product().get("repayTypeLabel").getAsString());
        return m;
    }

    /**
     * A BorrowBean (the loans list of BorrowingDetailActivity) as BorrowingDeatailAdatper reads it:
     * status 0 asked, 1 approved (to sign), 2 repaying, 3 repaid, 4 a term overdue; amount and
     * interest (that of the plan, which amount, term and rate fix before signing) in whole yuan, as
     * the adapter writes ".00元" after them.
     */
    private Map<String, Object> borrowMap(Loan l) {
        Map<String, Object> m = new LinkedHashMap<>();
        BigDecimal interest = BigDecimal.ZERO;
        for (Term t : l.schedule.isEmpty() ? schedule(l.amount, l.monthRate, l.term, LocalDate.now()) : l.schedule) {
            interest = interest.add(t.interest);
        }
        m.put("id", l.formNo);
        m.put("amount", l.amount.setScale(0, RoundingMode.HALF_UP).toPlainString());
        m.put("months", String.valueOf(l.term));
        m.put("interest", interest.setScale(0, RoundingMode.HALF_UP).toPlainString());
        m.put("applyTime", l.time);
        m.put("grantTime", l.signTime);
        m.put("duedate", l.schedule.isEmpty() ? "" : l.schedule.get(l.schedule.size() - 1).due.toString());
        m.put("type", l.type);
        m.put("status", ASKED.equals(l.status) ? 0 : TO_SIGN.equals(l.status) ? 1 : SETTLED.equals(l.status) ? 3
                : "O".equals(refundStatus(l)) ? 4 : 2);
        m.put("usrId", l.userId);
        m.put("repayamount", money(outstanding(l).add(l.schedule.isEmpty() ? BigDecimal.ZERO : interestLeft(l))));
        return m;
    }

    private static BigDecimal interestLeft(Loan l) {
        BigDecimal left = BigDecimal.ZERO;
        for (Term t : l.schedule) {
            left = t.paid ? left : left.add(t.interest);
        }
        return left;
    }

    /** The user's loans, newest first. */
    private List<Loan> loansOf(User u) {
        List<Loan> list = new ArrayList<>();
        for (int i = loans.size() - 1; i >= 0; i--) {
            if (loans.get(i).userId.equals(u.id)) {
                list.add(loans.get(i));
            }
        }
        return list;
    }

    /** The user's loan by form number or by contract number, else null. */
    private Loan loan(User u, String formNo, String contrNbr) {
        for (Loan l : loansOf(u)) {
            if ((formNo != null && formNo.equals(l.formNo)) || (contrNbr != null && contrNbr.equals(l.contrNbr))) {
                return l;
            }
        }
        return null;
    }

    private Application ownApplication(User u, String appNo) {
        Application a = applications.get(u.id);
        return a != null && a.appNo.equals(appNo) ? a : null;
    }

    /** The product 1101 may be applied for by users who passed the real-name check. */
    private boolean whitelisted(String idNumber) {
        for (User u : st.users.values()) {
            if (u.certified && u.idNumber != null && u.idNumber.equals(idNumber)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject product() {
        return data.getAsJsonObject("products").getAsJsonObject(PRODUCT);
    }

    /** The label of a code in one of the enum tables, or "" for an unknown code. */
    private String label(String table, String code) {
        for (JsonElement e : data.getAsJsonObject("allEnums").getAsJsonObject(table).getAsJsonArray("typeXmlList")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(code)) {
                return e.getAsJsonObject().get("label").getAsString();
            }
        }
        return "";
    }

    private Loan found(String formNo) {
        for (Loan l : loans) {
            if (l.formNo.equals(formNo)) {
                return l;
            }
        }
        throw new HttpError(404, "no loan " + formNo);
    }

    private static Map<String, String> region(JsonObject o, String parent) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("region_id", o.get("region_code").getAsString());
        m.put("parent_id", parent);
        m.put("region_code", o.get("region_code").getAsString());
        m.put("region_name", o.get("region_name").getAsString());
        return m;
    }

    private static BigDecimal number(String s) {
        try {
            return s == null ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String tail(String cardNo) {
        return cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
