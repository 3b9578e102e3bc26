package backend;

import static backend.BackendServer.GSON;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

import backend.BackendServer.Handler;
import backend.State.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the app's backend: the loans on sale (written from the app's loan beans and their
 * callers: the home tab, the invest list, the newcomer list, the loan detail). The loans of
 * data/loans.json, with their products and the home banners, live in this module's state; other
 * modules find a loan with {@link #loan} and record an investment on it with {@link #invest}.
 * The back office can make the next loan list or product list reply break off
 * (backoffice/loan/breakNextList) and put copies of a loan on sale (backoffice/loan/copy).
 * Rates are in hundredths of a percent (1200 is 12%), of which deductionRate is the floating part;
 * amounts are whole yuan; times are milliseconds.
 */
public class LoanModule implements BackendServer.Module {

    /** A loan as the app's LoanData, LoanBean and LoanXszx read it. */
    public static class Loan {
        public String id;
        public String productId;
        public String productKey;
        public String productName;
        public String title;
        public String requestId;
        /** PROPOSED, SCHEDULED, OPENED, FINISHED, FROZEN, FAILED, SETTLED or CLEARED. */
        public String status;
        /** BulletRepayment, MonthlyInterest, EqualInstallment or EqualPrincipal. */
        public String method;
        public int rate;
        public int deductionRate;
        public long amount;
        public BigDecimal investAmount = BigDecimal.ZERO;
        public long minAmount;
        public long maxAmount;
        /** The term: a number of months, or of days when days is not 0. */
        public int years;
        public int months;
        public int days;
        public Duration duration;
        public long timeOpen;
        /** Days the loan stays on sale after it opens. */
        public int timeOut;
        /** Milliseconds until the sale closes. */
        public long timeLeft;

        /** When the sale closes; the repayment plan counts from then. */
        public long timeClose() {
            return timeOpen + timeOut * DAY;
        }

        /** The amount still open to investment. */
        public BigDecimal remaining() {
            return BigDecimal.valueOf(amount).subtract(investAmount);
        }
    }

    public static class Duration {
        public int years;
        public int months;
        public int days;
        public int totalDays;
        public int totalMonths;
        public String showDuration;
    }

    /** One investment in a loan, as the loan's invest records list it. */
    public static class Investment {
        public String id;
        public String loanId;
        public String userId;
        /** The investor's masked mobile. */
        public String loginName;
        public BigDecimal amount;
        public String submitTime;
    }

    /** One term of a repayment plan. */
    public static class Repayment {
        /** 利息 (interest only) or 本息 (principal and interest). */
        public String type;
        public String duedate;
        public BigDecimal amountPrincipal;
        public BigDecimal amountInterest;
        public BigDecimal repayamount;
        /** When it was repaid, or null. */
        public String repaydate;
        /** UNDUE or REPAYED. */
        public String status;
    }

    static final long DAY = 24 * 60 * 60 * 1000L;
    private static final BigDecimal MONTHS = BigDecimal.valueOf(12);

    /** The module of the running stand-in (a reset makes a new one). */
    private static LoanModule current;

    private final Map<String, Loan> loans = new LinkedHashMap<>();
    private final Map<String, List<Investment>> investments = new LinkedHashMap<>();
    private final Map<String, String> descriptions = new LinkedHashMap<>();
    private final List<Object> styles = new ArrayList<>();
    private final List<Object> banners = new ArrayList<>();
    private State st;
    /** Whether the next loan list or product list reply is cut off mid-way (a broken connection, for tests). */
    private boolean breakNextList;

    /** The loan with this id, or null. */
    public static Loan loan(String id) {
        Loan l = id == null ? null : current.loans.get(id);
        if (l != null) {
            current.refresh(l);
        }
        return l;
    }

    /** All loans, in the order the list shows them. */
    public static Collection<Loan> loans() {
        for (Loan l : current.loans.values()) {
            current.refresh(l);
        }
        return current.loans.values();
    }

    /** The investments made in a loan, oldest first (empty until someone invests). */
    public static List<Investment> investments(String loanId) {
        List<Investment> list = current.investments.get(loanId);
        if (list == null) {
            list = new ArrayList<>();
            current.investments.put(loanId, list);
        }
        return list;
    }

    /**
     * Records an investment of the user in the loan and raises its invested amount; a loan that
     * is sold out becomes FINISHED. The caller checks amount, balance and state first.
     */
    public static Investment invest(Loan loan, User u, BigDecimal amount) {
        Investment i = new Investment();
        i.id = current.st.newId();
        i.loanId = loan.id;
        i.userId = u.id;
        i.loginName = u.mobile.substring(0, 3) + "****" + u.mobile.substring(u.mobile.length() - 4);
        i.amount = amount;
        i.submitTime = String.valueOf(System.currentTimeMillis());
        investments(loan.id).add(i);
        loan.investAmount = loan.investAmount.add(amount);
        if (loan.remaining().signum() <= 0) {
            loan.status = "FINISHED";
        }
        return i;
    }

    /**
     * The repayment plan of a principal lent on the loan's terms, from the close of its sale: terms
     * due before now are REPAYED (InvestModule.repayDue pays them to the investors).
     */
    public static List<Repayment> schedule(Loan loan, BigDecimal principal) {
        List<Repayment> plan = new ArrayList<>();
        BigDecimal yearRate = BigDecimal.valueOf(loan.rate).movePointLeft(4);
        if (loan.duration.totalMonths == 0) {
            BigDecimal interest = principal.multiply(yearRate).multiply(BigDecimal.valueOf(loan.days))
                    .divide(BigDecimal.valueOf(365), 2, RoundingMode.HALF_UP);
            plan.add(term(loan.timeClose() + loan.days * DAY, principal, interest));
            return plan;
        }
        int n = loan.duration.totalMonths;
        BigDecimal monthRate = yearRate.divide(MONTHS, MathContext.DECIMAL64);
        BigDecimal left = principal;
        BigDecimal installment = null;
        if ("EqualInstallment".equals(loan.method)) {
            BigDecimal grow = BigDecimal.ONE.add(monthRate).pow(n, MathContext.DECIMAL64);
            installment = principal.multiply(monthRate).multiply(grow)
                    .divide(grow.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
        }
        for (int k = 1; k <= n; k++) {
            BigDecimal interest = left.multiply(monthRate).setScale(2, RoundingMode.HALF_UP);
            BigDecimal part;
            if (k == n) {
                part = left;
            } else if ("EqualInstallment".equals(loan.method)) {
                part = installment.subtract(interest);
            } else if ("EqualPrincipal".equals(loan.method)) {
                part = principal.divide(BigDecimal.valueOf(n), 2, RoundingMode.DOWN);
            } else {
                part = BigDecimal.ZERO;
            }
            if ("BulletRepayment".equals(loan.method)) {
                if (k < n) {
                    continue;
                }
                interest = principal.multiply(yearRate).multiply(BigDecimal.valueOf(n))
                        .divide(MONTHS, 2, RoundingMode.HALF_UP);
            }
            Calendar due = Calendar.getInstance();
            due.setTimeInMillis(loan.timeClose());
            due.add(Calendar.MONTH, k);
            plan.add(term(due.getTimeInMillis(), part, interest));
            left = left.subtract(part);
        }
        return plan;
    }

    private static Repayment term(long due, BigDecimal principal, BigDecimal interest) {
        Repayment t = new Repayment();
        t.type = principal.signum() == 0 ? "利息" : "本息";
        t.duedate = String.valueOf(due);
        t.amountPrincipal = principal;
        t.amountInterest = interest;
        t.repayamount = principal.add(interest);
        boolean repaid = due < System.currentTimeMillis();
        t.status = repaid ? "REPAYED" : "UNDUE";
        t.repaydate = repaid ? t.duedate : null;
        return t;
    }

    /** A scheduled loan opens when its time comes; timeLeft counts down to the close of the sale. */
    private void refresh(Loan l) {
        long now = System.currentTimeMillis();
        if ("SCHEDULED".equals(l.status) && l.timeOpen <= now) {
            l.status = "OPENED";
        }
        l.timeLeft = Math.max(0, l.timeClose() - now);
    }

    @Override
    public void register(BackendServer s) {
        current = this;
        st = s.state;
        JsonObject data = Data.load("loans.json");
        Map<String, JsonObject> products = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("productKey").getAsString(), p);
            Map<String, Object> style = new LinkedHashMap<>();
            style.put("id", p.get("id").getAsString());
            style.put("name", p.get("name").getAsString());
            style.put("productKey", p.get("productKey").getAsString());
            styles.add(style);
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : data.getAsJsonArray("loans")) {
            JsonObject o = e.getAsJsonObject();
            Loan l = GSON.fromJson(o, Loan.class);
            JsonObject p = products.get(l.productKey);
            l.productId = p.get("id").getAsString();
            l.productName = p.get("name").getAsString();
            l.requestId = "REQ" + l.id;
            l.timeOpen = now + o.get("openHours").getAsLong() * 60 * 60 * 1000L;
            Duration d = new Duration();
            d.years = l.years;
            d.months = l.months;
            d.days = l.days;
            d.totalMonths = l.years * 12 + l.months;
            d.totalDays = l.days + d.totalMonths * 30;
            d.showDuration = l.days != 0 ? l.days + "天" : d.totalMonths + "个月";
            l.duration = d;
            loans.put(l.id, l);
            descriptions.put(l.requestId, p.get("description").getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("banners")) {
            banners.add(GSON.fromJson(e, Map.class));
        }

        s.on("GET", "api/loan/index", new Handler() {
            @Override
            public Object handle(Request r) {
                List<Loan> open = new ArrayList<>();
                for (Loan l : loans()) {
                    if ("OPENED".equals(l.status)) {
                        open.add(l);
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("banner", banners);
                m.put("loan", open.isEmpty() ? new ArrayList<>(loans()) : open);
                return ok(m);
            }
        });
        s.on("GET", "api/loan/list", new Handler() {
            @Override
            public Object handle(Request r) {
                if (breakNextList) {
                    breakNextList = false;
                    return "{\"status\":0,\"data\":{\"loanlist\":[";
                }
                return ok(loanlist(r.page(ofProduct(r.param("productKey")), 0)));
            }
        });
        s.on("GET", "api/loan/product", new Handler() {
            @Override
            public Object handle(Request r) {
                if (breakNextList) {
                    breakNextList = false;
                    return "{\"status\":0,\"data\":[";
                }
                return ok(r.page(ofProduct(r.param("productKey")), 0));
            }
        });
        s.on("GET", "api/loan/styles", new Handler() {
            @Override
            public Object handle(Request r) {
                return ok(styles);
            }
        });
        s.on("GET", "api/loan/detail", new Handler() {
            @Override
            public Object handle(Request r) {
                Loan l = loan(r.param("loanId"));
                return l == null ? fail("标的不存在") : ok(l);
            }
        });
        s.on("GET", "api/loan/projectInfo", new Handler() {
            @Override
            public Object handle(Request r) {
                for (Loan l : loans()) {
                    if (l.requestId.equals(r.param("requestId"))) {
                        return ok("<h3>" + l.title + "</h3><p>" + descriptions.get(l.requestId) + "</p><p>借款金额"
                                + l.amount + "元，期限" + l.duration.showDuration + "。</p>");
                    }
                }
                return fail("项目不存在");
            }
        });
        s.on("GET", "api/loan/investRecords", new Handler() {
            @Override
            public Object handle(Request r) {
                Loan l = loan(r.param("loanId"));
                if (l == null) {
                    return fail("标的不存在");
                }
                List<Investment> newest = new ArrayList<>(investments(l.id));
                Collections.reverse(newest);
                return ok(r.page(newest, 0));
            }
        });
        s.on("GET", "api/loan/repayments", new Handler() {
            @Override
            public Object handle(Request r) {
                Loan l = loan(r.param("loanId"));
                if (l == null) {
                    return fail("标的不存在");
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("repayments", schedule(l, BigDecimal.valueOf(l.amount)));
                return ok(m);
            }
        });

        // ---- back office ----
        s.on("POST", "backoffice/loan/breakNextList", new Handler() {
            @Override
            public Object handle(Request r) {
                breakNextList = true;
                return "the next loan list reply breaks off";
            }
        });
        s.on("POST", "backoffice/loan/copy", new Handler() {
            @Override
            public Object handle(Request r) {
                Loan l = loan(r.param("loanId"));
                for (int i = 1; i <= Integer.parseInt(r.param("count")); i++) {
                    Loan c = GSON.fromJson(GSON.toJson(l), Loan.class);
                    c.id = l.id + "-" + i;
                    loans.put(c.id, c);
                }
                return "copies of " + l.id + " on sale";
            }
        });
    }

    /** The reply of a loan list: the rows under loanlist. */
    static Map<String, Object> loanlist(List<?> rows) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("loanlist", rows);
        return m;
    }

    /** The loans of a product; all loans when productKey is empty. */
    private static List<Loan> ofProduct(String productKey) {
        List<Loan> list = new ArrayList<>();
        for (Loan l : loans()) {
            if (productKey == null || productKey.isEmpty() || productKey.equals(l.productKey)) {
                list.add(l);
            }
        }
        return list;
    }
}
