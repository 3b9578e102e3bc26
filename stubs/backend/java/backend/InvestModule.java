package backend;

import static backend.BackendServer.GSON;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

import backend.BackendServer.Handler;
import backend.BackendServer.HttpError;
import backend.LoanModule.Investment;
import backend.LoanModule.Loan;
import backend.LoanModule.Repayment;
import backend.State.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the app's backend: investing (written from the app's invest, coupon, my-investment
 * and record screens and their beans). Buying a loan checks the deal password, the loan's limits
 * and the balance, takes the money from the user's balance, and records the investment in
 * {@link LoanModule}, the INVEST transaction in the user's records and the coupon used. A user gets
 * the coupons that data/invest.json names the first time this module sees him; the agreement texts
 * come from the same file. Coupon types: REBATE (cash back paid at investing, out of the coupon's
 * par value), PRINCIPAL (its par value joins the principal that earns and is repaid), INTEREST (its
 * par value, in hundredths of a percent, is added to the loan's rate), CASH (its par value is paid
 * at investing). When a term of a settled loan falls due, its investors are paid (repayDue).
 */
public class InvestModule implements BackendServer.Module {

    /** A coupon of a user, as the app's CouponListBean and Availablecoupon.DataBean read it. */
    public static class Coupon {
        public String id;
        /** PLACED, USED or EXPIRED. */
        public String status;
        /** What has been used of it: the cash back paid out of a REBATE coupon, else the par value once used. */
        public BigDecimal actualAmount = BigDecimal.ZERO;
        public long timePlaced;
        public long timeExpire;
        public Long timeRedeemed;
        public Package couponPackage;
    }

    /** What a coupon is worth and when it may be used (parValue in yuan, or in hundredths of a percent for INTEREST). */
    public static class Package {
        public String type;
        public String name;
        public String displayName;
        public int parValue;
        public String friendlyParValue;
        public int minimumInvest;
        public int minimumDuration;
        public int validDays;
    }

    /** The cash back paid on an investment: 0.5% a year of the amount over the loan's term. */
    private static final BigDecimal REBATE_RATE = new BigDecimal("0.005");

    /** The module of the running stand-in (a reset makes a new one). */
    private static InvestModule current;

    private State st;
    private JsonObject data;
    private final Map<String, List<Coupon>> coupons = new HashMap<>();
    /** The coupon used on an investment, by investment id. */
    private final Map<String, Coupon> used = new HashMap<>();
    /** How many terms of an investment have been paid to the investor, by investment id. */
    private final Map<String, Integer> paid = new HashMap<>();

    @Override
    public void register(BackendServer s) {
        current = this;
        st = s.state;
        data = Data.load("invest.json");

        s.on("POST", "api/invest/submit", new Handler() {
            @Override
            public Object handle(Request r) {
                return invest(r, r.param("couponId"), null);
            }
        });
        s.on("POST", "api/invest/rebate", new Handler() {
            @Override
            public Object handle(Request r) {
                return invest(r, null, r.param("returnNow"));
            }
        });
        s.on("GET", "api/coupon/available", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.requireUser(r);
                List<Coupon> list = new ArrayList<>();
                // The cash back left on the REBATE coupons comes first, as one entry without an id.
                BigDecimal rebate = rebateLeft(u);
                if (rebate.signum() > 0) {
                    Coupon c = new Coupon();
                    c.status = "PLACED";
                    c.actualAmount = rebate;
                    c.couponPackage = new Package();
                    c.couponPackage.type = "REBATE";
                    c.couponPackage.name = "返现";
                    list.add(c);
                }
                for (Coupon c : coupons(u)) {
                    if ("PLACED".equals(c.status) && !"REBATE".equals(c.couponPackage.type)) {
                        list.add(c);
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("success", true);
                m.put("data", list);
                m.put("error", new ArrayList<>());
                return m;
            }
        });
        s.on("GET", "api/coupon/list", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.requireUser(r);
                String type = r.param("type");
                String status = r.param("status");
                List<Coupon> list = new ArrayList<>();
                BigDecimal usedRebate = BigDecimal.ZERO;
                for (Coupon c : coupons(u)) {
                    if ((isEmpty(type) || type.equals(c.couponPackage.type)) && (isEmpty(status) || status.equals(c.status))) {
                        list.add(c);
                    }
                    if ("REBATE".equals(c.couponPackage.type)) {
                        usedRebate = usedRebate.add(c.actualAmount);
                    }
                }
                List<Object> results = new ArrayList<Object>(r.page(list, 0));
                if ("REBATE".equals(type)) {
                    // Each page of cash-back coupons starts with the totals: priv what is left, actualAmount what is used.
                    Map<String, Object> totals = new LinkedHashMap<>();
                    totals.put("priv", rebateLeft(u));
                    totals.put("actualAmount", usedRebate);
                    results.add(0, totals);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("success", true);
                m.put("totalSize", list.size());
                m.put("results", results);
                return m;
            }
        });
        s.on("GET", "api/invest/mine", new Handler() {
            @Override
            public Object handle(Request r) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Investment i : r.page(mine(st.requireUser(r)), 0)) {
                    Map<String, Object> m = row(i);
                    List<Map<String, Object>> terms = new ArrayList<>();
                    BigDecimal total = BigDecimal.ZERO;
                    for (Repayment t : plan(i)) {
                        Map<String, Object> term = termMap(t);
                        term.put("status", t.status);
                        terms.add(term);
                        total = total.add(t.repayamount);
                    }
                    m.put("totalRepayAmount", total);
                    m.put("repayments", terms);
                    rows.add(m);
                }
                return ok(LoanModule.loanlist(rows));
            }
        });
        s.on("GET", "api/invest/raising", invested(null));
        s.on("GET", "api/invest/settled", invested("SETTLED"));
        s.on("GET", "api/invest/cleared", invested("CLEARED"));
        s.on("GET", "api/invest/repayments", new Handler() {
            @Override
            public Object handle(Request r) {
                long from = Long.parseLong(r.param("fromTime"));
                long to = Long.parseLong(r.param("toTime"));
                String status = r.param("status");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Investment i : mine(st.requireUser(r))) {
                    Loan l = LoanModule.loan(i.loanId);
                    // Repayments are due only once the loan is settled.
                    if (!"SETTLED".equals(l.status) && !"CLEARED".equals(l.status)) {
                        continue;
                    }
                    for (Repayment t : plan(i)) {
                        long due = Long.parseLong(t.duedate);
                        if (due >= from && due < to && (isEmpty(status) || status.equals(t.status))) {
                            Map<String, Object> m = termMap(t);
                            m.put("loanTitle", l.title);
                            m.put("loanId", l.id);
                            m.put("investId", i.id);
                            rows.add(m);
                        }
                    }
                }
                Collections.sort(rows, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        return Long.compare(Long.parseLong((String) a.get("dueDate")), Long.parseLong((String) b.get("dueDate")));
                    }
                });
                return ok(r.page(rows, 0));
            }
        });
        s.on("GET", "api/fund/records", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.requireUser(r);
                long from = Long.parseLong(r.param("startTime"));
                long to = Long.parseLong(r.param("endTime"));
                List<State.Record> rows = new ArrayList<>();
                for (State.Record rec : u.records) {
                    long t = Long.parseLong(rec.recordTime);
                    if (t >= from && t <= to) {
                        rows.add(0, rec);
                    }
                }
                // Pages count from 1 here.
                return BackendServer.page(r.page(rows, 1));
            }
        });
        s.on("GET", "api/app/content", new Handler() {
            @Override
            public Object handle(Request r) {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("contents")) {
                    if (e.getAsJsonObject().get("title").getAsString().equals(r.param("title"))) {
                        list.add(e);
                    }
                }
                return list;
            }
        });

        // ---- back office ----
        s.on("POST", "backoffice/loan", new Handler() {
            @Override
            public Object handle(Request r) {
                Loan l = LoanModule.loan(r.param("loanId"));
                if (l == null) {
                    throw new HttpError(404, "not found");
                }
                l.status = r.param("status");
                if (r.param("closedAt") != null) {
                    // The sale closed then; the repayment plans count from it.
                    l.timeOpen = Long.parseLong(r.param("closedAt")) - l.timeOut * LoanModule.DAY;
                }
                return "set";
            }
        });
        s.on("GET", "backoffice/coupons", new Handler() {
            @Override
            public Object handle(Request r) {
                return coupons(st.namedUser(r));
            }
        });
    }

    /** Buys a loan with a coupon (couponId) or with cash back (returnNow), or with neither. */
    private Object invest(Request r, String couponId, String returnNow) {
        User u = st.requireUser(r);
        Loan l = LoanModule.loan(r.param("loanId"));
        if (l == null) {
            return fail("标的不存在");
        }
        if (!"OPENED".equals(l.status)) {
            return fail("该标的状态无法投资");
        }
        if ("XSZX".equals(l.productKey) && !mine(u).isEmpty()) {
            return fail("您已不是新手，不可投资");
        }
        String refused = u.dealPasswordRefusal(r.param("paymentPassword"));
        if (refused != null) {
            return fail(refused);
        }
        BigDecimal amount;
        BigDecimal rebate;
        try {
            amount = new BigDecimal(r.param("amount"));
            rebate = new BigDecimal(returnNow == null ? "0" : returnNow);
        } catch (RuntimeException e) {
            return fail("金额格式错误");
        }
        BigDecimal left = l.remaining();
        if (left.compareTo(BigDecimal.valueOf(l.minAmount)) >= 0) {
            if (amount.compareTo(BigDecimal.valueOf(l.minAmount)) < 0) {
                return fail("投资金额不能小于最小投资额");
            }
            if (amount.compareTo(BigDecimal.valueOf(l.maxAmount)) > 0) {
                return fail("投资金额不能大于最大投资额");
            }
            if (amount.compareTo(left) > 0) {
                return fail("投资金额不能大于可投余额");
            }
        } else if (amount.compareTo(left) != 0) {
            // Less than the minimum is left: only the remainder can be bought.
            return fail("请投资剩余金额" + left.toPlainString() + "元");
        }
        if (u.available.compareTo(amount) < 0) {
            return fail("可用余额不足，请充值");
        }
        Coupon coupon = null;
        if (!isEmpty(couponId)) {
            for (Coupon c : coupons(u)) {
                if (c.id.equals(couponId) && "PLACED".equals(c.status) && !"REBATE".equals(c.couponPackage.type)) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                return fail("红包不可用");
            }
            if (amount.compareTo(BigDecimal.valueOf(coupon.couponPackage.minimumInvest)) < 0) {
                return fail("投资金额小于红包最小使用限额" + coupon.couponPackage.minimumInvest + "元");
            }
        }
        if (rebate.signum() < 0 || rebate.compareTo(rebateLeft(u)) > 0 || rebate.compareTo(rebateCap(l, amount)) > 0) {
            return fail("返现金额有误");
        }

        Investment i = LoanModule.invest(l, u, amount);
        u.available = u.available.subtract(amount);
        u.invested = u.invested.add(amount);
        st.record(u, "INVEST", "OUT", amount, l.id, "投资" + l.title);
        if (coupon != null) {
            BigDecimal par = BigDecimal.valueOf(coupon.couponPackage.parValue);
            use(coupon, par);
            used.put(i.id, coupon);
            if ("CASH".equals(coupon.couponPackage.type)) {
                pay(u, par, l, "现金券");
            }
        }
        // The cash back is taken from the REBATE coupons, oldest first.
        BigDecimal rest = rebate;
        for (Coupon c : coupons(u)) {
            if (rest.signum() > 0 && "REBATE".equals(c.couponPackage.type) && "PLACED".equals(c.status)) {
                BigDecimal take = rest.min(BigDecimal.valueOf(c.couponPackage.parValue).subtract(c.actualAmount));
                use(c, c.actualAmount.add(take));
                rest = rest.subtract(take);
            }
        }
        if (rebate.signum() > 0) {
            pay(u, rebate, l, "投资返现");
        }
        for (Repayment t : plan(i)) {
            u.duePrincipal = u.duePrincipal.add(t.amountPrincipal);
            u.dueInterest = u.dueInterest.add(t.amountInterest);
        }
        return ok("投资成功");
    }

    /**
     * Pays the investors of settled loans each term that has fallen due, once: principal and
     * interest into the balance and out of the sums due, the interest into the earnings, and an
     * INVEST_REPAY record at the due time. The stand-in has no timer; the server calls this before
     * each request.
     */
    static void repayDue() {
        for (Loan l : LoanModule.loans()) {
            if (!"SETTLED".equals(l.status) && !"CLEARED".equals(l.status)) {
                continue;
            }
            for (Investment i : LoanModule.investments(l.id)) {
                List<Repayment> plan = current.plan(i);
                User u = current.st.user(i.userId);
                int k = current.paid.containsKey(i.id) ? current.paid.get(i.id) : 0;
                for (; k < plan.size() && "REPAYED".equals(plan.get(k).status); k++) {
                    Repayment t = plan.get(k);
                    u.available = u.available.add(t.repayamount);
                    u.duePrincipal = u.duePrincipal.subtract(t.amountPrincipal);
                    u.dueInterest = u.dueInterest.subtract(t.amountInterest);
                    u.earned = u.earned.add(t.amountInterest);
                    State.Record rec = current.st.record(u, "INVEST_REPAY", "IN", t.repayamount, l.id,
                            l.title + "第" + (k + 1) + "期回款");
                    rec.recordTime = t.duedate;
                    rec.interest = t.amountInterest;
                    // The records stay in time order.
                    u.records.remove(rec);
                    int at = u.records.size();
                    while (at > 0 && Long.parseLong(u.records.get(at - 1).recordTime) > Long.parseLong(t.duedate)) {
                        at--;
                    }
                    u.records.add(at, rec);
                }
                current.paid.put(i.id, k);
            }
        }
    }

    /** The most cash back an investment of amount in the loan earns: 0.5% a year over its term. */
    private static BigDecimal rebateCap(Loan l, BigDecimal amount) {
        BigDecimal years = l.days != 0
                ? BigDecimal.valueOf(l.duration.totalDays).divide(BigDecimal.valueOf(365), 10, RoundingMode.HALF_UP)
                : BigDecimal.valueOf(l.duration.totalMonths).divide(BigDecimal.valueOf(12), 10, RoundingMode.HALF_UP);
        return amount.multiply(years).multiply(REBATE_RATE).setScale(2, RoundingMode.HALF_UP);
    }

    /** Marks what is used of a coupon; it is USED once nothing is left of its par value. */
    private static void use(Coupon c, BigDecimal actualAmount) {
        c.actualAmount = actualAmount;
        if (actualAmount.compareTo(BigDecimal.valueOf(c.couponPackage.parValue)) >= 0) {
            c.status = "USED";
            c.timeRedeemed = System.currentTimeMillis();
        }
    }

    /** Pays a reward into the user's balance. */
    private void pay(User u, BigDecimal amount, Loan l, String description) {
        u.available = u.available.add(amount);
        st.record(u, "TRANSFER", "IN", amount, l.id, description);
    }

    /** The user's coupons; a user seen for the first time gets those of the data file. */
    private List<Coupon> coupons(User u) {
        List<Coupon> list = coupons.get(u.id);
        long now = System.currentTimeMillis();
        if (list == null) {
            list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("coupons")) {
                Coupon c = new Coupon();
                c.id = st.newId();
                c.status = "PLACED";
                c.couponPackage = GSON.fromJson(e, Package.class);
                c.timePlaced = now;
                c.timeExpire = now + c.couponPackage.validDays * LoanModule.DAY;
                list.add(c);
            }
            coupons.put(u.id, list);
        }
        for (Coupon c : list) {
            if ("PLACED".equals(c.status) && c.timeExpire < now) {
                c.status = "EXPIRED";
            }
        }
        return list;
    }

    /** The cash back still to be had from the user's REBATE coupons. */
    private BigDecimal rebateLeft(User u) {
        BigDecimal left = BigDecimal.ZERO;
        for (Coupon c : coupons(u)) {
            if ("REBATE".equals(c.couponPackage.type) && "PLACED".equals(c.status)) {
                left = left.add(BigDecimal.valueOf(c.couponPackage.parValue)).subtract(c.actualAmount);
            }
        }
        return left;
    }

    /** The user's investments, newest first. */
    private static List<Investment> mine(User u) {
        List<Investment> list = new ArrayList<>();
        for (Loan l : LoanModule.loans()) {
            for (Investment i : LoanModule.investments(l.id)) {
                if (i.userId.equals(u.id)) {
                    list.add(i);
                }
            }
        }
        Collections.sort(list, new Comparator<Investment>() {
            @Override
            public int compare(Investment a, Investment b) {
                return Long.compare(Long.parseLong(b.id), Long.parseLong(a.id));
            }
        });
        return list;
    }

    /**
     * The repayments of an investment: the loan's plan for its principal, with a PRINCIPAL coupon's
     * value added to the principal and an INTEREST coupon's rate added to the loan's.
     */
    private List<Repayment> plan(Investment i) {
        Loan l = LoanModule.loan(i.loanId);
        Coupon c = used.get(i.id);
        String type = c == null ? "" : c.couponPackage.type;
        BigDecimal principal = i.amount;
        if ("PRINCIPAL".equals(type)) {
            principal = principal.add(BigDecimal.valueOf(c.couponPackage.parValue));
        }
        List<Repayment> plan = LoanModule.schedule(l, principal);
        if ("INTEREST".equals(type)) {
            BigDecimal raise = BigDecimal.valueOf(l.rate + c.couponPackage.parValue)
                    .divide(BigDecimal.valueOf(l.rate), 10, RoundingMode.HALF_UP);
            for (Repayment t : plan) {
                t.amountInterest = t.amountInterest.multiply(raise).setScale(2, RoundingMode.HALF_UP);
                t.repayamount = t.amountPrincipal.add(t.amountInterest);
            }
        }
        return plan;
    }

    /** The fields of an investment that the investment lists share. */
    private static Map<String, Object> row(Investment i) {
        Loan l = LoanModule.loan(i.loanId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", i.id);
        m.put("loanId", l.id);
        m.put("requestId", l.requestId);
        m.put("amount", i.amount);
        m.put("submitTime", Long.parseLong(i.submitTime));
        m.put("title", l.title);
        m.put("status", l.status);
        m.put("loanStatus", l.status);
        m.put("method", l.method);
        m.put("rate", l.rate);
        m.put("deductionRate", l.deductionRate);
        m.put("years", l.years);
        m.put("months", l.months);
        m.put("days", l.days);
        return m;
    }

    /** The fields of a repayment term that the investment's plan and the repayments list share. */
    private static Map<String, Object> termMap(Repayment t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dueDate", t.duedate);
        m.put("amount", t.repayamount);
        m.put("amountPrincipal", t.amountPrincipal);
        m.put("amountInterest", t.amountInterest);
        return m;
    }

    /** The user's investments in loans of a state (null: those still raising), one page. */
    private Handler invested(final String loanStatus) {
        return new Handler() {
            @Override
            public Object handle(Request r) {
                List<Investment> list = new ArrayList<>();
                for (Investment i : mine(st.requireUser(r))) {
                    String s = LoanModule.loan(i.loanId).status;
                    boolean settled = "SETTLED".equals(s) || "CLEARED".equals(s);
                    if (loanStatus == null ? !settled : loanStatus.equals(s)) {
                        list.add(i);
                    }
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Investment i : r.page(list, 0)) {
                    Map<String, Object> m = row(i);
                    BigDecimal total = BigDecimal.ZERO;
                    BigDecimal received = BigDecimal.ZERO;
                    for (Repayment t : plan(i)) {
                        total = total.add(t.repayamount);
                        if ("REPAYED".equals(t.status)) {
                            received = received.add(t.repayamount);
                        }
                    }
                    m.put("totalRepayAmount", total);
                    m.put("totalReceiveAmount", received);
                    rows.add(m);
                }
                return ok(LoanModule.loanlist(rows));
            }
        };
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
