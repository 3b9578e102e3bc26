/*
 * Recharge screen. launch starts it with an explicit intent carrying no extras, and
 * getContentFragment returns a new RechargeFragment1 on each call.
 */
package bank718.com.mermaid.biz.recharge;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 充值页面
 */
public class RechargeActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new RechargeFragment1();
    }
}
