/*
 * Fills each credit-check screen with an account and a password, plus a captcha on the
 * central-bank screen, and presses next. The first test waits for each screen to finish and then
 * reads the back office's inquiries: there are three, the central-bank one comes first, and the
 * typed account is relayed. The second test leaves each screen while its inquiry request is held
 * and still expects three inquiries to be recorded.
 */
package bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit;

import android.app.Activity;
import android.content.Intent;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.financing.Borrowing;

import com.google.gson.JsonArray;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The three credit checks relay the applicant's logins at the central bank, JD and the operator. */
public class CreditChecksTest extends Borrowing {

    /**
     * Every check is sent the same account and password, so the relayed account can be found as
     * "zhangsan" in the inquiries.
     */
    private static void send(Activity screen, int account, int password) {
        type(screen, account, "zhangsan");
        type(screen, password, "secret");
        click(screen, R.id.bt_next);
    }

    /**
     * A check counts as done only once its screen is finishing after the send.
     */
    private static void check(Activity screen, int account, int password) {
        send(screen, account, password);
        waitFor(finishing(screen));
    }

    @Test
    public void pbocJdAndMobileChecks() {
        borrower();
        FinancingApplyBean bean = draft(false);
        Activity pboc = start(CreditRenhangActivity.class, new Intent().putExtra("applyBean", bean));
        // The captcha field exists only on the central-bank screen, so it is typed before the
        // shared helper runs.
        type(pboc, R.id.et_pbocCaptcha, "a1b2");
        check(pboc, R.id.et_pbocAccount, R.id.et_pbocPwd);
        waitForToast("授权成功，征信查询已提交");
        check(start(CreditJDActivity.class, new Intent().putExtra("applyBean", bean)), R.id.et_account, R.id.et_pwd);
        check(start(CreditMobileActivity.class, new Intent().putExtra("applyBean", bean)), R.id.et_account, R.id.et_pwd);

        JsonArray inquiries = application().getAsJsonArray("inquiries");
        assertEquals(3, inquiries.size());
        assertEquals("pboc", inquiries.get(0).getAsJsonObject().get("type").getAsString());
        assertTrue(inquiries.toString().contains("\"account\":\"zhangsan\""));
    }

    @Test
    public void leavingBeforeTheChecksAnswer() {
        borrower();
        Intent bean = new Intent().putExtra("applyBean", draft(false));
        TestBackend.hold("api/credit/inquiry/pboc");
        ActivityController<CreditRenhangActivity> pboc = controller(CreditRenhangActivity.class, bean);
        type(pboc.get(), R.id.et_pbocCaptcha, "a1b2");
        send(pboc.get(), R.id.et_pbocAccount, R.id.et_pbocPwd);
        leave(pboc);
        // The JD and operator screens share one inquiry path, so that path is held again before
        // each of them.
        for (Class<? extends Activity> third : java.util.Arrays.asList(CreditJDActivity.class, CreditMobileActivity.class)) {
            TestBackend.hold("api/credit/inquiry/third");
            ActivityController<? extends Activity> c = controller(third, bean);
            send(c.get(), R.id.et_account, R.id.et_pwd);
            leave(c);
        }
        // There are three inquiries even though every screen was left before its reply.
        assertEquals(3, application().getAsJsonArray("inquiries").size());
    }
}
