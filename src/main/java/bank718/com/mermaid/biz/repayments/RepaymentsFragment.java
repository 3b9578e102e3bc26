/*
 * Shows the repayment plan of one loan in a list. The base class builds the view, the list gets an
 * empty adapter, and then the loan id from the "id" argument is sent to the shared service. The
 * asynchronous reply fills that same adapter. A progress dialog opens before the request and
 * closes on every reply and on every failure.
 */
package bank718.com.mermaid.biz.repayments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.repayments.RepaymentsBean;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.ToastUtil;

import com.velrolin.xinyi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 还款计划: lists the repayments of the loan whose id is in the "id" argument.
 */
public class RepaymentsFragment extends NNFEActionBarFragment {

    private RepaymentsAdapter adapter;

    @Override
    public Object getTitleString() {
        return "还款计划";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_repayments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ListView listView = (ListView) rootView.findViewById(R.id.listview);
        adapter = new RepaymentsAdapter(mContext);
        listView.setAdapter(adapter);
        // The fragment must be created with arguments holding "id". The request starts only after
        // the adapter is set, because the callback writes its rows into it.
        getData(getArguments().getString("id"));
        return rootView;
    }

    private void getData(String loanId) {
        showProgress("数据加载中");
        Call<NNFEHttpResult<RepaymentsBean>> call = service.getRepayments(loanId);
        call.enqueue(new Callback<NNFEHttpResult<RepaymentsBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<RepaymentsBean>> call, Response<NNFEHttpResult<RepaymentsBean>> response) {
                cancelProgress();
                // An HTTP error gives a generic toast, and a nonzero status shows the server's
                // msg. Status 0 fills the list; status 0 with null data leaves the list unchanged.
                if (!response.isSuccess()) {
                    ToastUtil.showLongToast(mContext, "系统或网络错误");
                } else if (response.body().status != 0) {
                    ToastUtil.showLongToast(mContext, response.body().msg);
                } else if (response.body().data != null) {
                    adapter.setData(response.body().data.repayments);
                    // Without this notification the ListView keeps drawing its old, empty rows.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<RepaymentsBean>> call, Throwable t) {
                // A call that never got a reply, such as one with no connection, still has to
                // close the progress dialog.
                cancelProgress();
                ToastUtil.showLongToast(mContext, "系统或网络错误");
            }
        });
    }
}
