/*
 * Drives the loan purchase screen against the test backend. open starts it for a loan id and waits
 * until both the balance and the loan title are shown; fill types amount and password and ticks
 * the agreement; submit clears toasts, presses commit and returns the next toast. The tests cover
 * a full purchase, the order of the form's checks, coupon and cash-back earnings, buying a
 * remainder with cents, and replies that come early, late or without body. coupon looks up the
 * user's coupon of one package type in the back office list.
 */
package bank718.com.mermaid.biz.commit_invest;

import android.content.Intent;
import android.widget.CheckBox;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.InvestTest;
import bank718.com.mermaid.biz.tab.TabActivity;
import bank718.com.mermaid.biz.webview_content.WebviewContentActivity;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buying a loan: the amount and its earnings, coupons and cash back, the agreement, the checks. */
public class CommitInvestTest extends InvestTest {

    private static final String MOBILE = "13900000001";

    /** The risk survey is done. */
    @Before
    public void surveyed() {
        // A stored priv marks the survey done, so commit goes to the purchase rather than to the
        // survey.
        SharePrefUtil.saveString(context(), "priv", "稳健型");
    }

    private static CommitInvestActivity open(String loanId) {
        CommitInvestActivity a = start(CommitInvestActivity.class, new Intent().putExtra("loanId", loanId));
        // Balance and loan come in separate replies, so both fields are awaited before anything is
        // typed.
        waitFor(() -> !text(a, R.id.tv_acount_money).isEmpty() && !text(a, R.id.tv_loan_title).isEmpty());
        return a;
    }

    /** Types the amount and the deal password and ticks the agreement. */
    private static void fill(CommitInvestActivity a, String amount, String password) {
        type(a, R.id.et_invest_money, amount);
        type(a, R.id.et_deal_password, password);
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
    }

    private static String submit(CommitInvestActivity a) {
        // Reset first so a toast left from an earlier step is not taken as this press's answer.
        ShadowToast.reset();
        click(a, R.id.bt_commit_invest);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void buysALoan() {
        investor(MOBILE, "10000");
        CommitInvestActivity a = open("L2002");
        assertEquals("10.0%", text(a, R.id.tv_rate));
        assertEquals("3个月", text(a, R.id.tv_invest_days) + text(a, R.id.tv_invest_time_unit));
        assertEquals("200000元", text(a, R.id.tv_invest_available));
        assertEquals("10000.00元", text(a, R.id.tv_acount_money));
        click(a, R.id.tv_protocol);
        waitForStart(a);
        Intent agreement = started(a);
        assertEquals(WebviewContentActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("车贷宝用户投资服务协议", agreement.getStringExtra("title"));
        assertTrue(agreement.getStringExtra("content").startsWith("<h3>车贷宝用户投资服务协议</h3>"));
        // 全投 writes the whole balance, 10000, which is below what the loan has left.
        click(a, R.id.btn_invest_all);
        assertEquals("10000", text(a, R.id.et_invest_money));

        fill(a, "1000", DEAL_PASSWORD);
        // 1000 at 10% a year for 3 months: 1000 × 0.10 × 3 / 12 = 25.00.
        assertEquals("预计收益25.00元", text(a, R.id.tv_expect_earning));
        assertEquals("投资成功", submit(a));
        assertEquals(TabActivity.class.getName(), startedClass(a));
        assertTrue(a.isFinishing());
        JsonObject u = TestBackend.user(MOBILE);
        // 10000 less the 1000 bought.
        assertEquals("9000", u.get("available").getAsString());
        JsonObject record = u.getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("INVEST 1000 L2002", record.get("type").getAsString() + " " + record.get("amount").getAsString()
                + " " + record.get("loanId").getAsString());
    }

    @Test
    public void checksInTheirOrder() {
        // Another investor leaves 20000 of L2005 (at most 30000 a person).
        investor("13900000002", "60000");
        invest("L2005", "30000", "");
        invest("L2005", "30000", "");
        investor(MOBILE, "25000");

        CommitInvestActivity a = open("L2002");
        fill(a, "50", DEAL_PASSWORD);
        assertEquals("投资金额不能小于最小投资额", submit(a));
        // An amount over the balance is caught while typing: the toast shows and the field is
        // reset to the balance, written 25000.0.
        fill(a, "30000", DEAL_PASSWORD);
        assertEquals("不能超过账户余额", ShadowToast.getTextOfLatestToast());
        assertEquals("25000.0", text(a, R.id.et_invest_money));
        fill(a, "1000", "654321");
        assertEquals("交易密码错误", submit(a));
        fill(a, "1000", DEAL_PASSWORD);
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(false);
        assertEquals("请阅读并同意用户投资协议", submit(a));

        // 21000 is over the 20000 left of L2005, so the field is capped at 20000 as it is typed.
        CommitInvestActivity rest = open("L2005");
        fill(rest, "21000", DEAL_PASSWORD);
        assertEquals("投资金额不能大于可投余额", ShadowToast.getTextOfLatestToast());
        assertEquals("20000", text(rest, R.id.et_invest_money));

        // A newcomer loan once one has invested.
        invest("L2001", "1000", "");
        CommitInvestActivity newcomer = open("L2001");
        fill(newcomer, "1000", DEAL_PASSWORD);
        assertEquals("您已不是新手，不可投资", submit(newcomer));
        assertEquals("24000", TestBackend.user(MOBILE).get("available").getAsString());
    }

    @Test
    public void couponAndCashBackEarnings() {
        investor(MOBILE, "10000");
        CommitInvestActivity a = open("L2002");
        fill(a, "2000", DEAL_PASSWORD);
        // 2000 at 10% for 3 months gives 50.00.
        assertEquals("预计收益50.00元", text(a, R.id.tv_expect_earning));
        choose(a, R.id.select_coupon, 2);
        assertEquals("1%加息券，最低投资额500元", text(a, R.id.tv_card));
        // Cash back after a coupon: 0.5% a year of 2000 for 3 months, and the coupon stays unused.
        choose(a, R.id.select_coupon, 0);
        assertEquals("可用返现50.0元，本次返现2.5元", text(a, R.id.tv_coupon_earning));
        assertEquals("投资成功", submit(a));
        JsonObject u = TestBackend.user(MOBILE);
        // 10000 − 2000 + 2.5 cash back = 8002.5.
        assertEquals("8002.5", u.get("available").getAsString());
        assertEquals("PLACED", coupon("INTEREST").get("status").getAsString());
        assertEquals("2.5", coupon("REBATE").get("actualAmount").getAsString());

        // A 1% interest coupon on 1000 for 60 days at 9.5% raises the interest from 15.62 to 17.26.
        double due = u.get("dueInterest").getAsDouble();
        // dueInterest was read just before this buy, so the difference is this buy's interest
        // alone.
        CommitInvestActivity more = open("L2005");
        fill(more, "1000", DEAL_PASSWORD);
        choose(more, R.id.select_coupon, 2);
        assertEquals("投资成功", submit(more));
        assertEquals(17.26, TestBackend.user(MOBILE).get("dueInterest").getAsDouble() - due, 0.001);
        assertEquals("USED", coupon("INTEREST").get("status").getAsString());
    }

    /** Less than the minimum is left, with cents: 全投 writes the exact remainder, which can be bought. */
    @Test
    public void buysARemainderWithCents() {
        investor("13900000002", "100000");
        invest("L2005", "30000", "");
        invest("L2005", "30000", "");
        invest("L2005", "19949.7", "");
        investor(MOBILE, "1000");
        CommitInvestActivity a = open("L2005");
        // The three buys take 79949.7 of the 80000 that checksInTheirOrder shows L2005 holds,
        // leaving 50.3, below the minimum.
        click(a, R.id.btn_invest_all);
        assertEquals("50.3", text(a, R.id.et_invest_money));
        fill(a, "50.3", DEAL_PASSWORD);
        // Typing the remainder again must keep it as is, neither rounded nor refused.
        assertEquals("50.3", text(a, R.id.et_invest_money));
        assertEquals("投资成功", submit(a));
    }

    /**
     * Before the loan and the funds have come, typing works nothing out, the agreement opens nothing
     * and committing asks to wait; a cleared amount or a lone point is no amount; replies after the screen was left touch no view; a fund reply
     * without body (a login that can't be renewed) is a network error.
     */
    @Test
    public void earlyLateAndFailedReplies() {
        JsonObject u = investor(MOBILE, "10000");
        Intent loan = new Intent().putExtra("loanId", "L2002");
        // Holding both replies keeps the screen loading until release.
        TestBackend.hold("api/loan/detail");
        TestBackend.hold("api/user/fund");
        ActivityController<CommitInvestActivity> c = controller(CommitInvestActivity.class, loan);
        CommitInvestActivity a = c.get();
        fill(a, "1000", DEAL_PASSWORD);
        assertEquals("数据加载中，请稍后", submit(a));
        click(a, R.id.tv_protocol);
        TestBackend.release();
        waitFor(() -> !text(a, R.id.tv_acount_money).isEmpty() && !text(a, R.id.tv_loan_title).isEmpty());
        fill(a, "1000", DEAL_PASSWORD);
        // With the amount cleared, opening the coupon list must ask for an amount.
        type(a, R.id.et_invest_money, "");
        click(a, R.id.select_coupon);
        assertEquals("请输入投资金额", ShadowToast.getTextOfLatestToast());
        // A lone point is refused as an empty amount on commit.
        fill(a, ".", DEAL_PASSWORD);
        assertEquals("投资金额不能为空", submit(a));
        fill(a, "1000", DEAL_PASSWORD);
        // With the rebate reply held, commit goes ahead but its reply waits until after the screen
        // is left; the balance shows the buy was still made.
        TestBackend.hold("api/invest/rebate");
        click(a, R.id.bt_commit_invest);
        leave(c);
        assertEquals("9000", TestBackend.user(MOBILE).get("available").getAsString());

        TestBackend.hold("api/loan/detail");
        TestBackend.hold("api/user/fund");
        // A screen left while its loan and fund replies are held; they must reach no view.
        leave(controller(CommitInvestActivity.class, loan));

        // With the token revoked, the fund reply comes without body and must end in the network
        // error toast.
        TestBackend.revokeToken(u.get("token").getAsString());
        start(CommitInvestActivity.class, loan);
        waitFor(() -> ShadowToast.showedToast("系统或网络错误"));
    }

    private static JsonObject coupon(String type) {
        // Parses the back office coupon list for MOBILE and returns the first coupon whose package
        // has the given type, failing the test if none does.
        for (JsonElement e : new com.google.gson.Gson().fromJson(
                TestBackend.call("GET", "backoffice/coupons?mobile=" + MOBILE), com.google.gson.JsonArray.class)) {
            if (type.equals(e.getAsJsonObject().getAsJsonObject("couponPackage").get("type").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no coupon " + type);
    }
}
