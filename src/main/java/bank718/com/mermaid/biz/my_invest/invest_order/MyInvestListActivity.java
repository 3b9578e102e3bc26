/*
 * Hosts MyInvestListFragment as its content. launch starts the activity from any Context with an
 * explicit-class Intent and no extras, because the fragment loads its own data.
 */
package bank718.com.mermaid.biz.my_invest.invest_order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 我的投资
 */

public class MyInvestListActivity extends NNFEActivity{


    public static void launch(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, MyInvestListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new MyInvestListFragment();
    }



}
