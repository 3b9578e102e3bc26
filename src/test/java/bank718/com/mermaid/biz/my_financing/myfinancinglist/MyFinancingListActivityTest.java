/*
 * Drives the loan-application list end to end against the test backend. A borrower gets a grant,
 * opens two loans and signs only the first; then the list is checked newest first, and the signed
 * loan's detail and agreement link are followed. The setup calls must run in this order, since
 * later steps act on the loan number an earlier one returned.
 */
package bank718.com.mermaid.biz.my_financing.myfinancinglist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import bank718.com.mermaid.biz.financing.Borrowing;
import bank718.com.mermaid.biz.my_financing.myfinancingdetail.MyFinancingDetailActivity;
import bank718.com.mermaid.biz.webview.WebviewActivity;

import com.velrolin.xinyi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The loan applications, newest first, and the detail of a signed one with its agreement. */
public class MyFinancingListActivityTest extends Borrowing {

    @Test
    public void listAndDetail() {
        borrower();
        decide("grant", "&amount=100000");
        String signed = openLoan("30000", 6);
        sign(signed);
        openLoan("20000", 12);
        Activity list = start(MyFinancingListActivity.class, new Intent());
        // Row 0 is the 20000 loan, opened last and never signed, so it shows the unsigned status.
        assertEquals("待签约", text(row(list, 0), R.id.tv_status));
        View row = row(list, 1);
        assertEquals("薪毅贷(共6期)", text(row, R.id.tv_detail_title));
        row.performClick();

        Activity detail = follow(list, MyFinancingDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_num).equals("借款订单编号:  " + signed));
        assertEquals("借款金额： 30000.00元  (共6期)", text(detail, R.id.tv_Total_Money));
        assertEquals("按期还款金额:   5123.21", text(detail, R.id.tv_return_money));
        // A signed loan's detail hides its next-step button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_next).getVisibility());
        click(detail, R.id.btn_watch_pact);
        assertEquals("借款协议", next(detail, WebviewActivity.class).getStringExtra("title"));
    }
}
