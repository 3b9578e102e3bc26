/*
 * Checks the borrowings list against four loans the borrower opens in turn: one signed and then
 * repaid through the back office, one signed and aged three days, one only signed, and one left
 * unsigned. The list must hold four rows, newest first, with amount, term and interest read from
 * the top row and a state on each row.
 */
package bank718.com.mermaid.biz.borrowingdetail;

import android.content.Intent;
import android.widget.ListView;

import bank718.com.mermaid.biz.financing.Borrowing;

import com.velrolin.xinyi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The borrowings list: the user's loans, newest first, with their state and interest. */
public class BorrowingDetailTest extends Borrowing {

    @Test
    public void listsTheUsersLoans() {
        borrower();
        String repaid = openLoan("1000", 1);
        sign(repaid);
        office("POST", "repay?formNo=" + repaid);
        String overdue = openLoan("5000", 6);
        sign(overdue);
        office("POST", "age?formNo=" + overdue + "&days=3");
        sign(openLoan("5000", 6));
        openLoan("8000", 12);
        BorrowingDetailActivity a = start(BorrowingDetailActivity.class, new Intent());
        ListView list = (ListView) a.findViewById(R.id.springList);
        waitForRows(list, 4);
        assertEquals("借款 8000.00元", rowText(list, 0, R.id.tv_jiekuan));
        assertEquals("期限12个月", rowText(list, 0, R.id.tv_qixian));
        // 368.65 in all over the twelve terms, in whole yuan.
        assertEquals("利息 369.00元", rowText(list, 0, R.id.tv_lixi));
        // States in row order, newest first: the unsigned 8000 loan, the signed one, the aged one,
        // the repaid one.
        String[] states = {"已批准", "还款中", "已逾期", "已还款"};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], rowText(list, i, R.id.tv_status));
        }
    }
}
