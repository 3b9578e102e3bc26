/*
 * Shows all details of one repayment period on a single screen. The bean arrives as the "datas"
 * argument. onCreateView binds the views, initData reads the bean and initView fills the text
 * fields. onDestroyView then releases the bindings.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddatedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.myrefunddate.MyRefundDateListBean;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class MyRefundDateDetailFragment extends NNFEActionBarFragment {
    @Bind(R.id.tv_detail_title_1)
    TextView tvDetailTitle;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_punish)
    TextView tvPunish;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_style)
    TextView tvStyle;
    @Bind(R.id.tv_pay_style)
    TextView tvPayStyle;
    @Bind(R.id.tv_total_borrow)
    TextView tvTotalBorrow;
    @Bind(R.id.tv_order_form)
    TextView tvOrderForm;
    @Bind(R.id.tv_returen_time)
    TextView tvReturenTime;
    /**
     * Period being shown. It stays null when the arguments hold no "datas" entry, and then
     * initView writes nothing.
     */
    private MyRefundDateListBean bean;

    @Override
    public Object getTitleString() {
        return "还款账期明细";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_refund_date_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initView, which writes to these fields, and initData must run
        // before initView, which reads bean.
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    private void initView() {
        if(bean!=null){
            // Joins due date and term: loanPmtDueDate "D" with planCurrTerm 3 gives "D(第3期)".
            tvDetailTitle.setText(bean.loanPmtDueDate+"(第"+bean.planCurrTerm+"期"+")");
            tvMoney.setText(bean.loanTermPrin);
            // Penalty interest goes inside full-width brackets: arPenaltyInt "5" becomes "罚息（5）".
            tvPunish.setText("罚息（"+bean.arPenaltyInt+"）");
            tvStatus.setText(bean.status);
            tvStyle.setText("还款方式："+bean.repaymentType);
            tvPayStyle.setText("支付方式：账户余额支付/银行卡（招商银行）");
            tvTotalBorrow.setText("借款金额："+bean.planCurrBal+"元");
            tvOrderForm.setText("支付订单："+bean.dueBillNo);
            tvReturenTime.setText("还款时间："+bean.loanPmtDueDate);
        }
    }

    private void initData() {
        bean= (MyRefundDateListBean)getArguments().getSerializable("datas");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
