/*
 * Checks the credit line summary screen of a borrower set up by Borrowing: total, used and
 * available amounts, a refresh by pull, and the three list buttons. It also checks that leaving
 * while the summary reply is held does not fail.
 */
package bank718.com.mermaid.biz.my_financing;

import android.app.Activity;
import android.content.Intent;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.financing.Borrowing;
import bank718.com.mermaid.biz.my_financing.myfinancinglist.MyFinancingListActivity;
import bank718.com.mermaid.biz.my_financing.myfinancingtradelist.MyFinancingTradeActivity;
import bank718.com.mermaid.biz.my_financing.myrefundlist.MyRefundActivity;

import com.velrolin.xinyi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The credit line summary: total, used and available, again on a pull; its buttons open the lists. */
public class My_financing_ActivityTest extends Borrowing {

    @Test
    public void creditLineSummary() {
        borrower();
        // A grant of 100000 and a signed 30000 loan leave 100000 - 30000 = 70000 available.
        decide("grant", "&amount=100000");
        sign(openLoan("30000", 6));
        Activity screen = start(My_financing_Activity.class, new Intent());
        waitFor(() -> text(screen, R.id.tv_avaliable_borrow).equals("70000.00"));
        assertEquals("100000.00", text(screen, R.id.tv_total_borrow));
        assertEquals("30000.00", text(screen, R.id.tv_used_borrow));

        // A second loan of 20000 is opened but not signed. After the pull, 50000 is available, so
        // the opened loan also counts against the line.
        openLoan("20000", 6);
        pull(screen.findViewById(R.id.springview), true);
        waitFor(() -> text(screen, R.id.tv_avaliable_borrow).equals("50000.00"));

        // Each button must open its own list screen, which next checks.
        click(screen, R.id.btn_my_financing_list);
        next(screen, MyFinancingListActivity.class);
        click(screen, R.id.btn_my_refund);
        next(screen, MyRefundActivity.class);
        click(screen, R.id.btn_financing_detail);
        next(screen, MyFinancingTradeActivity.class);
    }

    @Test
    public void leavingBeforeTheSummary() {
        borrower();
        // The summary reply is held, so the activity is left before it arrives.
        TestBackend.hold("api/myloan/summary");
        leave(controller(My_financing_Activity.class, new Intent()));
    }
}
