/*
 * Renders the account tab from values kept in shared preferences and refreshes those values from
 * the user-fund service. initView copies the stored phone number, login flag and available amount
 * into the bound views. It runs on view creation, on resume, on login and logout events, and after
 * each successful fetch while the view exists. A pull-to-refresh, or one of four account-change
 * events, fetches the account, writes amounts, flags and card data back to preferences and
 * re-renders. Clicks read the same stored flags and either open the target screen or send the user
 * to the first missing step: login, identity certification, deal password or card binding.
 */
package bank718.com.mermaid.biz.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.accountInfor.AccountInfor;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.cardmanager.DelCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.coupon.CouponActivity;
import bank718.com.mermaid.biz.helpcenter.HelpCenterActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.my_center.PersonCenterActivity;
import bank718.com.mermaid.biz.my_financing.My_financing_Activity;
import bank718.com.mermaid.biz.my_invest.MyInvestActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordFragment;
import bank718.com.mermaid.biz.recharge.RechargeActivity;
import bank718.com.mermaid.biz.withdraw.WithdrawActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 底部tab我的fragment
 */
public class MyFragment extends NNFEActionBarFragment {
    /**
     * Last account snapshot from the fund service; each successful fetch overwrites it, and the
     * save method called right after reads it.
     */
    private AccountInfor accountInfor;
    @Bind(R.id.tv_total_borrow)
    TextView tvAmountAvailable;
    @Bind(R.id.ib_see)
    ImageButton ibSee;
    /**
     * Whether the available amount is shown. It starts true and only toggleCanSee flips it.
     */
    private boolean canSee = true;
    @Bind(R.id.iv_person_icon)
    ImageView ivPersonIcon;
    @Bind(R.id.tv_person_phonenumber)
    TextView tvPersonPhonenumber;
    @Bind(R.id.springview)
    SpringView springview;
    @Bind(R.id.tv_text1)
    TextView text_1;

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my;
    }

    /**
     * Binding must come before registration. The subscription is sticky, so a pending String event
     * can be delivered during register, and unLongin then calls initView, which needs the bound
     * views.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * The request sends the user id, the current time in milliseconds, and an MD5 key of the two
     * concatenated. With no stored userId, no request is made: the refresh animation ends at once
     * and the user is told to log in.
     */
    private void getAccountInfor() {
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        String timeStamp = System.currentTimeMillis() + "";
        if (!TextUtils.isEmpty(userId)) {
            Call<NNFEHttpResult<AccountInfor>> getUserFund = service.getUserFund(userId, timeStamp, StringUtil.getMD5Key(userId + timeStamp));
            getUserFund.enqueue(new Callback<NNFEHttpResult<AccountInfor>>() {
                @Override
                public void onResponse(Call<NNFEHttpResult<AccountInfor>> call, Response<NNFEHttpResult<AccountInfor>> response) {
                    // There are three outcomes. HTTP success with status 0 stores and saves the
                    // data, and null data is skipped without a message. HTTP success with another
                    // status shows the server's message. HTTP failure shows the response message.
                    if (response.isSuccess()) {
                        if (response.body().getStatus() == 0) {
                            accountInfor = response.body().getData();
                            if (accountInfor != null) {
                                saveAccountInfor();
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, response.body().getMsg());
                        }
                    } else {
                        // an unsuccessful response carries no parsed body
                        ToastUtil.showShortToast(mContext, response.message());
                    }
                    // The callback can arrive after onDestroyView has unbound the views and left
                    // springview null; a null getView means the method stops here.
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
            springview.onFinishFreshAndLoad();
            ToastUtil.showLongToast(mContext, "请登录后查看");
        }
    }

    /**
     * Persists the snapshot and re-renders while the view is there. The three amounts must be
     * numeric strings, or parseDouble throws.
     */
    private void saveAccountInfor() {
        double availableAmount = Double.parseDouble(accountInfor.availableAmount);
        double dueInAmount = Double.parseDouble(accountInfor.dueInAmount);
        double frozenAmount = Double.parseDouble(accountInfor.frozenAmount);
        // Example: available 100.5, due-in 20 and frozen 0 add up to 120.5, which
        // MathUtil.double2String formats before it is stored as totalAmount.
        String totalAmount = MathUtil.double2String(availableAmount + dueInAmount + frozenAmount);

        SharePrefUtil.saveString(mContext, "totalAmount", totalAmount);
        SharePrefUtil.saveString(mContext, "avaAmount", accountInfor.availableAmount);
        SharePrefUtil.saveString(mContext, "totalEarnings", accountInfor.investInterestAmount);
        SharePrefUtil.saveBoolean(mContext, "hasDealPsd", accountInfor.paymentPassphrase);
        SharePrefUtil.saveBoolean(mContext, "hadcetificate", accountInfor.idAuthenticated);
        // When the response has no card, the stored card flag and fields keep their earlier
        // values; only saveAccountInforBeforeBindCard clears them.
        if (accountInfor.bankCard != null) {
            LogUtil.e("xyd", "设置了银行卡");
            SharePrefUtil.saveBoolean(mContext, "hadbindcard", true);
            SharePrefUtil.saveString(mContext, "bankcode", accountInfor.bankCard.bankCode);
            SharePrefUtil.saveString(mContext, "bankcardnum", accountInfor.bankCard.bankAccount);
        }
        if (getView() == null) {
            return;
        }
        initView();
    }

    /**
     * The handler runs on the thread that posted the event. Login and logout only re-render from
     * preferences, while the four account-change events fetch fresh data from the server. Any
     * other string is ignored.
     */
    @Subscribe(
            threadMode = ThreadMode.POSTING, // 使用POSTING线程模式，订阅者的onEvent方法会在发布者所在的线程被调用
            sticky = true, // 如果有const EVENT的消息已经发布出来了，订阅该消息的事件将会被直接调用
            priority = 0 // 具有相同的线程模式的订阅者接收events的优先级。优先级高的会先收到events。
    )
    public void unLongin(String event) {
       if (event.equals("unLogin")) {
            initView();
        } else if (event.equals("login")) {
            initView();
        } else if (event.equals("AccoutChange")) {
            getAccountInfor();
        } else if (event.equals("hasSetDealPsd")) {
            getAccountInfor();
        } else if (event.equals("hadBindCard")) {
            getAccountInfor();
        } else if (event.equals("delBindCard")) {
            getAccountInfor();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-rendering on each resume picks up preference changes made while another screen was
        // open, such as a new login state.
        initView();


    }

    private void initView() {
        String phoneNum = SharePrefUtil.getString(mContext, "mobile");
        if (TextUtils.isEmpty(phoneNum)) {
            tvPersonPhonenumber.setText("请登录");
        } else {
            // Masks the middle of the number and keeps the first three and last four characters:
            // 13812345678 becomes 138****5678. A stored value shorter than four characters makes
            // substring throw.
            tvPersonPhonenumber.setText(phoneNum.substring(0, 3) + "****" + phoneNum.substring(phoneNum.length() - 4, phoneNum.length()));
        }

        boolean loginStatus = SharePrefUtil.getBoolean(mContext, "isLogin", false);

        // When logged out, the amount is masked and the eye button disabled. When logged in, the
        // available amount is shown exactly as stored, with no formatting.
        if (!loginStatus) {
            text_1.setText("无可用余额");
            tvAmountAvailable.setText("******");
            ibSee.setEnabled(false);

        } else {
            text_1.setText("可用余额");
            tvAmountAvailable.setText(SharePrefUtil.getString(mContext, "avaAmount"));
            ibSee.setEnabled(true);
        }

        // The header and refresh listener are set again on every call; only onRefresh does any
        // work, and load-more is left empty.
        springview.setHeader(new DefaultHeader(mContext));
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
        // Unregistering here stops event handlers from reaching views that ButterKnife.unbind is
        // about to null.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.btn_card_manager, R.id.btn_coupon, R.id.bt_recharge, R.id.bt_withdraw, R.id.see_contain, R.id.btn_help, R.id.btn_financing, R.id.btn_invest, R.id.iv_person_icon, R.id.tv_person_phonenumber})
    public void onClick(View v) {
        // The flags are read from preferences once per click, so they reflect the last successful
        // fetch, not the server's current state.
        boolean islogin = SharePrefUtil.getBoolean(mContext, "isLogin", false);
        boolean hadCertificate = SharePrefUtil.getBoolean(mContext, "hadcetificate", false);
        boolean hadBindCard = SharePrefUtil.getBoolean(mContext, "hadbindcard", false);
        boolean hadDealPsd = SharePrefUtil.getBoolean(mContext, "hasDealPsd", false);
        switch (v.getId()) {
            case R.id.btn_invest:
                if (!islogin) {
                    LoginActivity.launch(mContext);
                    return;
                } else {
                    MyInvestActivity.launch(mContext);
                }
                break;
            // Recharge checks login, then certification, then a bound card; unlike withdraw, it
            // does not check the deal password.
            case R.id.bt_recharge:
                if (!islogin) {
                    LoginActivity.launch(mContext);
                    return;
                } else {
                    if (!hadCertificate) {
                        ToastUtil.showLongToast(mContext, "请实名认证后操作");
                        CertificationActivity.launch(mContext);
                        return;
                    } else if (!hadBindCard) {
                        ToastUtil.showLongToast(mContext, "请绑卡后操作");
                        BindCardActivity.launch(mContext);
                        return;
                    } else {
                        RechargeActivity.launch(mContext);
                    }
                }
                break;
            case R.id.iv_person_icon:
            case R.id.tv_person_phonenumber:
                if (SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
                    PersonCenterActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            // Only switches the local masking of the amount; no request is made.
            case R.id.see_contain:
                toggleCanSee();
                break;
            case R.id.bt_withdraw:

                if (checkCanWithdraw()) {
                    WithdrawActivity.launch(mContext);
                }
                break;
            case R.id.btn_financing:
                if (SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
                    My_financing_Activity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            // Card management fetches the account first, so the bind-or-delete choice uses the
            // server's current card state; the next screen opens only from the async callback.
            case R.id.btn_card_manager:
                getAccountInforBeforeCardManager();
                break;
            case R.id.btn_coupon:
                if (SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
                    CouponActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.btn_help:
                HelpCenterActivity.launch(mContext);
                break;
        }
    }

    /**
     * Sends the same request as getAccountInfor, but it has no refresh animation to finish and
     * touches no views, so it needs no getView check.
     */
    private void getAccountInforBeforeCardManager() {
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        String timeStamp = System.currentTimeMillis() + "";
        if (!TextUtils.isEmpty(userId)) {
            Call<NNFEHttpResult<AccountInfor>> getUserFund = service.getUserFund(userId, timeStamp, StringUtil.getMD5Key(userId + timeStamp));
            getUserFund.enqueue(new Callback<NNFEHttpResult<AccountInfor>>() {
                @Override
                public void onResponse(Call<NNFEHttpResult<AccountInfor>> call, Response<NNFEHttpResult<AccountInfor>> response) {
                    if (response.isSuccess()) {
                        if (response.body().getStatus() == 0) {
                            accountInfor = response.body().getData();
                            if (accountInfor != null) {
                                saveAccountInforBeforeBindCard();
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, response.body().getMsg());
                        }
                    } else {
                        // an unsuccessful response carries no parsed body
                        ToastUtil.showShortToast(mContext, response.message());
                    }
                }

                @Override
                public void onFailure(Call<NNFEHttpResult<AccountInfor>> call, Throwable t) {
                    ToastUtil.showLongToast(mContext, mContext.getString(R.string.net_error));
                }
            });
        } else {
            ToastUtil.showLongToast(mContext, "请登录后查看");
        }
    }

    /**
     * Unlike saveAccountInfor, this clears the stored card flag and fields when the response has
     * no card. A card removed elsewhere therefore leads to BindCardActivity rather than
     * DelCardActivity.
     */
    private void saveAccountInforBeforeBindCard() {
        if (accountInfor.bankCard != null) {
            LogUtil.e("xyd", "设置了银行卡");
            SharePrefUtil.saveBoolean(mContext, "hadbindcard", true);
            SharePrefUtil.saveString(mContext, "bankcode", accountInfor.bankCard.bankCode);
            SharePrefUtil.saveString(mContext, "bankcardnum", accountInfor.bankCard.bankAccount);
        } else {
            SharePrefUtil.saveBoolean(mContext, "hadbindcard", false);
            SharePrefUtil.saveString(mContext, "bankcode", "");
            SharePrefUtil.saveString(mContext, "bankcardnum", "");
        }
        // The gate runs after the card data is written, so the hadbindcard read below sees the
        // value that was just saved.
        if (checkBeforeCardManage()) {
            boolean hadBindCard = SharePrefUtil.getBoolean(mContext, "hadbindcard", false);
            if (hadBindCard) {
                DelCardActivity.launch(mContext);
            } else {
                BindCardActivity.launch(mContext);
            }

        }


    }

    /**
     * Checks the prerequisites in order: login, certification, deal password. For the first one
     * missing, it shows a toast and opens that step's screen, and it returns true only when all
     * three are present. A bound card is not required here, because the caller then chooses
     * between binding and deleting.
     */
    private boolean checkBeforeCardManage() {
        boolean toCheckNextStep = false;
        boolean islogin = SharePrefUtil.getBoolean(mContext, "isLogin", false);
        boolean hadCertificate = SharePrefUtil.getBoolean(mContext, "hadcetificate", false);
        boolean hadDealPsd = SharePrefUtil.getBoolean(mContext, "hasDealPsd", false);
        if (!islogin) {
            ToastUtil.showLongToast(mContext, "请登录后操作");
            LoginActivity.launch(mContext);
        } else if (islogin && !hadCertificate) {
            ToastUtil.showLongToast(mContext, "请实名认证后操作");
            CertificationActivity.launch(mContext);
        } else if (islogin && !hadDealPsd) {
            ToastUtil.showLongToast(mContext, "请设置交易密码后操作");
            SetDealPasswordActivity.launch(mContext, SetDealPasswordFragment.SET);
        } else {
            toCheckNextStep = true;
        }
        return toCheckNextStep;
    }

    /**
     * Follows the same chain as checkBeforeCardManage, with card binding added as a fourth step.
     * Example: a user who is logged in and certified but has no deal password gets
     * SetDealPasswordActivity, and the method returns false.
     */
    private boolean checkCanWithdraw() {
        boolean CheckSuccess = false;
        boolean islogin = SharePrefUtil.getBoolean(mContext, "isLogin", false);
        boolean hadCertificate = SharePrefUtil.getBoolean(mContext, "hadcetificate", false);
        boolean hadDealPsd = SharePrefUtil.getBoolean(mContext, "hasDealPsd", false);
        boolean hadBindCard = SharePrefUtil.getBoolean(mContext, "hadbindcard", false);
        if (!islogin) {
            ToastUtil.showLongToast(mContext, "请登录后操作");
            LoginActivity.launch(mContext);
        } else if (!hadCertificate) {
            ToastUtil.showLongToast(mContext, "请实名认证后操作");
            CertificationActivity.launch(mContext);
        } else if (!hadDealPsd) {
            ToastUtil.showLongToast(mContext, "请设置交易密码后操作");
            SetDealPasswordActivity.launch(mContext, SetDealPasswordFragment.SET);
        } else if (!hadBindCard) {
            ToastUtil.showLongToast(mContext, "请绑卡后操作");
            BindCardActivity.launch(mContext);
        } else {
            CheckSuccess = true;
        }
        return CheckSuccess;
    }

    /**
     * Revealing rereads avaAmount from preferences, so after a fetch it shows the newly saved
     * amount rather than the text that was hidden.
     */
    private void toggleCanSee() {
        if (canSee) {
            ibSee.setBackgroundResource(R.drawable.my_see_no);
            //隐藏
            tvAmountAvailable.setText("*******");

            canSee = false;
        } else {
            ibSee.setBackgroundResource(R.drawable.my_see_yes);
            tvAmountAvailable.setText(SharePrefUtil.getString(mContext, "avaAmount"));
            canSee = true;
        }
    }

}
