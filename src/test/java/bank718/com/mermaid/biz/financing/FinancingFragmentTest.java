/*
 * Tests the borrow tab of TabActivity. It checks the product name and terms, the login redirect
 * for a logged-out user, and the mode extra with which the apply button opens
 * FinancingApplyActivity for each credit status the backend is set to.
 */
package bank718.com.mermaid.biz.financing;

import android.content.Intent;

import bank718.com.mermaid.bean.response.credit.allemums.AllEmums;
import bank718.com.mermaid.biz.financing.FApply.FinancingApplyActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.tab.TabActivity;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The borrow tab: product 1101, the enum tables, and the application screen in the mode of the credit status. */
public class FinancingFragmentTest extends Borrowing {

    private static TabActivity borrowTab() {
        // isFirst is stored before the start, and the test then waits for tv_limit to show 200000
        // so that the product has loaded before any tap.
        SharePrefUtil.saveBoolean(context(), "isFirst", true);
        TabActivity tab = start(TabActivity.class, new Intent());
        tapTab(tab, 2);
        waitFor(() -> text(tab, R.id.tv_limit).contains("200000"));
        // The starts made while the tab loaded are cleared so that apply's waitForStart and next
        // see only the apply button's start.
        shadowOf(tab).clearNextStartedActivities();
        return tab;
    }

    /** Taps the apply button and gives the mode the application screen was opened in. */
    private static int apply(TabActivity tab) {
        click(tab, R.id.btn_apply);
        waitForStart(tab);
        return next(tab, FinancingApplyActivity.class).getIntExtra("mode", -1);
    }

    @Test
    public void showsTheProductAndSendsALoggedOutUserToLogin() {
        TabActivity tab = borrowTab();
        assertEquals("薪毅贷", text(tab, R.id.tv_name));
        assertEquals("期限: 6个月 / 12个月 / 24个月", text(tab, R.id.tv_term));
        // The enum tables arrive as a sticky AllEmums event, and the test waits for that event
        // before tapping apply.
        waitFor(() -> EventBus.getDefault().getStickyEvent(AllEmums.class) != null);
        click(tab, R.id.btn_apply);
        next(tab, LoginActivity.class);
    }

    @Test
    public void modeForEachStatus() {
        borrower();
        TabActivity tab = borrowTab();
        assertEquals(0, apply(tab));
        // The decision at index i gives mode i+1: review gives 1, refuse 2, a grant with an amount
        // 3, and a documents request for key C001 gives 4. A borrower with no decision gives mode
        // 0.
        String[] decisions = {"review", "refuse", "grant&amount=50000", "documents&keys=C001"};
        for (int mode = 1; mode <= 4; mode++) {
            decide(decisions[mode - 1], "");
            assertEquals(mode, apply(tab));
        }
    }
}
