/*
 * Hosts CreditRenhangFragment, carrying over the FinancingApplyBean passed to launch. launch sets
 * it as the Intent extra "applyBean", and getContentFragment, an NNFEActivity override, creates
 * the fragment and copies that extra into its arguments under the same key.
 */
package bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.NNFEActivity;

public class CreditRenhangActivity extends NNFEActivity {

    public static void launch(Context context, FinancingApplyBean applyBean) {
        Intent intent = new Intent(context, CreditRenhangActivity.class);
        intent.putExtra("applyBean", applyBean);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        CreditRenhangFragment fragment = new CreditRenhangFragment();
        Bundle args = new Bundle();
        args.putSerializable("applyBean", getIntent().getSerializableExtra("applyBean"));
        fragment.setArguments(args);
        return fragment;
    }
}
