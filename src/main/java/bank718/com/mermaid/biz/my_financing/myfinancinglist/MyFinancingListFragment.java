/*
 * Shows the signed-in user's financing list in the shared pull-to-refresh fragment. getCall builds
 * the request from the user id, user center id and token kept in shared preferences, success hands
 * the returned list to onRefreshComplete, and getAdapter supplies the row adapter.
 */
package bank718.com.mermaid.biz.my_financing.myfinancinglist;

import android.os.Bundle;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.ui.fragment.NNFESpringViewFragment;
import bank718.com.mermaid.utils.SharePrefUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的借款单-借款列表
 */
public class MyFinancingListFragment extends NNFESpringViewFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The footer is removed only after the base class has set the view up; onLoadmore below is
        // empty, so this list is only refreshed.
        springView.removeView(springView.getFooterView());
    }

    public MyFinancingListFragment() {
    }

    @Override
    public Object getTitleString() {
        return "我的借款单";
    }

    @Override
    public Call getCall() {
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        String userCenterId = SharePrefUtil.getString(mContext, "userCenterId", "");
        String token = SharePrefUtil.getString(mContext, "token", "");
        return service.getFinancingList(userId, userCenterId, token);
    }

    @Override
    public void success(Response<NNFEHttpResult> response) {
        // The body's data field is passed as a List to the base class's refresh handler.
        onRefreshComplete(((List) response.body().data));
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public NNFEBaseAdapter getAdapter() {
        return new MyFinancingListAdapter(mContext);
    }
}
