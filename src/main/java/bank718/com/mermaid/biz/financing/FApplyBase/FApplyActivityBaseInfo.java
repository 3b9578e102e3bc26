/*
 * Hosts FApplyFragmentBaseInfo and forwards to it the FinancingApplyBean passed to launch. The
 * bean travels as the Intent extra "applyBean", and getContentFragment, overriding NNFEActivity,
 * copies it into the new fragment's arguments under that key.
 */
package bank718.com.mermaid.biz.financing.FApplyBase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.NNFEActivity;

public class FApplyActivityBaseInfo extends NNFEActivity {


    public static void launch(Context context, FinancingApplyBean applyBean) {
        Intent intent = new Intent(context, FApplyActivityBaseInfo.class);
        intent.putExtra("applyBean", applyBean);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        FApplyFragmentBaseInfo fragment = new FApplyFragmentBaseInfo();
        Bundle args = new Bundle();
        // The extra is copied as a plain Serializable, with no cast to FinancingApplyBean at this
        // point.
        args.putSerializable("applyBean", getIntent().getSerializableExtra("applyBean"));
        fragment.setArguments(args);
        return fragment;
    }
}
