/*
 * Checks the my-investments hub against the test backend: the totals after an investment, the
 * screens its buttons start, the repayment of a term that fell due yesterday, and the steps the
 * withdraw button demands first. Each test sets up the investor and its investments before the hub
 * is started, and the opens helper reads back which screen a click started.
 */
package bank718.com.mermaid.biz.my_invest;

import android.content.Intent;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.InvestTest;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.invested.InvestRecordActivity;
import bank718.com.mermaid.biz.my_invest.invest_order.MyInvestListActivity;
import bank718.com.mermaid.biz.my_invest.invest_returning.MonthReturningActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.record.RecordActivity;
import bank718.com.mermaid.biz.withdraw.WithdrawActivity;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.liaoinstan.springview.widget.SpringView;
import com.velrolin.xinyi.R;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;

import static org.junit.Assert.assertEquals;

/** The my-investments hub: the totals and where its buttons lead. */
public class MyInvestTest extends InvestTest {

    /**
     * Clicks the view and returns the class name of the screen that click started.
     */
    private static String opens(MyInvestActivity a, int id) {
        click(a, id);
        return startedClass(a);
    }

    @Test
    public void showsTheTotalsAndLeadsOn() {
        investor("13900000001", "10000");
        invest("L2002", "1000", "");
        MyInvestActivity a = start(MyInvestActivity.class, new Intent());
        waitFor(() -> !text(a, R.id.tv_total).isEmpty());
        // 9000 available and 1000 lent for three months at 10%, interest 8.33 a month.
        assertEquals("10024.99", text(a, R.id.tv_total));
        // The total is 9000 + 1000 + 3 × 8.33 = 10024.99.
        assertEquals("可用余额: 9000.00 元", text(a, R.id.tv_available_money));
        assertEquals(MonthReturningActivity.class.getName(), opens(a, R.id.btn_my_refund));
        assertEquals(MyInvestListActivity.class.getName(), opens(a, R.id.btn_my_invest_list));
        assertEquals(RecordActivity.class.getName(), opens(a, R.id.btn_invest_detail));
        assertEquals(WithdrawActivity.class.getName(), opens(a, R.id.tv_withdraw));
    }

    @Test
    public void leavingBeforeTheRepliesBreaksNothing() {
        investor("13900000001", "10000");
        // Each hold is set just before its screen is created, so that screen's request is still
        // unanswered when it is left; the test passes only if nothing fails.
        TestBackend.hold("api/user/fund");
        leave(controller(MyInvestActivity.class, new Intent()));
        TestBackend.hold("api/invest/mine");
        leave(controller(MyInvestListActivity.class, new Intent()));
        TestBackend.hold("api/invest/repayments");
        leave(controller(MonthReturningActivity.class, new Intent()));
        TestBackend.hold("api/invest/raising");
        leave(controller(InvestRecordActivity.class, new Intent().putExtra("id", userId)));
    }

    @Test
    public void aTermRepaidYesterdayIsPaidOnce() {
        investor("13900000001", "10000");
        invest("L2001", "1000", "");
        // 1000 lent for 30 days at 12%, repaid yesterday at noon with 9.86 interest.
        long noon = LocalDate.now().minusDays(1).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The time given is 30 days before yesterday's noon, so the 30-day term ends at that noon:
        // 1000 × 12% × 30 / 365 = 9.86 interest.
        TestBackend.loanState("L2001", "SETTLED", noon - 30 * 24 * 60 * 60 * 1000L);
        MyInvestActivity a = start(MyInvestActivity.class, new Intent());
        waitFor(() -> !text(a, R.id.tv_total).isEmpty());
        // The refresh after loading checks that the repaid term is not counted twice: 10000 − 1000
        // + 1000 + 9.86 = 10009.86 available, equal to the total since nothing is still lent.
        pullAndWait((SpringView) a.findViewById(R.id.springview), true);
        assertEquals("9.86", text(a, R.id.tv_investInterestAmount));
        assertEquals("9.86", text(a, R.id.tv_yesterdayYields));
        assertEquals("可用余额: 10009.86 元", text(a, R.id.tv_available_money));
        assertEquals("10009.86", text(a, R.id.tv_total));
    }

    @Test
    public void withdrawAsksForWhatIsMissingFirst() {
        // Only the login flag is set, so certification, deal password and bank card are all
        // missing.
        SharePrefUtil.saveBoolean(context(), "isLogin", true);
        MyInvestActivity a = start(MyInvestActivity.class, new Intent());
        String[] steps = {CertificationActivity.class.getName(), SetDealPasswordActivity.class.getName(),
                BindCardActivity.class.getName()};
        String[] prefs = {"hadcetificate", "hasDealPsd", "hadbindcard"};
        // Each pass expects the first missing step and then marks it done, so the steps and prefs
        // arrays must stay in the same order.
        for (int i = 0; i < steps.length; i++) {
            assertEquals(steps[i], opens(a, R.id.tv_withdraw));
            SharePrefUtil.saveBoolean(context(), prefs[i], true);
        }
    }
}
