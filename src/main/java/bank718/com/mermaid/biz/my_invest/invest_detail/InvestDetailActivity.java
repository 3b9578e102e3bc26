/*
 * Opens the investment-detail screen for one loan record. lauch puts the record into the Intent
 * under "loandetail", and getContentFragment copies that extra into the fragment's arguments under
 * the same key.
 */
package bank718.com.mermaid.biz.my_invest.invest_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.bean.response.wealth.MyInvestBean;
import bank718.com.mermaid.biz.NNFEActivity;

/**
 *  投资详情
 */
public class InvestDetailActivity  extends NNFEActivity{
    /**
     * The record travels as an Intent extra, so it has to be serializable.
     */
    public static void lauch(Context context, MyInvestBean.LoanlistBean loanlistBean){
        Intent intent = new Intent(context,InvestDetailActivity.class);
        intent.putExtra("loandetail",loanlistBean);
        context.startActivity(intent);
    }
    @Override
    public Fragment getContentFragment() {
        InvestDetailFragment fragment = new InvestDetailFragment();
        Bundle bundle = new Bundle();
        // This key must match the one InvestDetailFragment.onCreateView reads.
        bundle.putSerializable("loandetail",getIntent().getSerializableExtra("loandetail"));
        fragment.setArguments(bundle);
        return fragment;
    }


}
