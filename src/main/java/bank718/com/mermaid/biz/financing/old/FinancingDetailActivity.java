/*
 * Opens the financing request screen. launch stores the credit limit and the available limit as
 * long extras, and getContentFragment moves both into a FinancingDetailFragment's arguments under
 * the same keys.
 */
package bank718.com.mermaid.biz.financing.old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class FinancingDetailActivity extends NNFEActivity {

    public static void launch(Context context,long creditvalue,long acreditvalue) {
        Intent intent = new Intent();
        intent.setClass(context, FinancingDetailActivity.class);
        intent.putExtra("creditvalue",creditvalue);
        intent.putExtra("acreditvalue",acreditvalue);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        FinancingDetailFragment fragment = new FinancingDetailFragment();
        Bundle bundle = new Bundle();
        // Missing extras read as 0, so an Activity started without launch gives limits of 0, and
        // the fragment's checks then refuse every amount.
        bundle.putLong("acreditvalue",getIntent().getLongExtra("acreditvalue",0));
        bundle.putLong("creditvalue",getIntent().getLongExtra("creditvalue",0));
        fragment.setArguments(bundle);
        return fragment;
    }
}
