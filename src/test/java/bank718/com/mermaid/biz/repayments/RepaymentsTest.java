/*
 * Loads the repayment plan of loan L2002 into RepaymentsActivity's list and compares the first and
 * last of three rows.
 */
package bank718.com.mermaid.biz.repayments;

import android.content.Intent;
import android.widget.ListView;

import bank718.com.mermaid.biz.InvestTest;

import com.velrolin.xinyi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A loan's repayment plan: interest each month, the principal with the last. */
public class RepaymentsTest extends InvestTest {

    @Test
    public void listsThePlan() {
        RepaymentsActivity a = start(RepaymentsActivity.class, new Intent().putExtra("id", "L2002"));
        ListView list = (ListView) a.findViewById(R.id.listview);
        waitForRows(list, 3);
        // Row 0 holds interest only, 1666.67. Row 2 holds principal and interest, 201666.67, which
        // is 200000 plus that same interest.
        assertEquals("利息", rowText(list, 0, R.id.leixing));
        assertEquals("还款金额: 1666.67元", rowText(list, 0, R.id.money));
        assertEquals("待回款", rowText(list, 0, R.id.status));
        assertEquals("本息", rowText(list, 2, R.id.leixing));
        assertEquals("还款金额: 201666.67元", rowText(list, 2, R.id.money));
    }
}
