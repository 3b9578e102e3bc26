/*
 * Hosts CreditJDFragment and gives it the FinancingApplyBean passed to launch. The bean goes into
 * the Intent as "applyBean"; getContentFragment copies it into the fragment's arguments, where
 * CreditJDFragment.onCreate reads it back by the same key and casts it.
 */
package bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.NNFEActivity;

public class CreditJDActivity extends NNFEActivity {

    public static void launch(Context context, FinancingApplyBean applyBean) {
        Intent intent = new Intent(context, CreditJDActivity.class);
        intent.putExtra("applyBean", applyBean);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        CreditJDFragment fragment = new CreditJDFragment();
        Bundle args = new Bundle();
        args.putSerializable("applyBean", getIntent().getSerializableExtra("applyBean"));
        fragment.setArguments(args);
        return fragment;
    }
}
