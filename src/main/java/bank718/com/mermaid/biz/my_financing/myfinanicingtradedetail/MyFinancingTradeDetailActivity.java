/*
 * Opens the trade detail screen for one trade list entry. launch puts the bean into the intent
 * under "bean", and getContentFragment copies it from the intent into the new fragment's arguments
 * under the same key, where the fragment reads it back.
 */
package bank718.com.mermaid.biz.my_financing.myfinanicingtradedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.bean.response.myfinancingtradelist.MyFinancingTradeListBean;
import bank718.com.mermaid.biz.NNFEActivity;

public class MyFinancingTradeDetailActivity extends NNFEActivity {

    public static void launch(Context context,MyFinancingTradeListBean bean){
        Intent intent = new Intent();
        intent.setClass(context,MyFinancingTradeDetailActivity.class);
        // The bean is passed as an extra and later read with getSerializableExtra, so it has to
        // survive serialization.
        intent.putExtra("bean",bean);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {

        //贷后管理-借款交易明细-借款交易明细详情
        MyFinancingTradeDetailFragment fragment = new MyFinancingTradeDetailFragment();

        Bundle bundle = new Bundle();
        // This key must match the one MyFinancingTradeDetailFragment reads in onCreateView.
        bundle.putSerializable("bean", getIntent().getSerializableExtra("bean"));
        fragment.setArguments(bundle);

        return fragment;
    }
}
