/*
 * Checks the my-investments list and what it leads to against the test backend: rows and statuses,
 * the end of paging, an investment's detail and plan, its project detail and contract link, and a
 * page that fails and is asked for again. Each detail screen is started from the intent the
 * previous click recorded. The chain from list to detail to project detail therefore carries the
 * real extras.
 */
package bank718.com.mermaid.biz.my_invest.invest_order;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.ListView;

import com.velrolin.xinyi.R;
import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.InvestTest;
import bank718.com.mermaid.biz.my_invest.invest_detail.InvestDetailActivity;
import bank718.com.mermaid.biz.my_invest.project_detail.MyInvestProjectDetailActivity;
import bank718.com.mermaid.biz.projectdetail.ProjectdetailActivity;

import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My investments: the list, an investment's detail and plan, its project detail and contract. */
public class MyInvestListTest extends InvestTest {

    @Test
    public void fromTheListToTheContract() {
        investor("13900000001", "5000");
        invest("L2002", "1000", "");
        invest("L2005", "1000", "");
        TestBackend.loanState("L2002", "FINISHED", null);
        MyInvestListActivity a = start(MyInvestListActivity.class, new Intent());
        ListView list = (ListView) a.findViewById(R.id.springList);
        waitForRows(list, 2);
        assertEquals("车贷宝A1603", rowText(list, 0, R.id.tv_active_title));
        // Only L2002 was marked finished, so only one row shows the full status.
        assertEquals("筹款中", rowText(list, 0, R.id.btn_product_status));
        assertEquals("已满标", rowText(list, 1, R.id.btn_product_status));
        // Fewer than a page: pulling up ends with a word, not with another request.
        pullAndWait((SpringView) a.findViewById(R.id.springview), false);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.item).performClick();
        // The click only records the intent; the detail is started from it.
        InvestDetailActivity detail = start(InvestDetailActivity.class, started(a));
        // 1000 at 9.5% for 60 days.
        assertEquals("+15.62元", text(detail, R.id.tv_detail_profit));
        // The plan's row 0 carries the whole interest: 1000 × 9.5% × 60 / 365 = 15.616, shown as
        // 15.62.
        ListView plan = (ListView) detail.findViewById(R.id.lv_invest_detail);
        assertEquals("本金1000.00元 利息15.62元", rowText(plan, 0, R.id.tv_principal_interest));
        assertEquals("待回款", rowText(plan, 0, R.id.tv_status));
        detail.findViewById(R.id.view_actionbar_right).performClick();
        assertEquals(ProjectdetailActivity.class.getName(), startedClass(detail));
        click(detail, R.id.layout_detail);

        MyInvestProjectDetailActivity project = start(MyInvestProjectDetailActivity.class, started(detail));
        assertEquals("0.00 元", text(project, R.id.tv_productdetail_profit));
        // With no stock browser on the device, another viewer opens the contract.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, a start that no activity can take fails; the viewer registered
        // here for https views lets the contract intent resolve.
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.Viewer");
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addDataScheme("https");
        https.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(viewer, https);
        click(project, R.id.btn_next);
        Uri contract = started(project).getData();
        // The investment's number and the trailing contract part are cut off, so only the address
        // prefix with the user id is compared.
        assertEquals("https://www.bank-portal.example/user/" + userId + "/invest/", contract.toString().replaceAll("\\d+/contract$", ""));

        // The contract of a loan that is sold out comes later.
        MyInvestProjectDetailActivity finished = start(MyInvestProjectDetailActivity.class,
                new Intent().putExtra("bean", (java.io.Serializable) list.getAdapter().getItem(1)));
        // Row 1's item is the finished loan, passed in as the bean; its button shows a toast
        // instead of starting a viewer.
        click(finished, R.id.btn_next);
        assertEquals("合同将于下个工作日生成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        investor("13900000001", "5000");
        // Eleven investments make one full page of 10 and a second page of one.
        for (int i = 0; i < 11; i++) {
            invest("L2002", "100", "");
        }
        MyInvestListActivity a = start(MyInvestListActivity.class, new Intent());
        ListView list = (ListView) a.findViewById(R.id.springList);
        SpringView spring = (SpringView) a.findViewById(R.id.springview);
        waitForRows(list, 10);
        // A scroll moves the list by at most its height: scrolled until its end is in view.
        waitFor(() -> {
            list.scrollListBy(100000);
            return list.getChildCount() > 0 && !list.canScrollVertically(1);
        });
        // The second page fails once; after the release the next pull up must fetch it, which
        // brings the count to 11.
        TestBackend.fail("api/invest/mine");
        pullAndWait(spring, false);
        TestBackend.release();
        pullAndWait(spring, false);
        assertEquals(11, list.getAdapter().getCount());
    }
}
