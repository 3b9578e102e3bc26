/*
 * Opens the withdrawal screen with no extras. The base activity's content is a new
 * WithdrawFragment1.
 */
package bank718.com.mermaid.biz.withdraw;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 提现页面
 */
public class WithdrawActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new WithdrawFragment1();
    }
}
