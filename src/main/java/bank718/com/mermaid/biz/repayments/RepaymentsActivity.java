/*
 * Screen for the repayment plan of one loan. launch puts the loan id into the intent under "id".
 * getContentFragment copies that extra into the arguments of a new RepaymentsFragment under the
 * same key.
 */
package bank718.com.mermaid.biz.repayments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 还款计划页面: the repayment plan of one loan on sale.
 */
public class RepaymentsActivity extends NNFEActivity {

    public static void launch(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, RepaymentsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        RepaymentsFragment fragment = new RepaymentsFragment();
        Bundle args = new Bundle();
        // If the intent has no "id" extra, getStringExtra yields null and the fragment receives a
        // null id.
        args.putString("id", getIntent().getStringExtra("id"));
        fragment.setArguments(args);
        return fragment;
    }
}
