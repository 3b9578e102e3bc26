/*
 * Shows the user's money summary: total, available and earned amounts, a pull-to-refresh that
 * refetches them, and entries to recharge, withdraw, invest records, transaction records and
 * coupons. When the view is created it first shows the amounts cached in SharedPreferences. Each
 * onResume or pull then calls getUserFund if the isLogin flag is set. A successful reply goes to
 * changeUI, which sums the total, writes the figures back to the cache and updates the text.
 * Recharge and withdraw first check preference flags and redirect to certification, trade password
 * or card binding screens when a step is missing.
 */
package bank718.com.mermaid.biz.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.accountInfor.AccountInfor;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.coupon.CouponActivity;
import bank718.com.mermaid.biz.invested.InvestRecordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordFragment;
import bank718.com.mermaid.biz.recharge.RechargeActivity;
import bank718.com.mermaid.biz.record.RecordActivity;
import bank718.com.mermaid.biz.withdraw.WithdrawActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.MathUtil;
import bank718.com.mermaid.utils.PhoneUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.StringUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CenterFragment extends NNFEActionBarFragment {

    /**
     * Bound fields are set by ButterKnife.bind in onCreateView and nulled in onDestroyView, so
     * they are usable only while the view exists.
     */
    @Bind(R.id.textview_1)
    TextView textview1;
    @Bind(R.id.liushui)
    TextView liushui;
    @Bind(R.id.xianjinquan_msg)
    TextView xianjinquanMsg;
    @Bind(R.id.springview)
    SpringView springview;
    @Bind(R.id.linearLayout_1)
    LinearLayout linearLayout1;
    @Bind(R.id.relativelayout_1)
    RelativeLayout relativelayout1;
    @Bind(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @Bind(R.id.rl_withdraw)
    RelativeLayout rlWithdraw;
    @Bind(R.id.layout1)
    RelativeLayout layout1;
    @Bind(R.id.layout3)
    RelativeLayout layout3;
    @Bind(R.id.layout4)
    RelativeLayout layout4;
    @Bind(R.id.view10)
    View view10;
    @Bind(R.id.layout_xiangm)
    LinearLayout layoutXiangm;
    @Bind(R.id.view12)
    View view12;
    @Bind(R.id.view13)
    View view13;
    @Bind(R.id.view23)
    View view23;
    @Bind(R.id.rl_2)
    RelativeLayout relativelayout2;
    @Bind(R.id.relativelayout_3)
    RelativeLayout relativelayout3;
    @Bind(R.id.linearLayout_4)
    LinearLayout linearLayout4;
    @Bind(R.id.yitou)
    TextView yitou;
    @Bind(R.id.end_layout)
    LinearLayout endLayout;
    @Bind(R.id.tv_acount_money)
    TextView tv_acount_money;
    @Bind(R.id.tv_available_money)
    TextView tvAvailableMoney;
    /**
     * Bound to tv_avaliable_borrow, but it displays investInterestAmount, cached under
     * totalEarnings.
     */
    @Bind(R.id.tv_avaliable_borrow)
    TextView tvTotalEarning;

    /**
     * 用户的账户信息
     */
    private AccountInfor accountInfor;

    /**
     * 用户id
     */
    private String userId;

    @Override
    public Object getTitleString() {
        return "财富";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_center;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must come from super first, because ButterKnife searches it for every required
        // id.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // userId is later passed to InvestRecordActivity, and getUserInfor refreshes it on every
        // fetch.
        userId = SharePrefUtil.getString(mContext, "userId", "");
        ButterKnife.bind(this, root);
        initview();
        LogUtil.e(mContext,"手机app可用最大内存是:"+ PhoneUtil.getAppMemoryAva()+"M");
        return root;
    }

    private void initview() {
        // Figures saved by the last successful changeUI appear at once; "***" is shown when
        // nothing has been cached yet.
        tv_acount_money.setText(SharePrefUtil.getString(mContext, "totalAmount", "***"));
        tvAvailableMoney.setText(SharePrefUtil.getString(mContext,"avaAmount","***"));
        tvTotalEarning.setText(SharePrefUtil.getString(mContext, "totalEarnings", "***"));
        springview.setHeader(new DefaultHeader(mContext));
        // A pull-down reruns the same fetch as onResume. Every branch of getUserInfor ends the
        // refresh, so the header does not stay open.
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getUserInfor();
            }

            @Override
            public void onLoadmore() {
            }
        });
        // INVISIBLE hides the left action bar button but keeps its layout space.
        mActionBar.getLeftButton().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so amounts update after returning from the recharge or
        // withdraw screens launched from here.
        getUserInfor();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so a network callback arriving later must check getView() before
        // using them.
        ButterKnife.unbind(this);
    }

    private void getUserInfor() {
        // Re-read on each fetch, so a user id saved after onCreateView is the one sent.
        userId = SharePrefUtil.getString(mContext, "userId", "");
        // The request is signed with the MD5 of userId followed by this millisecond timestamp; for
        // a user id u and time t, the hashed string is u+t.
        String timestamp = System.currentTimeMillis() + "";
        // When the user is not logged in, no request is made and only the refresh indicator is
        // closed.
        if (SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
            Call<NNFEHttpResult<AccountInfor>> call = service.getUserFund(userId, timestamp, StringUtil
                    .getMD5Key(userId + timestamp));
            call.enqueue(new Callback<NNFEHttpResult<AccountInfor>>() {

                @Override
                public void onResponse(Call<NNFEHttpResult<AccountInfor>> call, Response<NNFEHttpResult<AccountInfor>>
                        response) {
                    // isSuccess covers the HTTP status only. Body status 0 is the app-level
                    // success; any other status shows the server's message. Null data skips the UI
                    // update but still ends the refresh.
                    if (response.isSuccess()) {
                        if (response.body().getStatus() == 0) {
                            accountInfor = response.body().getData();
                            if (null != accountInfor) {
                                changeUI();
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, response.body().getMsg());
                        }
                    } else {
                        // 请求失败时没有响应体
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.net_error));
                    }
                    // The reply may arrive after onDestroyView nulled springview; returning here
                    // avoids a NullPointerException.
                    if (getView() == null) {
                        return;
                    }
                    springview.onFinishFreshAndLoad();
                }

                @Override
                public void onFailure(Call<NNFEHttpResult<AccountInfor>> call, Throwable t) {
                    if (getView() == null) {
                        return;
                    }
                    springview.onFinishFreshAndLoad();
                    ToastUtil.showLongToast(mContext, mContext.getString(R.string.net_error));
                }
            });
        } else {
            // Without this, a pull while logged out would leave the refresh header open.
            springview.onFinishFreshAndLoad();
        }
    }

    /**
     * 改变UI
     */
    private void changeUI() {
        // parseDouble throws on a null or non-numeric amount. For example, available "100.5",
        // due-in "20" and frozen "3" sum to 123.5, which the "0.00" pattern formats as "123.50".
        double availableValue = Double.parseDouble(accountInfor.availableAmount);
        double dueInValue = Double.parseDouble(accountInfor.dueInAmount);
        double frozenValue = Double.parseDouble(accountInfor.frozenAmount);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String total = decimalFormat.format(availableValue+dueInValue+frozenValue);
        // This only ever clears the bind-card flag; a present card does not set it to true here.
        if (accountInfor.bankCard == null) {
            SharePrefUtil.saveBoolean(mContext, "hadbindcard", false);
        }
        SharePrefUtil.saveBoolean(mContext,"hasInvested",accountInfor.hadInvested);
        // The cache is written before the view check, so the next initview shows these figures
        // even if this view was already destroyed.
        SharePrefUtil.saveString(mContext, "totalAmount", total);
        SharePrefUtil.saveString(mContext,"avaAmount",accountInfor.availableAmount);
        SharePrefUtil.saveString(mContext, "totalEarnings", accountInfor.investInterestAmount);
        if (getView() == null) {
            return;
        }
        tv_acount_money.setText(total);
        // Displayed values pass through MathUtil.string2String, while the cache keeps the raw
        // server strings that initview shows.
        tvAvailableMoney.setText(MathUtil.string2String(accountInfor.availableAmount));
        tvTotalEarning.setText(MathUtil.string2String(accountInfor.investInterestAmount));
    }

    /**
     * One handler serves every bound click id; the switch picks the action from view.getId().
     */
    @OnClick({R.id.tv_available_money, R.id.tv_avaliable_borrow, R.id.rl_recharge, R.id.rl_withdraw, R.id.layout1
            , R.id.layout3, R.id.layout4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_recharge:
                // Recharge opens only when checkRecharge passes; otherwise the check has already
                // opened the missing step's screen.
                if (checkRecharge()) {
                    //充值操作
                    RechargeActivity.launch(mContext);
                }
                break;
            case R.id.rl_withdraw:
                //取现操作
                if (checkCanWithdraw()) {
                    WithdrawActivity.launch(mContext);
                }
                break;
            case R.id.layout1:
                // Passes the userId read at view creation or at the last fetch.
                InvestRecordActivity.launch(mContext, userId);
                break;
            case R.id.layout3:
                //交易记录
                RecordActivity.launch(mContext);
                break;
            case R.id.layout4:
                //优惠卷
                CouponActivity.launch(mContext);
                break;
        }
    }

    /**
     * 检测是否可充值
     */
    private boolean checkRecharge() {
        // Checks certification, then card binding. The first missing step shows a toast, opens the
        // screen that completes it and returns false.
        LogUtil.e("xyd","是否实名认证?"+SharePrefUtil.getBoolean(mContext,"hadcetificate",false));
        if (!SharePrefUtil.getBoolean(mContext, "hadcetificate", false)) {
            //未实名验证
            ToastUtil.showLongToast(mContext, "请实名认证后操作");
            CertificationActivity.launch(mContext);
            return false;
        } else {
            LogUtil.e("xyd","是否绑卡?"+SharePrefUtil.getBoolean(mContext,"hadbindcard",false));
        }
        if (!SharePrefUtil.getBoolean(mContext, "hadbindcard", false)) {
            //未绑定银行卡
            ToastUtil.showLongToast(mContext, "请绑卡后操作");
            BindCardActivity.launch(mContext);
            return false;
        }
        return true;
    }

    /**
     * 检测是否可提现
     */
    private boolean checkCanWithdraw() {
        if (!SharePrefUtil.getBoolean(mContext, "hadcetificate", false)) {
            //未实名验证
            ToastUtil.showLongToast(mContext, "请进行实名认证后操作");
            CertificationActivity.launch(mContext);
            return false;
        }
        if (!SharePrefUtil.getBoolean(mContext, "hasDealPsd", false)) {
            ToastUtil.showLongToast(mContext, "请设置交易码后操作");
            // SET opens the password screen in its set mode, since none exists yet.
            SetDealPasswordActivity.launch(mContext, SetDealPasswordFragment.SET);
            return false;
        }
        if (!SharePrefUtil.getBoolean(mContext, "hadbindcard", false)) {
            ToastUtil.showLongToast(mContext, "请进行绑卡后操作");
            BindCardActivity.launch(mContext);
            return false;
        }
        return true;
    }

}
