/*
 * Opens the repayment-period list for one contract: launch stores the contract number under
 * "contrNbr", and getContentFragment passes it on as a string argument to a new
 * MyRefundDateFragment.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddatelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 *
 * 还款账期列表
 */
public class MyRefundDateActivity extends NNFEActivity {

    public static void launch(Context context,String contrNbr){
        Intent intent=new Intent();
        intent.setClass(context,MyRefundDateActivity.class);
        intent.putExtra("contrNbr", contrNbr);
        context.startActivity(intent);
    }
    @Override
    public Fragment getContentFragment() {
        Fragment fragment=new MyRefundDateFragment();
        Bundle bundle=new Bundle();
        // This is the same key the fragment reads in onCreate. A missing extra passes null.
        bundle.putString("contrNbr",getIntent().getStringExtra("contrNbr"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
