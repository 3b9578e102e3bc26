/*
 * Opens the repayment-plan screen for one refund-detail bean: launch stores the bean as an intent
 * extra under "datas", and the content fragment receives it again as a fragment argument under the
 * same key.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.bean.response.myrefunddetail.MyRefundDetailBean;
import bank718.com.mermaid.biz.NNFEActivity;

public class MyRefundDetailPlanActivity extends NNFEActivity {
    public static void launch(Context context, MyRefundDetailBean datas) {
        Intent intent = new Intent();
        intent.setClass(context, MyRefundDetailPlanActivity.class);
        intent.putExtra("datas",datas);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        MyRefundDetailPlanFragment fragment = new MyRefundDetailPlanFragment();
        Bundle args = new Bundle();
        // Read back with getSerializableExtra, so the bean must travel as a Serializable; a
        // missing extra gives null, and the fragment then shows an empty list.
        args.putSerializable("datas", getIntent().getSerializableExtra("datas"));
        fragment.setArguments(args);

        return fragment;
    }
}
