/*
 * Checks that a single investment shows in the transaction record list. An investor with 5000
 * invests 1000 in loan L2002, then RecordActivity loads the records and row 1 is compared label by
 * label.
 */
package bank718.com.mermaid.biz.record;

import android.content.Intent;
import android.widget.ListView;

import bank718.com.mermaid.biz.InvestTest;

import com.velrolin.xinyi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Transaction records: an investment is listed with its labels, on screen. */
public class RecordTest extends InvestTest {

    @Test
    public void anInvestmentIsListed() {
        investor("13900000001", "5000");
        invest("L2002", "1000", "");
        RecordActivity a = start(RecordActivity.class, new Intent());
        ListView list = (ListView) a.findViewById(R.id.springList);
        // The header comes first.
        waitForRows(list, 2);
        // Two rows means the header at position 0 plus the one investment at position 1, which is
        // why row 1 is read.
        assertEquals(2, rowsOnScreen(list));
        assertEquals("投标", rowText(list, 1, R.id.tv_trade_name));
        assertEquals("-1000", rowText(list, 1, R.id.tv_trade_detail));
        assertEquals("资金转出", rowText(list, 1, R.id.tv_trade_type));
        assertEquals("成功", rowText(list, 1, R.id.tv_trade_status));
    }
}
