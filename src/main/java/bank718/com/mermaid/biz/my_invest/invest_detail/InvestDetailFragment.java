/*
 * Shows one investment record. onCreateView binds the views and reads the LoanlistBean from the
 * "loandetail" argument set by InvestDetailActivity. initView then fills the header fields and
 * hands the record's repayment list to a list adapter. Two navigation paths start from the same
 * record: the action-bar right button opens the project page by loanId, and tapping layout_detail
 * opens the project detail with the whole bean. Both click handlers read bean, which is set in
 * onCreateView.
 */
package bank718.com.mermaid.biz.my_invest.invest_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.wealth.MyInvestBean;
import bank718.com.mermaid.biz.my_invest.MyInvestManagerDetailAdapter;
import bank718.com.mermaid.biz.my_invest.project_detail.MyInvestProjectDetailActivity;
import bank718.com.mermaid.biz.projectdetail.ProjectdetailActivity;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import java.util.List;

/**
 * 投资详情
 */

public class InvestDetailFragment extends NNFEActionBarFragment {
    @Bind(R.id.btn_title)
    Button btnTitle;
    @Bind(R.id.tv_invest_money)
    TextView tvInvestMoney;
    @Bind(R.id.btn_invest_status)
    Button btnInvestStatus;
    @Bind(R.id.tv_detail_rate)
    TextView tvDetailRate;
    @Bind(R.id.tv_detail_limit)
    TextView tvDetailLimit;
    @Bind(R.id.tv_detail_profit)
    TextView tvDetailProfit;
    @Bind(R.id.layout_detail)
    RelativeLayout layout_detail;
    @Bind(R.id.lv_invest_detail)
    ListView lvInvestDetail;

    private MyInvestBean.LoanlistBean bean;
    private MyInvestManagerDetailAdapter adapter;
    private List<MyInvestBean.LoanlistBean.RepaymentsBean> repayList;

    @Override
    public Object getTitleString() {
        return "投资详情";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_invest_detail;
    }
    @Override
    public void initRightButton(Button button) {
        // The base setup runs first, then the button is shown and relabelled. The listener reads
        // bean when it is clicked, not when it is created.
        super.initRightButton(button);
        button.setVisibility(View.VISIBLE);
        button.setText("标的详情");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ProjectdetailActivity.launch(mContext,bean.loanId);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        // The argument has to be present, because bean and repayList are taken from it before
        // initView uses them.
        bean= (MyInvestBean.LoanlistBean) getArguments().getSerializable("loandetail");
        repayList =bean.repayments;
        initView();
        return  view;
    }


    private void initView() {
        //设置UI
        btnTitle.setText(bean.title);
        // Prefixing "" makes this the CharSequence overload of setText. A bare int would be looked
        // up as a string resource id.
        tvInvestMoney.setText(""+bean.amount);
        btnInvestStatus.setText(StatusString.getInvestStatus(bean.loanStatus));
        //标的利率
        tvDetailRate.setText(bean.rate/100.00+"%");
        //投资期限
        if(bean.days!=0){
            String total_days = ""+(bean.months*30+bean.days);
            tvDetailLimit.setText(total_days+"天");
        }else{
            tvDetailLimit.setText(bean.months+"个月");
        }
        //计算总投资收益
        double money=0.0;
        // Total profit is the sum of amountInterest over all repayments, so 10.5 and 12.25 give
        // "+22.75元". An empty list shows "+0.0元", the same text a zero sum would produce.
        if(repayList.size()>0){
            for(MyInvestBean.LoanlistBean.RepaymentsBean repayMentBean : repayList){
                money =money+repayMentBean.amountInterest;
            }
            tvDetailProfit.setText("+"+money+"元");
        }else{
            tvDetailProfit.setText("+0.0元");
        }
        //设置ListView
        adapter = new MyInvestManagerDetailAdapter(mContext);
        adapter.setData(repayList);
        lvInvestDetail.setAdapter(adapter);

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null until onCreateView binds them again.
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.layout_detail)
    public void onClick() {
        // Passes the whole record, whereas the right button passes only loanId.
        MyInvestProjectDetailActivity.lanch(mContext,bean);
    }
}
