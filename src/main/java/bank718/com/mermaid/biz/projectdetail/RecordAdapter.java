package bank718.com.mermaid.biz.projectdetail;

import android.content.Context;

import bank718.com.mermaid.bean.response.investriecord.InvestRecordBean;
import bank718.com.mermaid.biz.LoanInvestrecord.adapter.InvestmentRecordAdapter;

import java.util.List;

/**
 * The recent investments on the loan detail page, with the rows of InvestmentRecordAdapter.
 * Unlike the paged lists, it shows the very list it is given: ProjectdetailFragment1 hands it its
 * empty list once and fills that list later before notifying.
 */
public class RecordAdapter extends InvestmentRecordAdapter {

    public RecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<InvestRecordBean> list) {
        mList = list;
    }
}
