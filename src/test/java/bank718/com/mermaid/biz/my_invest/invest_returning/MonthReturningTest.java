package bank718.com.mermaid.biz.my_invest.invest_returning;

import android.content.Intent;
import android.widget.ListView;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.InvestTest;

import com.liaoinstan.springview.widget.SpringView;
import com.velrolin.xinyi.R;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** This month's repayments: those due from the 1st of this month up to, not on, the 1st of the next. */
public class MonthReturningTest extends InvestTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void listsWhatIsDueThisMonth() {
        Calendar next = Calendar.getInstance();
        next.set(next.get(Calendar.YEAR), next.get(Calendar.MONTH), 1, 0, 0, 0);
        next.set(Calendar.MILLISECOND, 0);
        next.add(Calendar.MONTH, 1);
        long nextMonth = next.getTimeInMillis();
        investor("13900000001", "5000");
        // Two loans repaid in one sum, 30 and 60 days after their sale closed: the first falls due
        // at the first moment of next month, the second a minute before.
        invest("L2001", "1000", "");
        invest("L2005", "2000", "");
        TestBackend.loanState("L2001", "SETTLED", nextMonth - 30 * DAY);
        TestBackend.loanState("L2005", "SETTLED", nextMonth - 60 * DAY - 60000);

        MonthReturningActivity a = start(MonthReturningActivity.class, new Intent());
        ListView list = (ListView) a.findViewById(R.id.springList);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("车贷宝A1603", rowText(list, 0, R.id.tv_loan_title));
        assertEquals("2031.23元", rowText(list, 0, R.id.tv_amount));
        pullAndWait((SpringView) a.findViewById(R.id.springview), true);
        assertEquals(1, list.getAdapter().getCount());
    }
}
