/*
 * Walks the credit step of the application wizard, with the earlier wizard screens started beneath
 * it on top of the tab screen. Each of the three rows opens its check screen, the first one
 * carrying the same application, and the next button submits the application. Afterwards the
 * credit, apply, base-info and update screens are finishing while the tab screen stays. The
 * success screen shows its tips and the back office reports status "010".
 */
package bank718.com.mermaid.biz.financing.FApplyCredit;

import android.app.Activity;
import android.content.Intent;

import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.financing.Borrowing;
import bank718.com.mermaid.biz.financing.FApply.FinancingApplyActivity;
import bank718.com.mermaid.biz.financing.FApplyBase.FApplyActivityBaseInfo;
import bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit.CreditJDActivity;
import bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit.CreditMobileActivity;
import bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit.CreditRenhangActivity;
import bank718.com.mermaid.biz.financing.FApplySuccess.FApplySuccessActivity;
import bank718.com.mermaid.biz.financing.FApplyUpdate.FApplyActivityUpdateInfo;
import bank718.com.mermaid.biz.tab.TabActivity;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.velrolin.xinyi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The credit authorisation step: the three credit checks, and submitting closes the wizard. */
public class FApplyFragmentCreditInfoTest extends Borrowing {

    @Test
    public void opensTheChecksAndSubmitsTheApplication() {
        borrower();
        SharePrefUtil.saveBoolean(context(), "isFirst", true);
        // The submit starts from a complete draft with both ID pictures uploaded.
        FinancingApplyBean bean = draft(true);
        TabActivity tab = start(TabActivity.class, new Intent());
        // Tab index 2 is selected before the wizard screens are started on top of the tab screen.
        tapTab(tab, 2);
        Activity apply = start(FinancingApplyActivity.class, new Intent().putExtra("mode", 0));
        Activity base = start(FApplyActivityBaseInfo.class, new Intent().putExtra("applyBean", bean));
        Activity update = start(FApplyActivityUpdateInfo.class, new Intent().putExtra("applyBean", bean));
        FApplyActivityCreditInfo credit = start(FApplyActivityCreditInfo.class, new Intent().putExtra("applyBean", bean));

        click(credit, R.id.rl_renhang);
        // CreditRenhangActivity receives the applyBean with the same appNo, while the JD and
        // mobile checks are only checked for opening.
        assertEquals(bean.appNo, ((FinancingApplyBean) next(credit, CreditRenhangActivity.class)
                .getSerializableExtra("applyBean")).appNo);
        click(credit, R.id.rl_jd);
        next(credit, CreditJDActivity.class);
        click(credit, R.id.rl_mobile);
        next(credit, CreditMobileActivity.class);

        click(credit, R.id.btn_next);
        waitFor(finishing(credit));
        Activity success = follow(credit, FApplySuccessActivity.class);
        assertEquals("授信申请已提交\n我们将尽快审核，请耐心等待", text(success, R.id.tv_tips));
        // Every wizard screen started above the tab closes with the submit, and the tab screen is
        // left open beneath the success screen.
        for (Activity closed : new Activity[]{credit, apply, base, update}) {
            assertTrue(closed.isFinishing());
        }
        assertFalse(tab.isFinishing());
        assertEquals("010", application().get("status").getAsString());
    }
}
