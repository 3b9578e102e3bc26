package bank718.com.mermaid.biz.coupon;

import android.content.Intent;
import android.widget.ListView;

import bank718.com.mermaid.biz.InvestTest;

import com.velrolin.xinyi.R;

import org.junit.Test;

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

        // Loading more past the last page ends the load: the list is back in its place.
        pull(a.findViewById(R.id.springview), false);
        waitForToast("没有更多数据了");
        assertEquals(0, list.getTop());
    }
}
