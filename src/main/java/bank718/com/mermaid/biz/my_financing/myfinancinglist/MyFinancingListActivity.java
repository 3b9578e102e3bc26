/*
 * Screen for the list of the user's loans. launch starts it with an explicit intent that carries
 * no extras, and getContentFragment returns a new MyFinancingListFragment on each call.
 */
package bank718.com.mermaid.biz.my_financing.myfinancinglist;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 我的借款单-借款列表页面
 */
public class MyFinancingListActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyFinancingListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new MyFinancingListFragment();
    }
}
