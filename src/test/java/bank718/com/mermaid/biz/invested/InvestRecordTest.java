/*
 * Checks the invested-loans screen. Each test puts an investor and investments into TestBackend
 * and moves some loans into later states. It then starts InvestRecordActivity for that user and
 * reads the rows of its one ListView while switching the rb_ tabs. Replies reach the list
 * asynchronously, so every check after a tab switch or a pull first waits for the rows.
 */
package bank718.com.mermaid.biz.invested;

import android.content.Intent;
import android.widget.ListView;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.InvestTest;

import com.liaoinstan.springview.widget.SpringView;
import com.velrolin.xinyi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Invested loans by state: raising, being repaid, repaid. */
public class InvestRecordTest extends InvestTest {

    @Test
    public void tabsShowTheLoansOfTheirState() {
        investor("13900000001", "5000");
        invest("L2002", "1000", "");
        invest("L2005", "1000", "");
        invest("L2004", "1000", "");
        // Settles L2005 ten days back: 10 * 24 * 60 * 60 * 1000L = 864,000,000 ms, and the
        // trailing L keeps the product in long arithmetic.
        TestBackend.loanState("L2005", "SETTLED", System.currentTimeMillis() - 10 * 24 * 60 * 60 * 1000L);
        TestBackend.loanState("L2004", "CLEARED", null);
        InvestRecordActivity a = start(InvestRecordActivity.class, new Intent().putExtra("id", userId));
        ListView list = (ListView) a.findViewById(R.id.listview);
        // L2005 and L2004 have left the first state, so only L2002 is left for the first tab.
        waitForRows(list, 1);
        assertEquals("车贷宝A1602", rowText(list, 0, R.id.tv_detail_title));
        assertEquals("立即投资", rowText(list, 0, R.id.tv_status));
        assertEquals("我已投资:1000元", rowText(list, 0, R.id.tv_invested_money));
        row(list, 0).performClick();
        assertEquals("L2002", started(a).getStringExtra("id"));
        // A refresh replaces the rows rather than appending to them, so the count stays at one.
        pullAndWait((SpringView) a.findViewById(R.id.springview), true);
        assertEquals(1, list.getAdapter().getCount());

        click(a, R.id.rb_2);
        // Waits on the status text as well as the count, because the first tab's single row is
        // still shown until the new reply replaces it.
        waitFor(() -> list.getAdapter().getCount() == 1 && "还款中".equals(rowText(list, 0, R.id.tv_status)));
        assertEquals("车贷宝A1603", rowText(list, 0, R.id.tv_detail_title));
        click(a, R.id.rb_3);
        waitFor(() -> list.getAdapter().getCount() == 1 && "已还清".equals(rowText(list, 0, R.id.tv_status)));
        assertEquals("信用宝C1602", rowText(list, 0, R.id.tv_detail_title));
    }

    @Test
    public void aLateReplyStaysWithItsTab() {
        investor("13900000001", "5000");
        invest("L2002", "1000", "");
        invest("L2005", "1000", "");
        TestBackend.loanState("L2005", "SETTLED", System.currentTimeMillis() - 10 * 24 * 60 * 60 * 1000L);
        // The first tab's reply is held until release(), so the second tab's reply arrives before
        // it.
        TestBackend.hold("api/invest/raising");
        InvestRecordActivity a = start(InvestRecordActivity.class, new Intent().putExtra("id", userId));
        ListView list = (ListView) a.findViewById(R.id.listview);
        click(a, R.id.rb_2);
        waitForRows(list, 1);
        // The first tab's late reply is not added to the second tab's rows.
        TestBackend.release();
        waitForReplies();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("还款中", rowText(list, 0, R.id.tv_status));
    }
}
