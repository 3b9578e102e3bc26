package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.money;
import static backend.BackendServer.ok;

import backend.BackendServer.Handler;
import backend.State.User;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in of the app's backend: the user's account summary, getUserFund (written from the app's
 * AccountInfor and its callers: the My tab, investing, recharge), from the money fields, the
 * records and the bank card of the shared state. The back office sets a user's balance with
 * MoneyModule's backoffice/fund.
 */
public class FundModule implements BackendServer.Module {

    @Override
    public void register(BackendServer s) {
        final State st = s.state;
        s.on("GET", "api/user/fund", new Handler() {
            @Override
            public Object handle(Request r) throws Exception {
                User u = st.requireUser(r);
                String userId = r.param("userId");
                // The sign is the MD5 of userId + timestamp, as StringUtil.getMD5Key makes it.
                if (!u.id.equals(userId) || !md5(userId + r.param("timestamp")).equals(r.param("sign"))) {
                    return fail("签名错误");
                }
                return ok(summary(u));
            }
        });
    }

    /** The AccountInfor of a user. */
    static Map<String, Object> summary(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", u.name);
        m.put("loginName", u.mobile);
        m.put("mobile", u.mobile);
        if (u.card != null) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("bankCode", u.card.bankCode);
            card.put("mobile", u.card.mobile);
            card.put("bankAccount", u.card.cardNo);
            card.put("bankLog", "/assets/images/bankCard/" + u.card.bankCode + ".png");
            m.put("bankCard", card);
            m.put("bank", u.card.bankName);
        }
        m.put("availableAmount", money(u.available));
        m.put("frozenAmount", money(u.frozen));
        m.put("depositAmount", money(u.recharged));
        m.put("withdrawAmount", money(u.withdrawn));
        m.put("totalInvest", money(u.invested));
        m.put("transferAmount", money(BigDecimal.ZERO));
        m.put("dueInAmount", money(u.duePrincipal.add(u.dueInterest)));
        m.put("outstandingPrincipal", money(u.duePrincipal));
        m.put("outstandingInterest", money(u.dueInterest));
        m.put("investInterestAmount", money(u.earned));
        m.put("yesterdayYields", money(yesterdayYields(u)));
        m.put("hadInvested", u.invested.signum() > 0);
        m.put("idAuthenticated", u.certified);
        m.put("mobileAuthenticated", true);
        m.put("emailAuthenticated", false);
        m.put("paymentPassphrase", u.dealPassword != null && !u.dealPassword.isEmpty());
        return m;
    }

    /** The interest repaid to the user during the previous calendar day. */
    private static BigDecimal yesterdayYields(User u) {
        long from = LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long to = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        BigDecimal sum = BigDecimal.ZERO;
        for (State.Record r : u.records) {
            long t = Long.parseLong(r.recordTime);
            if (r.interest != null && t >= from && t < to) {
                sum = sum.add(r.interest);
            }
        }
        return sum;
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
