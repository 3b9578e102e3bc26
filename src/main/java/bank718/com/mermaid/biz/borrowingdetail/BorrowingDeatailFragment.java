/*
 * Supplies the hooks of a paged list fragment for the user's loans. getCall builds the loan list
 * request for the current page from the stored token and user id, success hands the reply's
 * loanList to onRefreshComplete, and getAdapter gives the adapter that draws each row.
 */
package bank718.com.mermaid.biz.borrowingdetail;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.borrow.BorrwListBean;
import bank718.com.mermaid.biz.borrowingdetail.adapter.BorrowingDeatailAdatper;
import bank718.com.mermaid.http.RetrofitInterface;
import bank718.com.mermaid.http.RetrofitSingleton;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.ui.fragment.NNFESpringViewFragment;
import bank718.com.mermaid.utils.SharePrefUtil;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BorrowingDeatailFragment extends NNFESpringViewFragment {
    @Override
    public Object getTitleString() {
        return "融资明细";
    }

    @Override
    public Call getCall() {
        Retrofit retrofit = RetrofitSingleton.getRetrofit(mContext);
        RetrofitInterface service = retrofit.create(RetrofitInterface.class);
        // The token and user id are read from shared preferences on each call, and PAGE and
        // PAGE_SIZE are sent as strings.
        String userToken = SharePrefUtil.getString(mContext, "token");
        String userId = SharePrefUtil.getString(mContext, "userId");

        return service.getploanlist(userToken, userId, PAGE + "", PAGE_SIZE + "");
    }

    @Override
    public void success(Response<NNFEHttpResult> response) {
        NNFEHttpResult<BorrwListBean> bean = response.body();

        // This line expects a body whose data is present; a reply with no body would throw here.
        onRefreshComplete(bean.getData().loanList);

    }

    @Override
    public NNFEBaseAdapter getAdapter() {
        return new BorrowingDeatailAdatper(mContext);
    }
}
