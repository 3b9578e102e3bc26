/*
 * Opens the detail screen for one investment. lanch puts the chosen loan bean into the intent
 * under the key "bean". getContentFragment then copies that same extra into the new fragment's
 * arguments, where the fragment reads it in onCreate.
 */
package bank718.com.mermaid.biz.my_invest.project_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.bean.response.wealth.MyInvestBean;
import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 功能介绍：我的投资-项目详情
 */
public class MyInvestProjectDetailActivity extends NNFEActivity {

    public static void lanch(Context mContext, MyInvestBean.LoanlistBean bean) {

        Intent intent = new Intent(mContext, MyInvestProjectDetailActivity.class);
        intent.putExtra("bean", bean);
        mContext.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        Fragment fragment = new MyInvestProjectDetailFragment();

        Bundle bundle = new Bundle();
        // This key must match the one MyInvestProjectDetailFragment reads from its arguments.
        bundle.putSerializable("bean", getIntent().getSerializableExtra("bean"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
