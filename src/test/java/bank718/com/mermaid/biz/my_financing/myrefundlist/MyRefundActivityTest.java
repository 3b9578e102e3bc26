/*
 * Walks the repayment screens against the test backend: the list of loans being repaid, each
 * loan's detail opened in the mode its status picks, the repayment plan, the bill terms and the
 * pay page. The detail helper checks the mode the list put on its intent, then starts the detail
 * from that same intent. The later tests cover a contract the backend does not know, and screens
 * left while the detail reply is held.
 */
package bank718.com.mermaid.biz.my_financing.myrefundlist;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.financing.Borrowing;
import bank718.com.mermaid.biz.my_financing.myrefunddatedetail.MyRefundDateDetailActivity;
import bank718.com.mermaid.biz.my_financing.myrefunddatelist.MyRefundDateActivity;
import bank718.com.mermaid.biz.my_financing.myrefunddetail.MyRefundDetailActivity;
import bank718.com.mermaid.biz.my_financing.myrefunddetail.MyRefundDetailPlanActivity;
import bank718.com.mermaid.biz.my_financing.myrefundpay.MyRefundPayActivity;
import bank718.com.mermaid.biz.webview.WebviewActivity;

import com.velrolin.xinyi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Repayments: the loans being repaid, their detail in the mode of their status, plan, bill terms and pay page. */
public class MyRefundActivityTest extends Borrowing {

    /**
     * The click only yields the intent the list sent, so the detail is started from it and gets
     * exactly the extras the list chose; the default of -1 makes a missing mode fail the check.
     */
    private static Activity detail(Activity list, int row, int mode) {
        row(list, row).performClick();
        Intent intent = next(list, MyRefundDetailActivity.class);
        assertEquals(mode, intent.getIntExtra("mode", -1));
        return start(MyRefundDetailActivity.class, intent);
    }

    @Test
    public void fromTheListToABillTerm() {
        borrower();
        decide("grant", "&amount=100000");
        String formNo = openLoan("30000", 6);
        sign(formNo);
        Activity list = start(MyRefundActivity.class, new Intent());
        assertEquals("正常还款", text(row(list, 0), R.id.tv_status));
        click(list, R.id.view_actionbar_right);
        assertEquals("还款帮助", next(list, WebviewActivity.class).getStringExtra("title"));

        Activity detail = detail(list, 0, 0);
        waitFor(() -> text(detail, R.id.tv_num).equals("借款订单编号: " + formNo));
        assertEquals("借款金额: 30000.00 (共6期，当前第1期)", text(detail, R.id.tv_return_amount));
        click(detail, R.id.btn_return_plan);
        Activity plan = follow(detail, MyRefundDetailPlanActivity.class);
        assertEquals(6, ((ListView) plan.findViewById(R.id.listview)).getAdapter().getCount());

        click(detail, R.id.view_actionbar_right);
        Activity bills = follow(detail, MyRefundDateActivity.class);
        assertEquals("第2期", text(row(bills, 1), R.id.tv_date_num));
        // The click goes to the row's inner item view, not to the row itself.
        row(bills, 1).findViewById(R.id.item).performClick();
        Activity bill = follow(bills, MyRefundDateDetailActivity.class);
        assertEquals("借款金额：25086.79元", text(bill, R.id.tv_total_borrow));
    }

    @Test
    public void rowModeFollowsTheLoanStatus() {
        borrower();
        decide("grant", "&amount=100000");
        sign(openLoan("10000", 6));
        String overdue = openLoan("10000", 6);
        sign(overdue);
        office("POST", "age?formNo=" + overdue + "&days=10");
        String settled = openLoan("10000", 1);
        String settledContract = sign(settled);
        office("POST", "repay?formNo=" + settled);
        // The three loans come newest first: the settled one is row 0, the one aged 10 days is row
        // 1 and the first, plain loan is row 2, with modes 2, 1 and 0.
        Activity list = start(MyRefundActivity.class, new Intent());

        Activity done = detail(list, 0, 2);
        click(done, R.id.view_actionbar_right);
        // The settled loan's detail passes on the contract number that sign returned for it.
        assertEquals(settledContract, next(done, MyRefundDateActivity.class).getStringExtra("contrNbr"));
        Activity late = detail(list, 1, 1);
        waitFor(() -> text(late, R.id.tv_delay_interest).equals("逾期罚息: 8.54元"));
        click(late, R.id.btn_next);
        next(late, MyRefundPayActivity.class);
        detail(list, 2, 0);
    }

    @Test
    public void planBeforeTheDetailHasLoaded() {
        borrower();
        // HT0 is a contract the backend has no repayment for, so the detail reports it missing and
        // has no plan data.
        Activity detail = start(MyRefundDetailActivity.class, new Intent().putExtra("mode", 0).putExtra("contrNbr", "HT0"));
        waitForToast("还款信息不存在");
        click(detail, R.id.btn_return_plan);
        Activity plan = follow(detail, MyRefundDetailPlanActivity.class);
        assertEquals(0, ((ListView) plan.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void leavingBeforeTheDetail() {
        borrower();
        for (int mode = 0; mode < 2; mode++) {
            // The hold is set before each screen is created, so the detail request of that pass is
            // the one kept waiting when the screen is left.
            TestBackend.hold("api/repay/detail");
            leave(controller(MyRefundDetailActivity.class, new Intent().putExtra("mode", mode).putExtra("contrNbr", "HT0")));
        }
    }
}
