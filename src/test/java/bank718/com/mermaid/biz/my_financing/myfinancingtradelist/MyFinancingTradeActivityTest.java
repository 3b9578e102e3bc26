/*
 * Checks the loan transaction list and a pay-out's detail. A 30000 loan over six terms is signed
 * and the office repays it. The list then shows the repayment first and the pay-out second, and
 * tapping the pay-out opens its detail with the term count, bank card and order number.
 */
package bank718.com.mermaid.biz.my_financing.myfinancingtradelist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import bank718.com.mermaid.biz.financing.Borrowing;
import bank718.com.mermaid.biz.my_financing.myfinanicingtradedetail.MyFinancingTradeDetailActivity;

import com.velrolin.xinyi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The loan transactions, newest first; a tap opens the pay-out's detail. */
public class MyFinancingTradeActivityTest extends Borrowing {

    @Test
    public void transactionsAndDetail() {
        borrower();
        decide("grant", "&amount=100000");
        String formNo = openLoan("30000", 6);
        sign(formNo);
        office("POST", "repay?formNo=" + formNo);
        Activity list = start(MyFinancingTradeActivity.class, new Intent());
        // The repayment was made last, so it is row 0.
        assertEquals("还款", text(row(list, 0), R.id.tv_type));
        View payOut = row(list, 1);
        assertEquals("30000.00元", text(payOut, R.id.tv_amount));
        payOut.performClick();
        Activity detail = follow(list, MyFinancingTradeDetailActivity.class);
        assertEquals("放款总金额(6期)", text(detail, R.id.tv_1));
        assertEquals("放款银行卡: 6222020200001234", text(detail, R.id.tv_return_style));
        assertEquals("借款订单编号: " + formNo, text(detail, R.id.tv_name));
    }
}
