package backend;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the app's backend: the state every area shares (users, login tokens, SMS codes, ids),
 * written from the app's callers. Each area keeps the rest of its state in its own module.
 */
public class State {

    /** How long a login token is valid before the app has to refresh it. */
    static final long TOKEN_MILLIS = 2 * 60 * 60 * 1000L;

    /** A registered user, with the account data the app's screens show. */
    public static class User {
        public String id;
        public String userCenterId;
        public String mobile;
        public String password;
        public String name;
        public String idNumber;
        public boolean certified;
        public String dealPassword;
        /** Risk level from the survey; empty until the user has taken it. */
        public String priv;
        public String referral;
        public long registered;
        /** The bound bank card, or null. */
        public Card card;
        public BigDecimal available = BigDecimal.ZERO;
        public BigDecimal frozen = BigDecimal.ZERO;
        public BigDecimal recharged = BigDecimal.ZERO;
        public BigDecimal withdrawn = BigDecimal.ZERO;
        public BigDecimal invested = BigDecimal.ZERO;
        public BigDecimal duePrincipal = BigDecimal.ZERO;
        public BigDecimal dueInterest = BigDecimal.ZERO;
        public BigDecimal earned = BigDecimal.ZERO;
        /** The user's transactions, newest last. */
        public final List<Record> records = new ArrayList<>();

        /** Why a deal password is refused (none set, or not this one), or null when it is the user's. */
        public String dealPasswordRefusal(String password) {
            if (dealPassword == null || dealPassword.isEmpty()) {
                return "请先设置交易密码";
            }
            return dealPassword.equals(password) ? null : "交易密码错误";
        }
    }

    /**
     * One transaction of a user, as the records screen lists it: type (DEPOSIT, WITHDRAW, INVEST,
     * LOAN, LOAN_REPAY, INVEST_REPAY, ...), operation (IN, OUT, FREEZE, RELEASE) and status
     * (SUCCESSFUL, PROCESSING, FAILED, ...); recordTime in milliseconds.
     */
    public static class Record {
        public String id;
        public String type;
        public String operation;
        public String status;
        public String amount;
        public String loanId;
        public String description;
        public String recordTime;
        /** The interest in an INVEST_REPAY, which the earnings count (not sent). */
        transient BigDecimal interest;
    }

    public static class Card {
        public String bankCode;
        public String bankName;
        public String cardNo;
        public String mobile;
        public String province;
        public String city;
    }

    private static class Session {
        String userId;
        long expires;
    }

    /** Users by id, in the order they registered. */
    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastId = 1000;

    public String newId() {
        return String.valueOf(++lastId);
    }

    /** Registers a user (fields as given) under new ids. */
    public User add(User u) {
        u.id = newId();
        u.userCenterId = "UC" + u.id;
        u.registered = System.currentTimeMillis();
        u.certified = u.name != null && u.idNumber != null;
        users.put(u.id, u);
        return u;
    }

    public User user(String id) {
        return id == null ? null : users.get(id);
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** The user that a back-office call names by its mobile parameter; HTTP 404 when there is none. */
    public User namedUser(Request r) {
        User u = userByMobile(r.param("mobile"));
        if (u == null) {
            throw new BackendServer.HttpError(404, "not found");
        }
        return u;
    }

    /** A new login token of the user. */
    public String login(User u) {
        Session s = new Session();
        s.userId = u.id;
        s.expires = System.currentTimeMillis() + TOKEN_MILLIS;
        String token = String.format("%032x", new BigInteger(128, random));
        tokens.put(token, s);
        return token;
    }

    /** The user of a token that is known and has not lapsed, else null. */
    public User tokenUser(String token) {
        Session s = token == null ? null : tokens.get(token);
        return s == null || s.expires < System.currentTimeMillis() ? null : users.get(s.userId);
    }

    /** The logged-in user of the request; without a valid token the reply is HTTP 401, which makes the app refresh. */
    public User requireUser(Request r) {
        User u = tokenUser(r.token);
        if (u == null) {
            throw new BackendServer.HttpError(401, "login required");
        }
        return u;
    }

    /** Makes a known token of the user valid again; false for an unknown token or another user's. */
    public boolean refresh(String token, String userId) {
        Session s = token == null ? null : tokens.get(token);
        if (s == null || !s.userId.equals(userId)) {
            return false;
        }
        s.expires = System.currentTimeMillis() + TOKEN_MILLIS;
        return true;
    }

    /** Lets a token lapse (it can still be refreshed); false when unknown. */
    boolean expire(String token) {
        Session s = token == null ? null : tokens.get(token);
        if (s != null) {
            s.expires = 0;
        }
        return s != null;
    }

    /** Forgets a token, so that refreshing it fails too; false when unknown. */
    boolean revoke(String token) {
        return token != null && tokens.remove(token) != null;
    }

    /** Forgets every token of the user, as a new password does. */
    public void revokeAll(User u) {
        for (Iterator<Session> i = tokens.values().iterator(); i.hasNext(); ) {
            if (i.next().userId.equals(u.id)) {
                i.remove();
            }
        }
    }

    /** Adds a successful transaction to the user's records. */
    public Record record(User u, String type, String operation, BigDecimal amount, String loanId, String description) {
        Record r = new Record();
        r.id = newId();
        r.type = type;
        r.operation = operation;
        r.status = "SUCCESSFUL";
        r.amount = amount.toPlainString();
        r.loanId = loanId;
        r.description = description;
        r.recordTime = String.valueOf(System.currentTimeMillis());
        u.records.add(r);
        return r;
    }

    /** The SMS gateway: sends a new 6-digit code for a purpose to the mobile (it goes to the log). */
    public String sendSms(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile + " " + purpose, code);
        System.out.println("[sms] " + mobile + " code " + code + " (" + purpose + ")");
        return code;
    }

    /** The last code sent to the mobile for the purpose, or null. */
    public String lastSms(String mobile, String purpose) {
        return sms.get(mobile + " " + purpose);
    }

    /** Whether the code is the last one sent to the mobile for the purpose. */
    public boolean checkSms(String mobile, String purpose, String code) {
        return code != null && code.equals(lastSms(mobile, purpose));
    }

    /** Checks the code and, when it matches, uses it up. */
    public boolean useSms(String mobile, String purpose, String code) {
        boolean ok = checkSms(mobile, purpose, code);
        if (ok) {
            sms.remove(mobile + " " + purpose);
        }
        return ok;
    }
}
