/*
 * Shows the details of one loan trade passed in as a serialized bean. onCreateView inflates the
 * base layout, binds the ten TextView fields, reads the bean from the arguments and fills the
 * views in initView, and onDestroyView unbinds them again. The labels depend on the order type:
 * codes L and A are shown as a loan payout with bank card and total term count, and any other code
 * as a repayment with the current term and amount.
 */
package bank718.com.mermaid.biz.my_financing.myfinanicingtradedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.myfinancingtradelist.MyFinancingTradeListBean;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

/**
 * 贷后管理-借款交易明细-借款交易明细详情
 */
public class MyFinancingTradeDetailFragment extends NNFEActionBarFragment {

    @Bind(R.id.tv_detail_title1)
    TextView tvDetailTitle1;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    @Bind(R.id.tv_punish)
    TextView tvPunish;
    @Bind(R.id.tv_status)
    TextView tvStatus;

    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_return_style)
    TextView tv_return_style;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.tv_time)
    TextView tv_time;

    private MyFinancingTradeListBean bean;
    private String TAG = "MyFinancingTradeDetailFragment";

    @Override
    public Object getTitleString() {
        return "借款交易明细详情";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_financing_trade_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // The arguments must carry the bean under "bean", as the detail activity sets them;
        // binding comes first so that initView finds the fields filled.
        bean = (MyFinancingTradeListBean) getArguments().getSerializable("bean");
        LogUtil.e("接收到的bean是:", "bean:" + bean.title);
        initView();
        return rootView;
    }

    private void initView() {//贷后管理-借款交易明细-借款交易明细详情

            tvDetailTitle1.setText(bean.title);
            tvStatus.setText(bean.orderTypeLabel);
            tvMoney.setText(bean.loanTermPrin);
            tvNum.setText("还款方式: "+bean.repaymentWayLabel);
            tvName.setText("借款订单编号: "+bean.billNo);
            // A penalty of exactly "0" hides the penalty line but keeps its space; any other
            // value, for example "12.5", shows as "罚息: 12.5元".
            if("0".equalsIgnoreCase(bean.penaltyInterest)){
                tvPunish.setVisibility(View.INVISIBLE);
            }else {
                tvPunish.setText("罚息: "+bean.penaltyInterest+"元");
            }

            // orderType is the receiver of equalsIgnoreCase, so it must not be null; a lowercase
            // "l" or "a" also counts as a payout.
            if(bean.orderType.equalsIgnoreCase("L")||bean.orderType.equalsIgnoreCase("A")){

                tv_return_style.setText("放款银行卡: "+bean.bankNo);
                tv1.setText("放款总金额("+bean.totLoanTerm+"期)");
                tv_time.setText("放款时间: "+bean.time);
                tv1.setText("放款总金额("+bean.totLoanTerm+"期)");
            }else {
                // For example, currTerm 3 with loanTermPrin 500 shows as "还款金额(3期): 500元".
                tv_return_style.setText("还款金额("+bean.currTerm+"期): "+bean.loanTermPrin+"元");
                tv_time.setText("还款时间: "+bean.time);
                tv1.setText("本期还款金额(元)");
            }
            // The trade serial number is shown for both order types.
            tvDay.setText("交易流水号: "+bean.tradingNo);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
