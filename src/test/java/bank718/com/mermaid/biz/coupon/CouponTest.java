package bank718.com.mermaid.biz.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.InvestTest;

import com.liaoinstan.springview.widget.SpringView;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** My coupons: the cash-back totals and coupons, the other two kinds on their tabs, the end of the pages. */
public class CouponTest extends InvestTest {

    @Test
    public void aNewUserSeesTheCouponsHeWasGiven() {
        investor("13900000001", "0");
        CouponActivity a = start(CouponActivity.class, new Intent());
        ListView list = (ListView) a.findViewById(R.id.listview);
        waitForRows(list, 2);
        assertEquals("50.00元", text(a, R.id.tv_total_num_useable));
        assertEquals("0.00元", text(a, R.id.tv_total_num_used));
        assertEquals("注册返现券", rowText(list, 1, R.id.tv_coupon_from));
        assertEquals("50.0", rowText(list, 1, R.id.tv_coupon_available));
        assertEquals("未使用", rowText(list, 1, R.id.tv_status));

        click(a, R.id.rb_3);
        waitForRows(list, 1);
        assertEquals("1% 加息券", rowText(list, 0, R.id.tv_ava_value));
        assertEquals("最低投资期限500元，起投期限1个月", rowText(list, 0, R.id.tv_describe));
        click(a, R.id.rb_2);
        waitFor(() -> list.getAdapter().getCount() == 1 && "新手增值券".equals(rowText(list, 0, R.id.tv_coupon_from)));
        assertEquals("￥20 增值券", rowText(list, 0, R.id.tv_ava_value));

        // Loading more past the last page ends the load: the list is back in its place. A refresh
        // brings the footer back.
        SpringView spring = (SpringView) a.findViewById(R.id.springview);
        pull(spring, false);
        waitForToast("没有更多数据了");
        assertEquals(0, list.getTop());
        pullAndWait(spring, true);
        assertEquals(View.VISIBLE, spring.getFooterView().getVisibility());
    }

    /** A reply for the tab left shows nothing on the tab now in view; replies after the screen was left touch no view. Also the older screen. */
    @Test
    public void repliesForATabLeftOrAScreenLeft() {
        investor("13900000001", "0");
        for (int older = 0; older < 2; older++) {
            TestBackend.hold("api/coupon/list");
            ActivityController<CouponActivity> c = controller(CouponActivity.class, new Intent());
            if (older == 1) {
                c.get().getSupportFragmentManager().beginTransaction().replace(R.id.container, new CouponFragment()).commitNow();
            }
            ListView list = (ListView) c.get().findViewById(R.id.listview);
            click(c.get(), R.id.rb_3);
            TestBackend.release();
            waitForReplies();
            assertEquals(1, list.getAdapter().getCount());
            assertEquals("1% 加息券", rowText(list, 0, R.id.tv_ava_value));
            TestBackend.hold("api/coupon/list");
            click(c.get(), R.id.rb_2);
            leave(c);
        }
    }
}
