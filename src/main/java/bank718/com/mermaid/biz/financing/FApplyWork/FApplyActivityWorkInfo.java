/*
 * Hosts the work-information step of a financing application. launch puts the caller's
 * FinancingApplyBean into the Intent under "applyBean", and getContentFragment copies that same
 * extra into the arguments of a new FApplyFragmentWorkInfo, so the fragment receives the bean the
 * caller passed.
 */
package bank718.com.mermaid.biz.financing.FApplyWork;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 描述：融资申请工作信息Activity
 */
public class FApplyActivityWorkInfo extends NNFEActivity {

    public static void launch(Activity context, FinancingApplyBean bean) {
        Intent intent = new Intent(context, FApplyActivityWorkInfo.class);
        intent.putExtra("applyBean", bean);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        FApplyFragmentWorkInfo fragment = new FApplyFragmentWorkInfo();
        Bundle bundle = new Bundle();
        // The key must match the one launch writes, or the fragment gets a null bean.
        bundle.putSerializable("applyBean", getIntent().getSerializableExtra("applyBean"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
