/*
 * Hosts FApplyFragmentAssistInfo and hands it the FinancingApplyBean given by the caller. launch
 * stores the bean in the Intent under "applyBean"; getContentFragment, an NNFEActivity override,
 * copies that extra into a fresh fragment's arguments under the same key.
 */
package bank718.com.mermaid.biz.financing.FApplyAssist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.NNFEActivity;

public class FApplyActivityAssistInfo extends NNFEActivity {
    public static void launch(Context context, FinancingApplyBean applyBean) {
        Intent intent = new Intent(context, FApplyActivityAssistInfo.class);
        intent.putExtra("applyBean", applyBean);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        FApplyFragmentAssistInfo fragment = new FApplyFragmentAssistInfo();
        Bundle args = new Bundle();
        // The key must match the one launch writes; with any other key this lookup yields null.
        args.putSerializable("applyBean", getIntent().getSerializableExtra("applyBean"));
        fragment.setArguments(args);
        return fragment;
    }
}
