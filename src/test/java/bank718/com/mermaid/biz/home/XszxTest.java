/*
 * Tests the newcomer loan list in XszxActivity. Rows load, a tapped row opens
 * ProjectdetailActivity with its loan id, and pulling down refreshes without adding rows. The
 * second test fails one next-page request and checks that the following pull up asks for that page
 * again.
 */
package bank718.com.mermaid.biz.home;

import android.content.Intent;
import android.widget.ListView;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.InvestTest;
import bank718.com.mermaid.biz.projectdetail.ProjectdetailActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** Newcomer loans: the list, a row opening its loan, and a refresh that ends. */
public class XszxTest extends InvestTest {

    @Test
    public void listsNewcomerLoansAndRefreshes() {
        XszxActivity a = start(XszxActivity.class, new Intent().putExtra("title", "新手专享"));
        ListView list = (ListView) a.findViewById(R.id.listview);
        waitForRows(list, 3);
        assertEquals("新手专享第2期", rowText(list, 0, R.id.title));
        row(list, 0).performClick();
        Intent next = started(a);
        assertEquals(ProjectdetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("L2001", next.getStringExtra("id"));

        pullAndWait((SpringView) a.findViewById(R.id.springview), true);
        // The refresh replaces the rows, so there are still three.
        assertEquals(3, list.getAdapter().getCount());

        // The list request is held and a second screen is left while that request is pending.
        TestBackend.hold("api/loan/product");
        leave(controller(XszxActivity.class, new Intent().putExtra("title", "新手专享")));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() {
        // Nine copies of L2001 added to the three loans make twelve in all: ten on the first page
        // and two left for the next.
        TestBackend.call("POST", "backoffice/loan/copy?loanId=L2001&count=9");
        XszxActivity a = start(XszxActivity.class, new Intent().putExtra("title", "新手专享"));
        ListView list = (ListView) a.findViewById(R.id.listview);
        waitForRows(list, 10);
        // The next list request is made to fail. The first pull up leaves 10 rows, and the second
        // asks again and reaches 12.
        TestBackend.call("POST", "backoffice/loan/breakNextList");
        for (int rows : new int[]{10, 12}) {
            // At the last row, laid out on the next frame.
            list.setSelection(list.getCount() - 1);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            pullAndWait((SpringView) a.findViewById(R.id.springview), false);
            assertEquals(rows, list.getAdapter().getCount());
        }
    }
}
