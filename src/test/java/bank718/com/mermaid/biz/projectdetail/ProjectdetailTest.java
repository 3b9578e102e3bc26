/*
 * Checks the loan detail page against the test backend: the loan's figures and count-down, the
 * description, risk and record tabs, the buy button's checks, and screens left while a request is
 * held. The open helper starts the page for a loan id and waits for the balance text, the sign
 * that the loan reply arrived. Most checks read views only after that.
 */
package bank718.com.mermaid.biz.projectdetail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.InvestTest;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.commit_invest.CommitInvestActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan detail page: the loan, its count-down, its pages and recent investments, and the buy button. */
public class ProjectdetailTest extends InvestTest {

    private static ProjectdetailActivity open(String loanId) {
        ProjectdetailActivity a = start(ProjectdetailActivity.class, new Intent().putExtra("id", loanId));
        waitFor(() -> !text(a, R.id.tv_detail_balance).isEmpty());
        return a;
    }

    @Test
    public void showsTheLoanItsPagesAndRecentInvestments() {
        investor("13900000001", "10000");
        invest("L2001", "1000", "");
        ProjectdetailActivity a = open("L2001");
        assertEquals("新手专享第2期", text(a, R.id.tv_loantitle));
        assertEquals("10.0% +", text(a, R.id.tv_base_rate));
        assertEquals("2.0%", text(a, R.id.tv_detail_rate));
        assertEquals("30天", text(a, R.id.tv_detail_limit));
        // One investment of 1000 leaves 49000 of 50000, so progress is 1000 / 50000 = 2%.
        assertEquals("49000元", text(a, R.id.tv_detail_balance));
        assertEquals("2%", text(a, R.id.tv_progress_num));
        assertEquals("100元", text(a, R.id.tv_invest_min));
        assertEquals("5000元", text(a, R.id.tv_invest_max));
        assertEquals("一次性还本付息", text(a, R.id.tv_detail_returntype));
        // Days, then two-digit hours, minutes and seconds before the close; only the day count is
        // fixed.
        assertTrue(text(a, R.id.timeTextView).matches("5天\\d\\d时\\d\\d分\\d\\d秒截止"));
        assertEquals("https://www.lender.example/fish/htm/description.html?requestId=REQL2001",
                shadowOf((android.webkit.WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());

        click(a, R.id.btn_risk);
        // The risk tab loads its own page for the same request id; only the start of the address
        // is compared.
        assertTrue(shadowOf((android.webkit.WebView) a.findViewById(R.id.webview)).getLastLoadedUrl().startsWith("https://www.lender.example/fish/htm/riskInfo.html?requestId=REQL2001"));
        click(a, R.id.btn_record);
        ListView list = (ListView) a.findViewById(R.id.lv_product_lately_invest);
        waitForRows(list, 1);
        // The investor's mobile 13900000001 is shown with its middle four digits hidden.
        assertEquals("投资人: 139****0001", rowText(list, 0, R.id.leixing));
        assertEquals("投资金额: 1000元", rowText(list, 0, R.id.money));

        // A newcomer loan is closed to someone who has invested; another loan opens the invest page.
        SharePrefUtil.saveBoolean(context(), "hasInvested", true);
        click(a, R.id.btn_touzi);
        assertEquals("已投过新手标", ShadowToast.getTextOfLatestToast());
        // L2002 is not a newcomer loan, so the same flag does not block it, and the invest page
        // gets its loan id.
        ProjectdetailActivity car = open("L2002");
        click(car, R.id.btn_touzi);
        Intent next = started(car);
        assertEquals(CommitInvestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("L2002", next.getStringExtra("loanId"));
    }

    @Test
    public void countDownFollowsTheLoanState() {
        ProjectdetailActivity scheduled = open("L2006");
        // A loan not yet open counts down to its start and its button is disabled; a finished one
        // shows its ended texts instead.
        assertTrue(text(scheduled, R.id.timeTextView).endsWith("开始"));
        assertEquals("即将开标", text(scheduled, R.id.btn_touzi));
        assertFalse(scheduled.findViewById(R.id.btn_touzi).isEnabled());
        ProjectdetailActivity finished = open("L2010");
        assertEquals("已售完", text(finished, R.id.timeTextView));
        assertEquals("已满标", text(finished, R.id.btn_touzi));
    }

    @Test
    public void buyButtonAsksForWhatIsMissingFirst() {
        // No user is set up, so the first of the four steps is the login.
        ProjectdetailActivity a = open("L2002");
        String[] steps = {LoginActivity.class.getName(), CertificationActivity.class.getName(),
                SetDealPasswordActivity.class.getName(), BindCardActivity.class.getName()};
        String[] prefs = {"isLogin", "hadcetificate", "hasDealPsd", "hadbindcard"};
        // Each click opens the first missing step, which is then marked done, so the steps and
        // prefs arrays must stay in the same order.
        for (int i = 0; i < steps.length; i++) {
            click(a, R.id.btn_touzi);
            assertEquals(steps[i], startedClass(a));
            SharePrefUtil.saveBoolean(context(), prefs[i], true);
        }
    }

    /** Before the loan has come the page's tabs do nothing; replies after the page was left touch no view. Also the older page. */
    @Test
    public void tabsBeforeTheLoanAndRepliesAfterLeaving() {
        Intent loan = new Intent().putExtra("id", "L2002");
        TestBackend.hold("api/loan/detail");
        ActivityController<ProjectdetailActivity> c = controller(ProjectdetailActivity.class, loan);
        // The loan reply is held, so these tab clicks reach the page before it has any loan.
        click(c.get(), R.id.btn_info);
        click(c.get(), R.id.btn_risk);
        click(c.get(), R.id.btn_record);
        leave(c);

        c = controller(ProjectdetailActivity.class, loan);
        ProjectdetailActivity a = c.get();
        waitFor(() -> !text(a, R.id.tv_detail_balance).isEmpty());
        // The loan has now come, but the record list is held when the page is left.
        TestBackend.hold("api/loan/investRecords");
        click(a, R.id.btn_record);
        leave(c);

        TestBackend.hold("api/loan/detail");
        c = controller(ProjectdetailActivity.class, loan);
        ProjectdetailFragment old = new ProjectdetailFragment();
        Bundle args = new Bundle();
        args.putString("id", "L2002");
        old.setArguments(args);
        // The older fragment is put in the page's container with the loan id as its argument;
        // commitNow runs the replacement at once, before its tabs are clicked.
        c.get().getSupportFragmentManager().beginTransaction().replace(R.id.container, old).commitNow();
        click(c.get(), R.id.miaoshu);
        click(c.get(), R.id.anquan);
        leave(c);
    }
}
