/*
 * Hosts the loan trade list screen: launch starts this activity with an explicit intent and no
 * extras, and the base activity shows the fragment returned by getContentFragment.
 */
package bank718.com.mermaid.biz.my_financing.myfinancingtradelist;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 我的借款单-借款明细列表
 */

public class MyFinancingTradeActivity extends NNFEActivity {

    /**
     * 启动借款明细列表界面
     *
     * @param context
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyFinancingTradeActivity.class);
        context.startActivity(intent);
    }

    public MyFinancingTradeActivity() {
    }

    /**
     * A new fragment is returned on each call.
     */
    @Override
    public Fragment getContentFragment() {
        return new MyFinancingTradeFragment();
    }
}
