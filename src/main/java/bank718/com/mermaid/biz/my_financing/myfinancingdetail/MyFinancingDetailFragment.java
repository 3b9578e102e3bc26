/*
 * Shows one loan order's details. The order number, term and amount come from the fragment
 * arguments at creation, the detail is fetched from the server on every refresh, and the bound
 * views are filled according to the order's status. For status "B" an agreement checkbox and a
 * sign button appear. Pressing the button with the box checked queries the cash credit limit, then
 * opens the apply-end screen with the returned application number and the stored order number,
 * amount and term. Other taps open agreement pages in a web view. Views are bound in onCreateView
 * and unbound in onDestroyView, so both network callbacks return early once getView() is null.
 */
package bank718.com.mermaid.biz.my_financing.myfinancingdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.credit.CreditQueryBean;
import bank718.com.mermaid.bean.response.myfinancingdetail.MyFinancingDetailBean;
import bank718.com.mermaid.biz.webview.WebviewActivity;
import bank718.com.mermaid.ui.fragment.NNFESpringSufaceViewFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的理财--借款--借款详情
 */
public class MyFinancingDetailFragment extends NNFESpringSufaceViewFragment {

    @Bind(R.id.tv_detail_title_1)
    TextView tvTitle;               //标题
    @Bind(R.id.tv_name)
    TextView tvName;                //借款人
    @Bind(R.id.tv_reason)
    TextView tvReason;              //借款理由
    @Bind(R.id.tv_num)
    TextView tvNum;                 //订单编号
    @Bind(R.id.tv_Total_Money)
    TextView tvTotalMoney;          //借款共额
    @Bind(R.id.tv_rate)
    TextView tv_rate;               //月均综合费率
    @Bind(R.id.tv_day)
    TextView tvTime;                //借款时间
    @Bind(R.id.tv_return_money)
    TextView tvReturnMoney;         //按期还款金额
    @Bind(R.id.btn_watch_pact)
    TextView btnWatchPact;          //查看借款协议
    @Bind(R.id.btn_watch_fuwu)
    TextView btnWatchFuwu;          //查看服务协议
    /**
     * Must be checked before btn_next may start the credit query.
     */
    @Bind(R.id.cb_agree)
    CheckBox cb_agree;
    /**
     * Made visible only when the fetched status is "B".
     */
    @Bind(R.id.ll_contract)
    LinearLayout ll_contract;
    /**
     * Shown with its sign-up label only for status "B", and disabled while the credit query is
     * running.
     */
    @Bind(R.id.btn_next)
    Button btn_next;


    /**
     * Sent with the detail request and later passed to the apply-end screen.
     */
    private String formNo;          //借款单号
    /**
     * term and amount come only from the arguments and are passed on unchanged. The displayed
     * amount and term come from the fetched detail instead.
     */
    private String term;            //期数
    private String amount;          //借款金额

    /**
     * Starts as an empty instance and is replaced only when the detail response has status 0.
     */
    private MyFinancingDetailBean bean = new MyFinancingDetailBean();
    private CreditQueryBean creditQueryBean; //额度返回响应

    @Override
    public Object getTitleString() {
        return "借款单详情";
    }

    /**
     * Reads the arguments before any view exists; a fragment created without these keys leaves the
     * three strings null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the tree returned by the superclass, so every @Bind id must exist in
        // that tree or binding throws.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initData() {
        formNo = getArguments().getString("formNo");
        term = getArguments().getString("term");
        amount = getArguments().getString("amount");
    }

    /**
     * Each refresh re-requests the detail, so the screen reflects the latest server state.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getDatas();
    }

    private void getDatas() {
        LogUtil.e(mContext, "formNo" + formNo);
        // Only the user id has an explicit empty default; the other two values use the
        // one-argument lookup.
        String currentUserId = SharePrefUtil.getString(mContext, "userId", "");
        String user_center_id = SharePrefUtil.getString(mContext, "userCenterId");
        String token = SharePrefUtil.getString(mContext, "token");
        Call<NNFEHttpResult<MyFinancingDetailBean>> call = service.getFinancingDetail(currentUserId, user_center_id, token, formNo);

        call.enqueue(new Callback<NNFEHttpResult<MyFinancingDetailBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<MyFinancingDetailBean>> call, Response<NNFEHttpResult<MyFinancingDetailBean>> response) {
                // After onDestroyView the bound fields are null, so a late response must not reach
                // changeUI.
                if (getView() == null) {
                    return;
                }
                // changeUI runs on any HTTP success, so a status other than 0 redraws from
                // whatever bean already holds. Network failures and unsuccessful responses leave
                // the screen unchanged.
                if (response.isSuccess()) {
                    if (response.body().status == 0) {
                        bean = response.body().data;
                    } else if (response.body().status == 1) {
                        ToastUtil.showShortToast(mContext, response.body().msg);
                    }
                    changeUI();
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<MyFinancingDetailBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Builds each line from bean. For example, amount "5000" and term "12" give the amount line
     * "借款金额： 5000元  (共12期)", and rate "1.5" ends with "1.5%".
     */
    private void changeUI() {
        if (bean == null) return;
        tvTitle.setText(bean.title);
        tvName.setText("借款人:  " + bean.userName);
        tvReason.setText("借款原因:  " + bean.loanPurposeLabel);
        tvNum.setText("借款订单编号:  " + bean.formNo);
        tvTotalMoney.setText("借款金额： " + bean.amount + "元" + "  (共" + bean.term + "期)");
        tv_rate.setText("月均综合费率： " + bean.rate + "%");

        // Status "C" shows repayment date and amount and reveals both agreement links. "B" shows
        // the contract block and the sign button. Any other status shows date and status label.
        // Views are only ever made visible here, never hidden again.
        if ("C".equals(bean.status)){
            tvTime.setText("还款账单日: " + bean.repayDate);
            tvReturnMoney.setText("按期还款金额:   " + bean.repayAmount);
            btnWatchPact.setVisibility(View.VISIBLE);
            btnWatchFuwu.setVisibility(View.VISIBLE);
        }else if("B".equals(bean.status)){
            ll_contract.setVisibility(View.VISIBLE);
            tvTime.setText("借款日期: " + bean.time);
            tvReturnMoney.setText("借款单受理状态: " + bean.statusLabel);
            btn_next.setVisibility(View.VISIBLE);
            btn_next.setText("去签约");
        }else{
            tvTime.setText("借款日期:" + "  " + bean.time);
            tvReturnMoney.setText("借款单受理状态:" + "  " + bean.statusLabel);
        }
    }

    @Override
    public int getScrollContentView() {
        return R.layout.fragment_my_finincing_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The ViewBinder routes all seven listed views here, and the view id chooses the action.
     */
    @OnClick({R.id.tv_elecSignature, R.id.tv_serviceProtocal, R.id.tv_entrusted, R.id.tv_servAgree, R.id.btn_watch_fuwu,R.id.btn_next,R.id.btn_watch_pact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The credit query starts only when check passes; otherwise check has already
                // shown the warning toast.
                if (check())
                    getCredit();
                break;
            case R.id.tv_servAgree:
                WebviewActivity.launch(mContext, "借款协议", "https://www.lender.example/html/servAgree.html");
                break;
            case R.id.btn_watch_fuwu:
                // Title and address come from the fetched detail, so before a status-0 response
                // they hold the empty bean's initial values.
                WebviewActivity.launch(mContext, bean.loanTitle, bean.loanUrl);
                break;
            case R.id.btn_watch_pact:
                WebviewActivity.launch(mContext, bean.contractTitle, bean.contractUrl);
                break;
            case R.id.tv_elecSignature:
                WebviewActivity.launch(mContext, "电子签章授权委托协议", "https://www.lender.example/html/elecSignature.htm");
                break;
            case R.id.tv_entrusted:
                WebviewActivity.launch(mContext, "委托划扣授权书", "https://www.lender.example/html/entrusted.htm");
                break;
            case R.id.tv_serviceProtocal:
                WebviewActivity.launch(mContext, "服务协议", "https://www.lender.example/html/serviceProtocal.htm");
                break;
        }
    }

    /**
     * Returns false and shows a long toast when the agreement box is unchecked.
     */
    private boolean check() {
        if (!cb_agree.isChecked()) {
            ToastUtil.showLongToast(mContext, "请阅读并同意借款协议");
            return false;
        }
        return true;
    }

    /**
     * 获取额度
     */
    private void getCredit() {
        // Disabling the button and showing progress block a second submission until a callback
        // restores both.
        btn_next.setEnabled(false);
        showProgress("加载数据中...");
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        String userCenterId = SharePrefUtil.getString(mContext, "userCenterId");
        String token = SharePrefUtil.getString(mContext, "token");
        // The credit type is fixed, so this request always asks for the cash credit limit.
        String creditType = "CashCreditLimit";
        String idNumber = SharePrefUtil.getString(mContext, "id_number");
        Call<NNFEHttpResult<CreditQueryBean>> call = service.getCreditStatus(userId, userCenterId, token, creditType, idNumber);

        call.enqueue(new Callback<NNFEHttpResult<CreditQueryBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<CreditQueryBean>> call, Response<NNFEHttpResult<CreditQueryBean>> response) {
                if (getView() == null) {
                    return;
                }
                if (response.isSuccess()) {
                    if (response.body().status == 0) {
                        creditQueryBean = response.body().data;
                        // An empty or null application number counts as a failed lookup. Otherwise
                        // the next screen receives the argument values of amount and term, not
                        // those in bean.
                        if (!TextUtils.isEmpty(creditQueryBean.appNo)) {
                            FinancingApplyEndActivity.launch(mContext, creditQueryBean.appNo,formNo,amount,term);
                        } else {
                            ToastUtil.showShortToast(mContext, "appNo查询失败");
                        }
                    } else {
                        ToastUtil.showLongToast(mContext, response.body().msg);
                    }
                } else {
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
                }
                // Reached after every HTTP outcome, so the button and progress are restored
                // whether the lookup succeeded or not.
                btn_next.setEnabled(true);
                cancelProgress();
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<CreditQueryBean>> call, Throwable t) {
                // Unlike the detail request, a transport failure here also re-enables the button,
                // hides progress and shows an error toast.
                if (getView() == null) {
                    return;
                }
                btn_next.setEnabled(true);
                cancelProgress();
                ToastUtil.showShortToast(mContext, "系统或网络错误");
            }
        });
    }

}
