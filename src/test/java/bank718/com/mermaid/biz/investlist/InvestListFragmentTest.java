/*
 * Covers the invest tab fragment inside MainActivity: the first page, load-more, refresh, the
 * product filter popup and opening a loan. openTab must run first, because it fills main, root and
 * list, which every other helper reads. The pull helper waits until both SpringView indicators
 * show their idle texts and then checks the row count. That count shows whether a page was
 * appended, replaced or refused. breakNextLoanList makes the next list reply fail, which drives
 * the empty view and the retry of a load-more.
 */
package bank718.com.mermaid.biz.investlist;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.bean.response.investmentlist.LoanData;
import bank718.com.mermaid.biz.projectdetail.ProjectdetailActivity;
import bank718.com.mermaid.biz.tab.TabActivity;

import com.velrolin.xinyi.MainActivity;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invest tab: pages of loans on sale, the product filter, a row's detail; the paging rules of its base class. */
public class InvestListFragmentTest extends AppTest {

    /**
     * Set by openTab; null until it has run.
     */
    private MainActivity main;
    private View root;
    private ListView list;

    /** Opens the invest tab as TabActivity.launch(ctx, 1) does. */
    private void openTab() {
        ActivityController<MainActivity> c = controller(MainActivity.class, null);
        main = c.get();
        // TabActivity.launch starts an intent from main, and newIntent hands that intent back to
        // the same activity so it switches to tab 1.
        TabActivity.launch(main, 1);
        c.newIntent(started(main));
        ShadowLooper.idleMainLooper();
        // The fragment is looked up by the tag "TAB1" only after the looper has idled, because the
        // transaction that adds it runs on the main looper.
        root = main.getSupportFragmentManager().findFragmentByTag("TAB1").getView();
        list = (ListView) root.findViewById(R.id.springList);
    }

    /** Pulls the list at its top (refresh) or its bottom (load more) and waits for the rows. */
    private void pull(boolean down, final int rows) {
        // Selecting the first or last row puts the list at that edge, so the SpringView pull
        // counts as a refresh or as a load-more.
        list.setSelection(down ? 0 : list.getCount() - 1);
        ShadowLooper.idleMainLooper();
        final com.liaoinstan.springview.widget.SpringView spring =
                (com.liaoinstan.springview.widget.SpringView) root.findViewById(R.id.springview);
        pull(spring, down);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Both indicators back on their idle texts means the refresh or load-more has
                // finished, whichever was pulled.
                return "上拉加载".equals(text(spring.getFooterView())) && "下拉刷新".equals(text(spring.getHeaderView()));
            }
        });
        assertEquals(rows, list.getCount());
    }

    /** The next reply of the loan list is cut off mid-way, as when the connection breaks. */
    private static void breakNextLoanList() {
        TestBackend.call("POST", "backoffice/loan/breakNextList");
    }

    private String row(int position) {
        return ((LoanData) list.getAdapter().getItem(position)).id;
    }

    private String title() {
        return text(root, R.id.view_actionbar_title);
    }

    @Test
    public void listPagesFiltersByProductAndOpensALoan() {
        openTab();
        // The first page holds 10 rows. Load-more brings the total to 14, so the second page has
        // only 4.
        waitForRows(list, 10);
        assertTrue(rowsOnScreen(list) > 0);
        pull(false, 14);

        click(root.findViewById(R.id.view_actionbar_right));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
            }
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView styles = (ListView) popup.getContentView().findViewById(R.id.pop_listview);
        // Four product choices are offered. Choosing position 1 narrows the list to 4 loans and
        // shows that product's name as the title.
        assertEquals(4, styles.getCount());
        styles.performItemClick(row(styles, 1), 1, 1);
        waitForRows(list, 4);
        assertEquals("车贷宝", title());
        assertEquals("L2002", row(0));

        // The invest tab tapped again shows every product from the first page.
        tapTab(main, 1);
        waitForRows(list, 10);
        assertEquals("投资", title());
        assertEquals("L2001", row(0));

        click(row(list, 2));
        Intent detail = started(main);
        assertEquals(ProjectdetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("L2003", detail.getStringExtra("id"));
    }

    @Test
    public void pagingRefreshesFromPageZeroStopsAtAShortPageAndRecoversFromBrokenReplies() {
        // The first list reply fails, so the empty view shows the failure text and the list has no
        // rows.
        breakNextLoanList();
        openTab();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(root.findViewById(R.id.emptyView)).contains("请求失败");
            }
        });
        assertEquals(0, list.getCount());
        pull(true, 10);

        // A broken load-more asks for the same page again next time.
        breakNextLoanList();
        // The failed load-more leaves 10 rows. The next pull reaches 14, which proves the page
        // number was not advanced by the failure.
        pull(false, 10);
        pull(false, 14);

        // The 4-row page was shorter than a full page, so another load-more adds nothing and only
        // shows a toast.
        pull(false, 14);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // A refresh starts again from page zero: the first 10 rows, with L2001 at the top.
        pull(true, 10);
        assertEquals("L2001", row(0));
    }
}
