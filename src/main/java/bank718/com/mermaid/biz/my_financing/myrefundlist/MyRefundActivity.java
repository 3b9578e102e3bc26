/*
 * Starts a screen hosting MyRefundFragment, the refund list; launch needs only a Context and
 * passes no extras.
 */
package bank718.com.mermaid.biz.my_financing.myrefundlist;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class MyRefundActivity extends NNFEActivity {
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyRefundActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new MyRefundFragment();
    }
}
