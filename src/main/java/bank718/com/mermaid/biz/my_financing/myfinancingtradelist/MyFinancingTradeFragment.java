/*
 * Shows the user's loan trade list in the shared pull-to-refresh fragment. It requests the list
 * with the user id, user center id, token and the base class's PAGE and PAGE_SIZE values, hands
 * the returned list to onRefreshComplete, and renders the rows with the trade adapter.
 */
package bank718.com.mermaid.biz.my_financing.myfinancingtradelist;

import android.os.Bundle;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.ui.fragment.NNFESpringViewFragment;
import bank718.com.mermaid.utils.SharePrefUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的借款单-借款明细列表
 */
public class MyFinancingTradeFragment extends NNFESpringViewFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The footer is removed once the base class has built the view.
        springView.removeView(springView.getFooterView());
    }

    public MyFinancingTradeFragment() {
    }

    @Override
    public Object getTitleString() {
        return "借款交易明细";
    }

    @Override
    public Call getCall() {
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        // The page values go to the service as strings; unlike userId, the two other preference
        // reads use the overload that takes no default.
        return service.getOrderList(userId,
                SharePrefUtil.getString(mContext,"userCenterId"),
                SharePrefUtil.getString(mContext,"token"),
                PAGE + "", PAGE_SIZE + "");
    }

    @Override
    public void success(Response<NNFEHttpResult> response) {
        onRefreshComplete(((List) response.body().data));
    }

    @Override
    public NNFEBaseAdapter getAdapter() {
        return new MyFinancingTradeAdapter(mContext);
    }

}
