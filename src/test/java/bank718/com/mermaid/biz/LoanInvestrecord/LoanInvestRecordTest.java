/*
 * Checks that a loan's investment record lists an investment just made: a funded investor puts
 * 1200 into L2002 through the service, the screen opens with that loan id, and the row at index 1
 * shows the masked mobile and the amount.
 */
package bank718.com.mermaid.biz.LoanInvestrecord;

import android.content.Intent;
import android.widget.ListView;

import bank718.com.mermaid.biz.InvestTest;

import com.velrolin.xinyi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A loan's investments: investor and amount of each. */
public class LoanInvestRecordTest extends InvestTest {

    @Test
    public void listsTheLoansInvestments() {
        investor("13900000001", "5000");
        invest("L2002", "1200", "");
        LoanInvestRecordActivity a = start(LoanInvestRecordActivity.class, new Intent().putExtra("id", "L2002"));
        ListView list = (ListView) a.findViewById(R.id.springList);
        waitForRows(list, 2);
        assertEquals("投资人: 139****0001", rowText(list, 1, R.id.leixing));
        assertEquals("投资金额: 1200元", rowText(list, 1, R.id.money));
    }
}
