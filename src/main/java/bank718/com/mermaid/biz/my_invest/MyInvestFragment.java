/*
 * Shows the user's fund summary with pull-to-refresh and entry points to related screens.
 * onCreateView binds views, sets up the refresh header and listener, and starts getAccountInfor.
 * That request and every pull-down refresh store the result in accountInfor and redraw the amounts
 * through changeUI. onClick routes the five bound views to their screens and gates withdrawal
 * behind checkCanWithDraw, which sends the user to the first unmet setup step.
 */
package bank718.com.mermaid.biz.my_invest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.accountInfor.AccountInfor;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.my_invest.invest_order.MyInvestListActivity;
import bank718.com.mermaid.biz.my_invest.invest_returning.MonthReturningActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordFragment;
import bank718.com.mermaid.biz.record.RecordActivity;
import bank718.com.mermaid.biz.withdraw.WithdrawActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.MathUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.StringUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInvestFragment extends NNFEActionBarFragment{


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_yesterdayYields)
    TextView tv_yesterdayYields;
    @Bind(R.id.tv_investInterestAmount)
    TextView tv_investInterestAmount;
    @Bind(R.id.tv_available_money)
    TextView tv_available_money;

    @Bind(R.id.btn_my_invest_list)
    Button btnMyInvestList;


    @Bind(R.id.btn_my_refund)
    Button btnMyReturn;//我的回款
    @Bind(R.id.btn_invest_detail)
    Button btnInvestDetail;//投资记录


    @Bind(R.id.springview)
    SpringView springview;

    @Bind(R.id.tv_withdraw)
    TextView tv_withdraw;



    private AccountInfor accountInfor;

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_myinvest;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initView and getAccountInfor, because both use springview.
        ButterKnife.bind(this,rootView);
        initView();
        getAccountInfor();
        return rootView;
    }

    private void initView() {
        springview.setHeader(new DefaultHeader(mContext));
        // A pull-down refresh repeats the same fund request, and the callback ends the refresh
        // animation when it returns.
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getAccountInfor();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back,R.id.btn_my_invest_list,R.id.tv_withdraw,R.id.btn_my_refund,R.id.btn_invest_detail})

    public void onClick(View view) {
        // Only the ids named in @OnClick reach here, each through the binder's debounced listener;
        // any other id falls through the switch untouched.
        switch (view.getId()) {
            case R.id.iv_back:{
                getActivity().finish();
                break;
            }
            case R.id.btn_my_refund:{
                MonthReturningActivity.launch(mContext);
                break;
            }
            case R.id.tv_withdraw:{
                // Withdrawal opens only when checkCanWithDraw returns true; otherwise that method
                // has already launched the missing setup screen.
                if (checkCanWithDraw()) {
                    WithdrawActivity.launch(mContext);
                }
                break;
            }
            case R.id.btn_my_invest_list:{
                MyInvestListActivity.launch(mContext);
                break;
            }
            case R.id.btn_invest_detail:{
                RecordActivity.launch(mContext);
                break;
            }
        }

    }
    /**
     * 检查是否可以提现 实名认证-交易密码-绑卡
     */
    private boolean checkCanWithDraw() {
        // Each flag defaults to false when absent from preferences, so a user with nothing stored
        // is sent to certification first.
        boolean hadBindCard = SharePrefUtil.getBoolean(mContext,"hadbindcard",false);
        boolean hadCetificate = SharePrefUtil.getBoolean(mContext,"hadcetificate",false);
        boolean hadDealPsd = SharePrefUtil.getBoolean(mContext,"hasDealPsd",false);
        boolean canWithdraw = false;
        // The checks run in the order certification, deal password, bound card, and only the first
        // missing step shows a toast and opens its screen. For example, a user who is certified
        // but has no deal password and no card goes to SetDealPasswordActivity, and the method
        // returns false.
        if (!hadCetificate) {
            ToastUtil.showLongToast(mContext, "请实名认证后操作");
            CertificationActivity.launch(mContext);
        }  else if(!hadDealPsd){
            ToastUtil.showLongToast(mContext, "请设置交易密码后操作");
            SetDealPasswordActivity.launch(mContext, SetDealPasswordFragment.SET);
        }else if (!hadBindCard) {
            ToastUtil.showLongToast(mContext, "请绑卡后操作");
            BindCardActivity.launch(mContext);
        } else {
            canWithdraw = true;
        }
        return canWithdraw;
    }

    private void getAccountInfor() {

        String userId = SharePrefUtil.getString(mContext,"userId","");
        // The current millisecond time is sent as a string and also signed. The MD5 key is
        // computed over userId and times joined with no separator, so "42" and "123" give the
        // input "42123".
        String times = System.currentTimeMillis() + "";
        Call<NNFEHttpResult<AccountInfor>> getUserFund = service.getUserFund(userId,
                times,StringUtil.getMD5Key(userId + times));

        getUserFund.enqueue(new Callback<NNFEHttpResult<AccountInfor>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<AccountInfor>> call, Response<NNFEHttpResult<AccountInfor>> response) {
                // After onDestroyView the bound fields are null, so a response that arrives once
                // the view is gone is ignored rather than touching springview.
                if (getView() == null) {
                    return;
                }
                if (response.isSuccess()) {

                    // A status of 0 marks success and replaces accountInfor; any other status
                    // shows the server message and leaves the old values on screen.
                    if (response.body().getStatus() == 0) {
                        accountInfor = response.body().getData();
                        changeUI();
                    } else {
                        ToastUtil.showShortToast(mContext,response.body().getMsg());
                    }
                }else if (response.body() != null) {
                    // an unsuccessful response usually carries no body
                    ToastUtil.showShortToast(mContext,response.body().getMsg());
                }
                // Reached after a success, a non-zero status or an HTTP error alike, so the
                // refresh indicator stops whether or not the data changed.
                springview.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<AccountInfor>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // A network failure only stops the refresh indicator; no message is shown and the
                // previous amounts remain.
                springview.onFinishFreshAndLoad();

            }
        });
    }

    private void changeUI() {

        // Skips drawing when the response carried no data.
        if (accountInfor!=null) {
            double available = Double.parseDouble(accountInfor.availableAmount);//可用余额
            double dueIn = Double.parseDouble(accountInfor.dueInAmount);//待收金额
            double frozen = Double.parseDouble(accountInfor.frozenAmount);//冻结金额
            // The total is computed locally as available plus due-in plus frozen, each string
            // parsed by parseDouble first; for example, 100.5 + 200 + 0 gives 300.5 before
            // MathUtil formats it.
            double total = available + dueIn + frozen;
            tvTotal.setText(MathUtil.double2String(total));
            tv_yesterdayYields.setText(MathUtil.string2String(accountInfor.yesterdayYields));
            tv_investInterestAmount.setText(MathUtil.string2String(accountInfor.investInterestAmount));
            // Only the available-money line wraps the formatted amount with a label and unit; the
            // other two fields show the formatted strings alone.
            tv_available_money.setText("可用余额: " + MathUtil.string2String(accountInfor.availableAmount) + " 元");
        }
    }

}
