/*
 * Opens the detail screen for one repayment period: launch puts the bean into the Intent, and
 * getContentFragment copies it into the arguments of a new MyRefundDateDetailFragment.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddatedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.bean.response.myrefunddate.MyRefundDateListBean;
import bank718.com.mermaid.biz.NNFEActivity;

/**
 *
 * 还款账期详情
 */
public class MyRefundDateDetailActivity extends NNFEActivity{

    public static void launch(Context context,MyRefundDateListBean datas){
        Intent intent=new Intent();
        intent.setClass(context,MyRefundDateDetailActivity.class);
        // The key "datas" must match the one read in getContentFragment and by the fragment's
        // initData.
        intent.putExtra("datas", datas);
        context.startActivity(intent);
    }
    @Override
    public Fragment getContentFragment() {
        Fragment fragment=new MyRefundDateDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("datas",getIntent().getSerializableExtra("datas"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
