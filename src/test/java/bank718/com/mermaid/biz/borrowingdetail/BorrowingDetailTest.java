package bank718.com.mermaid.biz.borrowingdetail;

import android.content.Intent;
import android.widget.ListView;

import bank718.com.mermaid.biz.financing.Borrowing;

import com.velrolin.xinyi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The borrowings list: a loan drawn for the user is listed. */
public class BorrowingDetailTest extends Borrowing {

    @Test
    public void listsTheUsersLoans() {
        certified("13900000001");
        office("POST", "loan?mobile=13900000001&amount=5000&term=6");
        BorrowingDetailActivity a = start(BorrowingDetailActivity.class, new Intent());
        ListView list = (ListView) a.findViewById(R.id.springList);
        waitForRows(list, 1);
        assertEquals("借款 5000.00元", rowText(list, 0, R.id.tv_jiekuan));
        assertEquals("期限6个月", rowText(list, 0, R.id.tv_qixian));
    }
}
