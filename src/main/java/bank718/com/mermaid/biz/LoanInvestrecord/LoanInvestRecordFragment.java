/*
 * Shows a paged list of investment records for one loan in the shared spring-view list fragment.
 * getCall builds the request from the loan id and the current page, success passes the returned
 * data to onRefreshComplete, and InvestmentRecordAdapter renders the rows. A header layout is
 * added to the list on the first successful response.
 */
package bank718.com.mermaid.biz.LoanInvestrecord;

import android.os.Bundle;
import android.view.View;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.investriecord.InvestRecordListBean;
import bank718.com.mermaid.biz.LoanInvestrecord.adapter.InvestmentRecordAdapter;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.ui.fragment.NNFESpringViewFragment;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.container.DefaultFooter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LoanInvestRecordFragment extends NNFESpringViewFragment {
    View head;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        springView.setFooter(new DefaultFooter(mContext));
    }

    @Override
    public NNFEBaseAdapter getAdapter() {
        return new InvestmentRecordAdapter(mContext);
    }

    @Override
    public Call getCall() {
        // The fragment must be created with an arguments Bundle holding the loan id under "id";
        // without arguments, getArguments() returns null and this line throws.
        String id = getArguments().getString("id");
        return service.investRecord(id, PAGE + "", PAGE_SIZE + "");
    }

    @Override
    public void success(Response<NNFEHttpResult> response) {
        NNFEHttpResult<InvestRecordListBean> bean = response.body();
        onRefreshComplete((List) bean.getData());
        // The null check stops the header from being added again on later pages or refreshes.
        if (head == null) {
            head = View.inflate(mContext, R.layout.layout_linvestment, null);
            springList.addHeaderView(head);
        }
    }

    @Override
    public Object getTitleString() {
        return "投资记录";
    }
}
