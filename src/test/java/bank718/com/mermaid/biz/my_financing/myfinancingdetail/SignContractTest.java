/*
 * Tests signing a drawn loan's contract from MyFinancingDetailActivity. The detail helper waits
 * for the sign button, which shows only after the detail reply. Signing needs the agree box and a
 * granted credit line. A successful signing shows and dismisses a progress dialog, opens
 * FinancingApplyEndActivity, closes both screens, and records the loan in the backend. The last
 * test leaves the screen while the detail or the credit query is held.
 */
package bank718.com.mermaid.biz.my_financing.myfinancingdetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.financing.Borrowing;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Signing a drawn loan's contract from its detail, and the checks before it. */
public class SignContractTest extends Borrowing {

    private static Activity detail(String formNo) {
        Activity detail = start(MyFinancingDetailActivity.class, new Intent()
                .putExtra("formNo", formNo).putExtra("term", "6").putExtra("amount", "30000.00"));
        // btn_next turns visible only once the loan's detail has loaded.
        waitFor(() -> detail.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void signContract() {
        borrower();
        decide("grant", "&amount=100000");
        Activity detail = detail(openLoan("30000", 6));
        click(detail, R.id.cb_agree);
        click(detail, R.id.btn_next);
        // The progress dialog must have been shown and then dismissed before the end screen is
        // followed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        Activity end = follow(detail, FinancingApplyEndActivity.class);
        waitForToast("签约成功");
        assertTrue(end.isFinishing());
        assertTrue(detail.isFinishing());
        JsonObject loan = loans().get(0).getAsJsonObject();
        // After signing, the backend loan has status "C" and the user has a LOAN record for 30000.
        assertEquals("C", loan.get("status").getAsString());
        JsonObject record = TestBackend.user(MOBILE).getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("LOAN", record.get("type").getAsString());
        assertEquals("30000", record.get("amount").getAsString());
    }

    @Test
    public void signChecks() {
        borrower();
        Activity detail = detail(openLoan("30000", 6));
        // Without the agree box ticked, signing stops with a toast.
        click(detail, R.id.btn_next);
        waitForToast("请阅读并同意借款协议");
        click(detail, R.id.cb_agree);
        click(detail, R.id.btn_next);
        // With no credit grant the query fails. The button is enabled again and the dialog is
        // hidden, so the user can retry.
        waitForToast("appNo查询失败");
        assertTrue(detail.findViewById(R.id.btn_next).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingBeforeTheDetailOrTheCreditQuery() {
        borrower();
        Intent loan = new Intent().putExtra("formNo", openLoan("30000", 6)).putExtra("term", "6").putExtra("amount", "30000.00");
        // The first screen is left while the detail reply is held. The second loads the detail and
        // is left while the credit status query is held.
        TestBackend.hold("api/myloan/detail");
        leave(controller(MyFinancingDetailActivity.class, loan));
        ActivityController<MyFinancingDetailActivity> c = controller(MyFinancingDetailActivity.class, loan);
        waitFor(() -> c.get().findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
        click(c.get(), R.id.cb_agree);
        TestBackend.hold("api/credit/status");
        click(c.get(), R.id.btn_next);
        leave(c);
    }
}
