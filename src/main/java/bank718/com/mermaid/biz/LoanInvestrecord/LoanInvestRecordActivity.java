/*
 * Opens the screen listing the investments in one loan. The loan id enters as the intent extra
 * "id" and leaves as the fragment argument of the same key.
 */
package bank718.com.mermaid.biz.LoanInvestrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 投资记录页面: the investments in one loan.
 */
public class LoanInvestRecordActivity extends NNFEActivity {

    public static void launch(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, LoanInvestRecordActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        LoanInvestRecordFragment fragment = new LoanInvestRecordFragment();
        Bundle args = new Bundle();
        // Copies the extra set by launch into the new fragment's arguments; a missing extra gives
        // a null "id".
        args.putString("id", getIntent().getStringExtra("id"));
        fragment.setArguments(args);
        return fragment;
    }
}
