/*
 * Loads the repayment periods of one contract and shows them through MyRefundDateAdapter. getCall
 * builds the request from the saved user id, user center id and token, plus the contract number
 * read in onCreate. success passes the returned data list to onRefreshComplete.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddatelist;

import android.os.Bundle;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.ui.fragment.NNFESpringViewFragment;
import bank718.com.mermaid.utils.SharePrefUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyRefundDateFragment extends NNFESpringViewFragment {

    private String contrNbr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contrNbr=getArguments().getString("contrNbr");
    }

    @Override
    public Call getCall() {
        // userId falls back to an empty string when no value is saved.
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        return service.getRepaymentBillList(userId,SharePrefUtil.getString(mContext,"userCenterId"),SharePrefUtil.getString(mContext,"token"),contrNbr);
    }

    @Override
    public void success(Response<NNFEHttpResult> response) {
        // The adapter casts each element to MyRefundDateListBean, so data must hold those.
        List<Object> list= (List<Object>) response.body().data;
        onRefreshComplete(list);
    }

    @Override
    public NNFEBaseAdapter getAdapter() {
        return new MyRefundDateAdapter(mContext);
    }

    @Override
    public Object getTitleString() {
        return "还款账期";
    }
}
