/*
 * Starts a screen hosting MyRefundPayFragment, a fixed layout titled "我要还款"; launch needs only a
 * Context and passes no extras.
 */
package bank718.com.mermaid.biz.my_financing.myrefundpay;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class MyRefundPayActivity extends NNFEActivity {
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyRefundPayActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new MyRefundPayFragment();
    }
}
