/*
 * Shows the user's wealth page: available balance, total amount and total earnings read from
 * shared preferences, plus buttons that open recharge, withdraw, investments, records, statements,
 * coupons and account opening. onCreateView binds the views and then calls initView, which sets
 * visibility from the certification flag and hooks up pull-to-refresh. getUserInfo fetches fund
 * data asynchronously, and each callback ends the refresh animation. Recharge and withdraw first
 * pass through check methods that redirect the user to the first missing setup step. The bound
 * view fields are valid only between ButterKnife.bind and the unbind in onDestroyView.
 */
package bank718.com.mermaid.biz.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.accountInfor.AccountInfor;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.coupon.CouponActivity;
import bank718.com.mermaid.biz.my_invest.MyInvestActivity;
import bank718.com.mermaid.biz.my_invest.invest_returning.MonthReturningActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordFragment;
import bank718.com.mermaid.biz.recharge.RechargeActivity;
import bank718.com.mermaid.biz.record.RecordActivity;
import bank718.com.mermaid.biz.withdraw.WithdrawActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;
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

public class CenterFragment1 extends NNFEActionBarFragment {

    @Bind(R.id.tv_available_balance) TextView tvAvailableBalance;
    @Bind(R.id.tv_totalamount) TextView tvTotalamount;
    @Bind(R.id.tv_totalearning) TextView tvTotalearning;
    @Bind(R.id.springview) SpringView springview;
    @Bind(R.id.layout_noaccount) LinearLayout layoutNoaccount;

    /**
     * Holds the latest fund data from getUserFund. It stays null until a response arrives with
     * status 0 and non-null data.
     */
    AccountInfor accountInfor;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Must run before initView, which reads the bound fields; without it those fields are
        // still null.
        ButterKnife.bind(this, rootView);
        if (SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
            getUserInfo();
        }
        initView();
        return rootView;
    }

    private void getUserInfo() {
        // A missing userId falls back to an empty string, so the request is still built and
        // signed.
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        String timeStamp = System.currentTimeMillis() + "";
        // The sign comes from getMD5Key applied to userId followed directly by the millisecond
        // timestamp; for example, userId "42" and timeStamp "1000" give the input "421000". Both
        // raw values are sent alongside it.
        String sign = StringUtil.getMD5Key(userId + timeStamp);
        Call<NNFEHttpResult<AccountInfor>> getUserFund = service.getUserFund(userId, timeStamp, sign);
        getUserFund.enqueue(new Callback<NNFEHttpResult<AccountInfor>>() {
            @Override public void onResponse(Call<NNFEHttpResult<AccountInfor>> call,
                    Response<NNFEHttpResult<AccountInfor>> response) {
                // The response can arrive after onDestroyView has unbound the fields, and
                // getView() is null then. Returning here keeps the null springview from being
                // used.
                if (getView() == null) {
                    return;
                }
                // isSuccess reflects the HTTP status. Inside the body, status 0 is treated as
                // success, and any other value shows the body's message instead.
                if (response.isSuccess()) {
                    if (response.body().getStatus() == 0) {
                        accountInfor = response.body().getData();
                        if (accountInfor != null) {
                            changeUI();
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, response.body().getMsg());
                    }
                } else {
                    // no body on an unsuccessful response
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.net_error));
                }
                // Reached on every branch that passed the view check, so the refresh header is
                // released whether or not data was loaded.
                springview.onFinishFreshAndLoad();
            }

            @Override public void onFailure(Call<NNFEHttpResult<AccountInfor>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // On a network or conversion failure, the refresh is stopped first, then the error
                // is logged and the generic network message is shown.
                springview.onFinishFreshAndLoad();
                LogUtil.e("xyd", t.toString());
                ToastUtil.showLongToast(mContext, mContext.getString(R.string.net_error));
            }
        });
    }

    private void changeUI() {

    }

    private void initView() {
        if (SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
            getUserInfo();
        } else {
            showLoginDialog(mContext);
        }
        // Without the certification flag, the no-account layout replaces the summary. INVISIBLE
        // keeps springview's space in the layout, unlike GONE.
        if (SharePrefUtil.getBoolean(mContext, "hadcetificate", false)) {
            layoutNoaccount.setVisibility(View.GONE);
            springview.setVisibility(View.VISIBLE);
        } else {
            layoutNoaccount.setVisibility(View.VISIBLE);
            springview.setVisibility(View.INVISIBLE);
        }
        if (SharePrefUtil.getBoolean(mContext, "hasDealPsd", false)) {

        }

        // Cached figures appear at once, and "***" is shown for any value not yet stored.
        tvAvailableBalance.setText(
                SharePrefUtil.getString(mContext, "avaAmount", "***"));
        tvTotalamount.setText(SharePrefUtil.getString(mContext, "totalAmount", "***"));
        tvTotalearning.setText(SharePrefUtil.getString(mContext, "totalEarnings", "***"));
        springview.setHeader(new DefaultHeader(mContext));
        springview.setListener(new SpringView.OnFreshListener() {
            @Override public void onRefresh() {
                if (SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
                    getUserInfo();
                } else {
                    showLoginDialog(mContext);
                }
            }

            @Override public void onLoadmore() {
            }
        });
        mActionBar.getLeftButton().setVisibility(View.INVISIBLE);

        springview.setHeader(new DefaultHeader(mContext));
        springview.setListener(new SpringView.OnFreshListener() {
            @Override public void onRefresh() {
                getUserInfo();
            }

            @Override public void onLoadmore() {

            }
        });
        mActionBar.getLeftButton().setVisibility(View.GONE);
    }

    @OnClick({ R.id.btn_chongzhi, R.id.btn_tixian, R.id.btn_invest, R.id.btn_record, R.id.btn_check,
            R.id.btn_bonus, R.id.btn_rightnowopen })
    public void onClick(View view) {
        // Recharge and withdraw launch only when their check passes. A failing check has already
        // opened the screen for the first missing step.
        switch (view.getId()) {
            case R.id.btn_chongzhi:// 充值
                if (checkRecharge()) {
                    RechargeActivity.launch(mContext);
                }
                break;
            case R.id.btn_tixian:// 提现
                if (checkCanWithdraw()) {
                    WithdrawActivity.launch(mContext);
                }
                break;
            case R.id.btn_invest:// 我的投资
                MyInvestActivity.launch(mContext);
                break;
            case R.id.btn_record:// 交易记录
                RecordActivity.launch(mContext);
                break;
            case R.id.btn_check:// 对账单
                MonthReturningActivity.launch(mContext);
                break;
            case R.id.btn_bonus:// 优惠券
                CouponActivity.launch(mContext);
                break;
            case R.id.btn_rightnowopen:// 开通账户
                // An already certified user gets no action from this button.
                if (!SharePrefUtil.getBoolean(mContext, "hadcetificate", false)) {
                    CertificationActivity.launch(mContext);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否可以充值
     */
    private boolean checkRecharge() {
        // Checks run in the order certification, then bound card, and stop at the first unmet one,
        // which shows a toast, opens its setup screen and returns false. For example, a certified
        // user without a card is sent to BindCardActivity. Every flag defaults to false when it is
        // absent.
        LogUtil.e("xyd",
                "是否实名认证?" + SharePrefUtil.getBoolean(mContext, "hadcetificate", false));
        if (!SharePrefUtil.getBoolean(mContext, "hadcetificate", false)) {
            ToastUtil.showLongToast(mContext, "请实名认证后操作");
            CertificationActivity.launch(mContext);
            return false;
        } else {
            LogUtil.e("xyd",
                    "是否绑卡?" + SharePrefUtil.getBoolean(mContext, "hadbindcard", false));
            if (!SharePrefUtil.getBoolean(mContext, "hadbindcard", false)) {
                ToastUtil.showLongToast(mContext, "请绑卡后操作");
                BindCardActivity.launch(mContext);
                return false;
            }
        }
        return true;
    }

    /**
     * 是否可以提现
     */
    private boolean checkCanWithdraw() {
        // Follows the same pattern with three steps: certification, deal password, bound card.
        // With certification and card but no deal password, SetDealPasswordActivity opens in SET
        // mode and the card flag is never read; only when all three flags are true does it return
        // true.
        if (!SharePrefUtil.getBoolean(mContext, "hadcetificate", false)) {
            ToastUtil.showLongToast(mContext, "请进行实名认证后操作");
            CertificationActivity.launch(mContext);
            return false;
        } else if (!SharePrefUtil.getBoolean(mContext, "hasDealPsd", false)) {
            ToastUtil.showLongToast(mContext, "请设置交易码后操作");
            SetDealPasswordActivity.launch(mContext, SetDealPasswordFragment.SET);
            return false;
        } else if (!SharePrefUtil.getBoolean(mContext, "hadbindcard", false)) {
            ToastUtil.showLongToast(mContext, "请进行绑卡后操作");
            BindCardActivity.launch(mContext);
            return false;
        }
        return true;
    }

    @Override public Object getTitleString() {
        return "财富";
    }

    @Override public int getContentView() {
        return R.layout.fragment_center1;
    }

    /**
     * After super, unbind nulls the bound fields. The getView() checks in the request callbacks
     * keep late responses from reaching them.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
