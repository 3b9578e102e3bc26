/*
 * Opens the investment-commit screen for one loan. launch stores loanId as an intent extra, and
 * getContentFragment copies it from the intent into a new CommitInvestFragment1's arguments bundle
 * under the same key.
 */
package bank718.com.mermaid.biz.commit_invest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class CommitInvestActivity extends NNFEActivity {
    public static void launch(Context context, String loanId) {
        Intent intent = new Intent();
        intent.setClass(context, CommitInvestActivity.class);
        intent.putExtra("loanId", loanId);
        context.startActivity(intent);
    }


    @Override
    public Fragment getContentFragment() {
        CommitInvestFragment1 commitInvestFragment1 = new CommitInvestFragment1();
        Bundle bundle = new Bundle();
        // getStringExtra returns null when the extra was never set, and that null is passed on
        // into the bundle.
        bundle.putString("loanId", getIntent().getStringExtra("loanId"));
        commitInvestFragment1.setArguments(bundle);
        return commitInvestFragment1;
    }
}
