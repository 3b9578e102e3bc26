/*
 * Screen listing the user's coupons. launch starts it with no extras, and getContentFragment
 * returns a new CouponFragment1 on each call.
 */
package bank718.com.mermaid.biz.coupon;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 我的优惠券页面
 */
public class CouponActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new CouponFragment1();
    }
}
