/*
 * Fills FinancingDetailActivity with a term and an amount and sends it. The amount is checked
 * against the credit the backend reports rather than the extras. A successful request ends in a
 * dialog whose positive button finishes the form and leaves one loan under review.
 */
package bank718.com.mermaid.biz.financing.old;

import android.content.DialogInterface;
import android.content.Intent;

import bank718.com.mermaid.biz.financing.Borrowing;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older loan form: an amount and a term in months, refused above the credit the server still has. */
public class FinancingDetailActivityTest extends Borrowing {

    @Test
    public void asksForALoanWithinTheAvailableCredit() {
        borrower();
        decide("grant", "&amount=5000");
        // Both extras say 50000, but the backend granted 5000 and the refusal quotes 5000.00, so
        // the limit used is the server's.
        FinancingDetailActivity form = start(FinancingDetailActivity.class,
                new Intent().putExtra("creditvalue", 50000L).putExtra("acreditvalue", 50000L));
        click(form, R.id.tv_day);
        // Index 5 of the term list is the sixth item, shown as 6 months.
        pick(5);
        assertEquals("融资6个月", text(form, R.id.tv_day));
        type(form, R.id.et_moneny, "8000");
        click(form, R.id.send);
        waitForToast("超过最大可用额度，当前可用额度为5000.00元");
        // After the refusal, the latest dialog must not carry the success message.
        assertNotEquals("申请成功，请耐心等待", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

        type(form, R.id.et_moneny, "3000");
        click(form, R.id.send);
        waitFor(() -> "申请成功，请耐心等待".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(form.isFinishing());
        // The stored loan keeps the amount with two decimals and the under-review status label.
        JsonObject loan = loans().get(0).getAsJsonObject();
        assertEquals("3000.00", loan.get("amount").getAsString());
        assertEquals("审核中", loan.get("statusLabel").getAsString());
    }
}
