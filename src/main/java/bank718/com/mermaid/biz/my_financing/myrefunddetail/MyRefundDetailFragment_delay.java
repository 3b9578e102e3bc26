/*
 * Shows an overdue loan's repayment detail. onCreateView binds the views, reads the contract
 * number from the fragment arguments and starts an asynchronous detail request using the user id,
 * user centre id and token kept in shared preferences. The reply replaces the bean, and changUI
 * copies its fields, including penalty interest, into the text views. The same bean goes to the
 * repayment plan screen, and the contract number goes to the billing period list opened from the
 * title bar button.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.myrefunddetail.MyRefundDetailBean;
import bank718.com.mermaid.biz.my_financing.myrefunddatelist.MyRefundDateActivity;
import bank718.com.mermaid.biz.my_financing.myrefundpay.MyRefundPayActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyRefundDetailFragment_delay extends NNFEActionBarFragment {
    @Override
    public Object getTitleString() {
        return "我要还款";
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("还款账期");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // contrNbr is read when the button is tapped, so it holds the value initData
                // stored during onCreateView.
                MyRefundDateActivity.launch(mContext,contrNbr);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_refund_detail_delay;
    }
    @Bind(R.id.tv_detail_title_1)
    TextView tvDetailTitle;

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.tv_return_money)
    TextView tvReturnMoney;
    @Bind(R.id.tv_return_interest)
    TextView tvReturnInterest;
    @Bind(R.id.tv_delay_interest)
    TextView tvDelayInterest;
    @Bind(R.id.btn_watch_pact)
    TextView btnWatchPact;
    @Bind(R.id.btn_return_plan)
    TextView btnReturnPlan;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Starts as an empty bean so changUI has an object before any reply arrives. A status 0 reply
     * with null data sets this to null, and changUI then leaves the views untouched.
     */
    private MyRefundDetailBean bean = new MyRefundDetailBean();
    private String contrNbr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        initView();
        // initData must run before getData, because the request sends contrNbr.
        initData();
        //获取数据
        getData();
        return view;
    }

    private void initData() {
        contrNbr = getArguments().getString("contrNbr");
    }

    private void getData() {
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        Call<NNFEHttpResult<MyRefundDetailBean>> refundDetail = service.getRefundDetail(userId, SharePrefUtil.getString(mContext, "userCenterId"), SharePrefUtil.getString(mContext, "token"), contrNbr);
        refundDetail.enqueue(new Callback<NNFEHttpResult<MyRefundDetailBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<MyRefundDetailBean>> call, Response<NNFEHttpResult<MyRefundDetailBean>> response) {
                // The reply can arrive after onDestroyView has unbound the views; returning here
                // keeps changUI from writing to null fields.
                if (getView() == null) {
                    return;
                }
                // A response that is not an HTTP success does nothing, whereas onFailure below
                // still redraws from the current bean.
                if (response.isSuccess()) {
                    // Status 0 swaps in the returned data. Status 1 shows the server message and
                    // keeps the previous bean, so changUI redraws the old values; any other status
                    // does the same without a message.
                    if (response.body().status == 0) {
                        bean = response.body().data;
                    } else if (response.body().status == 1) {
                        ToastUtil.showShortToast(mContext, response.body().msg);
                    }
                    changUI();
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<MyRefundDetailBean>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                changUI();
            }
        });
    }

    private void changUI() {
        if (bean != null){
            tvDetailTitle.setText(bean.title);
            tvName.setText("借款人: "+ bean.userName);
            tvReason.setText("借款原因: "+bean.desc);
            tvNum.setText("借款订单编号: "+bean.formNo);
            String str = "借款金额: %s (共%s期，当前第%s期)";
            // For example, amount 5000, term 12 and currentTerm 3 give 借款金额: 5000 (共12期，当前第3期); %s
            // prints null for a missing field.
            tv_total_money.setText(String.format(str,bean.amount,bean.term,bean.currentTerm));
            tvDay.setText("还款账单日:"+bean.statementDate);
            tvReturnMoney.setText("还款本金: "+bean.loanTermPrin+"元");
            tvReturnInterest.setText("还款利息: "+bean.repayInterest+"元");
            tvDelayInterest.setText("逾期罚息: "+bean.penaltyInterest+"元");
        }
    }

    private void initView() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_return_plan, R.id.btn_next,R.id.btn_watch_pact})
    public void onClick(View view) {
        switch (view.getId()) {
            //跳转还款计划
            case R.id.btn_return_plan:
                // Hands the bean as last loaded, which is the empty instance if no reply has come
                // yet.
                MyRefundDetailPlanActivity.launch(mContext,bean);
                break;
            //下一步 进入还款页
            case R.id.btn_next:
                MyRefundPayActivity.launch(mContext);
                break;
            //查看借款协议
            case R.id.btn_watch_pact:
                break;
        }
    }
}
