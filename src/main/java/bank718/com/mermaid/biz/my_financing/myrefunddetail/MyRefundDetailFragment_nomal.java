/*
 * Shows the repayment detail for a loan with no overdue amount. onCreateView binds the views,
 * takes the contract number from the arguments and sends an asynchronous detail request with the
 * user id, user centre id and token from shared preferences. changUI then fills the title, order
 * number, amount line, reason, billing date, principal and interest from the returned bean. The
 * same bean is handed to the repayment plan screen when its button is tapped.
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

public class MyRefundDetailFragment_nomal extends NNFEActionBarFragment {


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
                // The listener reads contrNbr at tap time, so it sees the value initData stored
                // during onCreateView.
                MyRefundDateActivity.launch(mContext,contrNbr);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_refund_detail_nomal;
    }
    @Bind(R.id.tv_detail_title_1)
    TextView tvDetailTitle;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_return_amount)
    TextView tvReturnAmount;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.tv_return_money)
    TextView tvReturnMoney;
    @Bind(R.id.tv_return_interest)
    TextView tvReturnInterest;
    private String contrNbr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        // initData has to come before getData, because the request sends contrNbr.
        initData();
        initView();
        //请求数据
        getData();
        return view;
    }

    private void initData() {
        contrNbr = getArguments().getString("contrNbr");
    }

    private void initView() {
    }

    private void getData() {
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        Call<NNFEHttpResult<MyRefundDetailBean>> refundDetail = service.getRefundDetail(userId, SharePrefUtil.getString(mContext, "userCenterId"), SharePrefUtil.getString(mContext, "token"), contrNbr);
        refundDetail.enqueue(new Callback<NNFEHttpResult<MyRefundDetailBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<MyRefundDetailBean>> call, Response<NNFEHttpResult<MyRefundDetailBean>> response) {
                // Skips the update when the reply lands after the view was destroyed, since unbind
                // has set the text fields to null.
                if (getView() == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // Status 0 swaps in the returned data; if that data is null, changUI leaves
                    // the views as they are. Status 1 shows the server message and redraws the
                    // existing bean, and any other status redraws it unchanged.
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
                // On a network failure the screen is redrawn from the current bean, which on first
                // load is the empty one.
                changUI();
            }
        });
    }
    /**
     * Starts as an empty bean, so both changUI and the plan button have an object before the first
     * reply.
     */
    private MyRefundDetailBean bean = new MyRefundDetailBean();
    private void changUI() {
        if (bean != null){
            tvDetailTitle.setText(bean.title);
            tvNum.setText("借款订单编号: "+ bean.formNo);
            String str = "借款金额: %s (共%s期，当前第%s期)";
            // With amount 2000, term 6 and currentTerm 1, this reads 借款金额: 2000 (共6期，当前第1期).
            tvReturnAmount.setText(String.format(str,bean.amount,bean.term,bean.currentTerm));
            tvReason.setText("借款原因: "+bean.desc);
            tvDay.setText("还款账单日: "+bean.statementDate);
            tvReturnMoney.setText("还款本金: "+ bean.loanTermPrin +"元");
            tvReturnInterest.setText("还款利息: "+bean.repayInterest+"元");
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @OnClick({R.id.btn_watch_pact, R.id.btn_return_plan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return_plan:
                // Passes the bean as last loaded; before any reply, it is the empty instance.
                MyRefundDetailPlanActivity.launch(mContext,bean);
                break;
        }
    }
}
