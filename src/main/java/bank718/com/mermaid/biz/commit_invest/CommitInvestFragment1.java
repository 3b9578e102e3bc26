/*
 * Drives the screen where a user confirms an investment in one loan. It loads the loan and the
 * account balance, keeps the typed amount inside the limits those allow, shows expected earnings
 * and rebate, and submits the investment. onCreateView binds the views, starts the coupon request
 * and installs the amount watcher; onRefresh fetches the loan and the fund, whose callbacks fill
 * minAmount, maxAmount, avaInvest, avaInvestText and availableAcount. The watcher, investAll and
 * checkCanInvest all read those shared fields; until the loan arrives the watcher only clears
 * investMoney, and checkCanInvest asks the user to wait until both have loaded. A commit click
 * passes the survey gate, then checkCanInvest, then doInvest, which picks one of three requests
 * from couponId, couponBean and isUseCoupon.
 */
package bank718.com.mermaid.biz.commit_invest;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.accountInfor.AccountInfor;
import bank718.com.mermaid.bean.response.availablecoupon.Availablecoupon;
import bank718.com.mermaid.bean.response.loan.LoanBean;
import bank718.com.mermaid.bean.response.webviewContent.WebviewContent;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordFragment;
import bank718.com.mermaid.biz.recharge.RechargeActivity;
import bank718.com.mermaid.biz.tab.TabActivity;
import bank718.com.mermaid.biz.webview_content.WebviewContentActivity;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.fragment.NNFESpringSufaceViewFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.MathUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.StringUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 确认投资界面
 */
public class CommitInvestFragment1 extends NNFESpringSufaceViewFragment {

    /**
     * Tag used for the log in the loan callback; the other logs pass their own tag.
     */
    private String TAG = "CommitInvestFragment1";
    /**
     * Static, so one value is shared by every instance for the life of the process. When true, a
     * commit click with no stored "priv" value skips the survey and goes straight to the checks.
     * changeUiAfterInvest resets it to false.
     */
    public static boolean isJumpOverSurvey = false;
    @Bind(R.id.tv_loan_title)
    TextView tv_loan_title;

    @Bind(R.id.tv_rate)
    TextView tvRate;

    @Bind(R.id.tv_rate_floating)
    TextView tvRateFloating;

    @Bind(R.id.tv_bai_hao)
    TextView tv_bai_hao;

    @Bind(R.id.tv_invest_days)
    TextView tvInvestDays;

    @Bind(R.id.tv_invest_time_unit)
    TextView tv_invest_time_unit;

    @Bind(R.id.tv_invest_available)
    TextView tv_invest_available;

    @Bind(R.id.tv_invest_min)
    TextView tv_invest_min;

    @Bind(R.id.tv_acount_money)
    TextView tv_acount_money;

    @Bind(R.id.btn_invest_all)
    Button btnInvestAll;

    @Bind(R.id.btn_recharge)
    Button btnRecharge;

    @Bind(R.id.et_invest_money)
    EditText et_invest_money;

    @Bind(R.id.tv_expect_earning)
    TextView tvYujiNum;//预计收益

    @Bind(R.id.tv_invest_rule)
    TextView tvInvestRule;

    @Bind(R.id.select_coupon)
    RelativeLayout select_coupon; //选择红包

    @Bind(R.id.tv_card)
    TextView tvCard;//可用红包

    @Bind(R.id.tv_coupon_earning)
    TextView tvCouponEarning;//红包预计收益

    @Bind(R.id.et_deal_password)
    EditText et_deal_password;

    @Bind(R.id.tv_protocol)
    TextView tvProtocol;

    @Bind(R.id.cb_agree)
    CheckBox cb_agree;

    @Bind(R.id.bt_commit_invest)
    Button btCommitInvest;
    /**
     * Null until getUserFund succeeds; checkCanInvest refuses to go on while it is null.
     */
    private AccountInfor accountInfor;//账户信息
    /**
     * Null means no coupon is chosen. A bean whose id is null is the rebate entry at the head of
     * couponList, which the watcher and getChooseDialog price through returnNow.
     */
    private Availablecoupon.DataBean couponBean;//选择的优惠券
    /**
     * Emptied and refilled in place by each successful coupon response, so the list object itself
     * never changes.
     */
    private List<Availablecoupon.DataBean> couponList = new ArrayList<>();

    /**
     * Labels rebuilt from couponList by initCouponNames, index for index, plus one trailing
     * no-coupon label. Its last index is therefore the no-coupon choice.
     */
    private ArrayList<String> coupon_names = new ArrayList<>();

    private String loanId; //标的Id
    private String couponId; //投资红包的Id
    private String userid;
    /**
     * Set as a side effect by the watcher, getChooseDialog and checkCanInvest. The watcher sets it
     * to null when the field is empty, holds a lone point, or no loan has loaded yet.
     */
    private String investMoney;//投资金额
    /**
     * These whole-number limits are parsed from the loan and stay zero until changeLoanUI runs.
     */
    private int minAmount;
    private int maxAmount;
    private int avaInvest;//标的可投金额 有浮点数
    /**
     * The remaining amount with its decimals, the only amount that can be bought once less than
     * the minimum is left.
     */
    private String avaInvestText;
    /**
     * Zero until getUserFund succeeds, so before then every balance clamp treats the user as
     * holding nothing.
     */
    private double availableAcount;//账户可用余额（用户投资可用余额）
    private LoanBean loanBean;
    /**
     * Rebate cap of the chosen rebate entry, rounded half up to two places and printed as a
     * double; for example, 12.345 gives "12.35".
     */
    private String avaliable;
    /**
     * Rebate for this investment as text. It starts at "0" and is what investWithRebate sends, so
     * a rebate investment that was never priced sends "0".
     */
    private String returnNow = "0";
    /**
     * Starts true, so with no coupon chosen doInvest takes the rebate path. Only the no-coupon
     * label sets it to false.
     */
    private boolean isUseCoupon = true;
    private ListView lvAvailableCoupon;
    /**
     * Read from the password field in checkCanInvest just before doInvest sends it.
     */
    private String payPassWord;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must carry "loanId"; the loan request, the survey page and every
        // investment request use it.
        loanId = getArguments().getString("loanId");
        // Read once here and reused by onRefresh, getUserFund and doInvest. getAvailableCoupon
        // reads its own copy on each call.
        userid = SharePrefUtil.getString(mContext, "userId", "");
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initView and before any callback, because those write to the
        // bound views.
        ButterKnife.bind(this, rootView);
        // Started at creation so couponList can be filled before the coupon row is first tapped.
        getAvailableCoupon();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the views; this is why the loan and fund callbacks
        // check getView() before touching them.
        ButterKnife.unbind(this);
    }

    @Override
    public Object getTitleString() {
        return "确认投资";
    }

    @Override
    public int getScrollContentView() {
        return R.layout.fragment_commit_invest1;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads the loan on every refresh. The fund loads only when a user id was stored.
        getLoanDetail();
        if ("" != userid) {
            getUserFund();
        } else {
            ToastUtil.showLongToast(mContext, "请登录后查看");
        }
    }

    private void initView() {
        // Starts at zero; the watcher replaces it once the loan has loaded and an amount is typed.
        tvYujiNum.setText("预计收益0.00元");
        // StringUtil.lengthfilter limits what may be typed before the watcher sees it.
        InputFilter[] filters = new InputFilter[]{StringUtil.lengthfilter};
        et_invest_money.setFilters(filters);
        et_invest_money.addTextChangedListener(new TextWatcher() {
            // Last value the watcher wrote back into the field. A rejection without a clamp value
            // restores it, starting from the empty string; ordinary typing never updates it.
            private String showMoney = "";
            // Guards against re-entry. Each setText below calls afterTextChanged again at once,
            // and that nested call returns immediately, so only the outer call finishes the work.
            boolean isInputing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone point is no amount yet, and nothing is worked out before the loan has
                // loaded.
                if (!TextUtils.isEmpty(s.toString().trim()) && !".".equals(s.toString().trim()) && loanBean != null) {
                    if (isInputing) {
                        return;
                    }
                    et_invest_money.setEnabled(true);
                    isInputing = true;
                    // Commas are stripped before parsing, so "1,000" reads as 1000.
                    double money = Double.parseDouble(s.toString().trim().replace(",", ""));
                    // There are three cases, set by how much the loan has left compared with its
                    // limits; within each, the balance decides the clamp. Example: min 100, max
                    // 50000, 20000 left, balance 3000.7 and 5000 typed falls in the middle case,
                    // second branch, and the field becomes "3000".
                    if (avaInvest < minAmount) {
                        // Below the minimum only the exact remainder can be bought, so a larger
                        // entry is cut back to avaInvestText when the balance covers it.
                        if (avaInvest > availableAcount && money > availableAcount) {
                            ToastUtil.showLongToast(mContext, "账户余额不足，请充值");
                            et_invest_money.setText(showMoney);
                            et_invest_money.setSelection(showMoney.length());
                        } else if (avaInvest < availableAcount && Double.parseDouble(avaInvestText) < money) {
                            ToastUtil.showLongToast(mContext, "只能输入可投金额");
                            showMoney = avaInvestText;
                            et_invest_money.setText(showMoney);
                            et_invest_money.setSelection(showMoney.length());
                        }
                    } else if (minAmount <= avaInvest && avaInvest <= maxAmount) {
                        if (availableAcount < minAmount && money > availableAcount) {
                            ToastUtil.showLongToast(mContext, "账户余额不足，请充值");
                            et_invest_money.setText(showMoney);
                            et_invest_money.setSelection(showMoney.length());

                        } else if (minAmount <= availableAcount && availableAcount <= avaInvest && money > availableAcount) {
                            ToastUtil.showLongToast(mContext, "投资金额不能大于账户余额");
                            // The cast drops the cents of the balance, so this clamp never exceeds
                            // what is held.
                            showMoney = (int) availableAcount + "";
                            et_invest_money.setText(showMoney);
                            et_invest_money.setSelection(showMoney.length());

                        } else if (avaInvest <= availableAcount && money > avaInvest) {
                            ToastUtil.showLongToast(mContext, "投资金额不能大于可投余额");
                            showMoney = avaInvest + "";
                            et_invest_money.setText(showMoney);
                            et_invest_money.setSelection(showMoney.length());

                        } else if (availableAcount > maxAmount && money > maxAmount) {
                            ToastUtil.showLongToast(mContext, "投资金额不能大于最大可投限额");
                            showMoney = maxAmount + "";
                            et_invest_money.setText(showMoney);
                            et_invest_money.setSelection(showMoney.length());

                        }
                    } else if (maxAmount < avaInvest) {
                        // Here the loan has more left than one user may buy, so maxAmount and the
                        // balance set the limits. A balance below the minimum empties the field
                        // whatever was typed.
                        if (availableAcount < minAmount) {
                            ToastUtil.showLongToast(mContext, "账户余额不足，请充值");
                            showMoney = "";
                            et_invest_money.setText(showMoney);
                            et_invest_money.setSelection(showMoney.length());
                        } else if (minAmount < availableAcount && availableAcount < maxAmount && money > availableAcount) {
                            // The balance is printed as a double, so 3000 shows as "3000.0",
                            // unlike the integer clamps elsewhere.
                            showMoney = availableAcount + "";
                            et_invest_money.setText(showMoney);
                            et_invest_money.setSelection(showMoney.length());
                            ToastUtil.showLongToast(mContext, "不能超过账户余额");
                        } else if (availableAcount > maxAmount && money > maxAmount) {
                            showMoney = maxAmount + "";
                            et_invest_money.setText(showMoney);
                            et_invest_money.setSelection(showMoney.length());
                            ToastUtil.showLongToast(mContext, "不能超过最大投资限额");
                        }
                    }

                    // The duration fields are parsed as integers on every edit. A day count of
                    // zero means the loan runs in months.
                    int day = Integer.parseInt(loanBean.duration.days);
                    int totaldays = Integer.parseInt(loanBean.duration.totalDays);
                    int months = Integer.parseInt(loanBean.duration.months);
                    int totalmonths = Integer.parseInt(loanBean.duration.totalMonths);
                    int rate = Integer.parseInt(loanBean.rate);
                    // The amount is read back from the field, not from s, so any clamp above is
                    // already applied. An emptied field counts as 0 and leaves investMoney as it
                    // was.
                    double amount = "".equals(et_invest_money.getText().toString().trim())
                            ? 0 : Double.parseDouble(investMoney =
                            et_invest_money.getText().toString().trim());
                    String earning;
                    // Earnings are rate times amount over the term, divided by 10000, before
                    // MathUtil.double2String formats them. Example: rate 800 and 10000 for 3
                    // months gives 800*10000*3/12/10000 = 200; the same amount for 90 days gives
                    // about 197.26.
                    if (day == 0) {
                        earning = MathUtil.double2String(rate * amount * months / 12 / 10000);
                    } else {
                        earning = MathUtil.double2String(rate * amount * totaldays / 365 / 10000);
                    }
                    tvYujiNum.setText("预计收益" + earning + "元");

                    // Only the rebate entry, the one with a null id, is repriced as the amount
                    // changes; the other coupons show no earnings text.
                    if (couponBean != null && couponBean.id == null) {

                        if (day != 0) {
                            // The rebate is half a percent a year of the amount, rounded half up
                            // to cents. Example: 10000 for 73 days gives 73*10000/365*0.5/100 =
                            // 10.00.
                            returnNow = new BigDecimal(totaldays * amount / 365 * 0.5 / 100).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        } else {
                            returnNow = new BigDecimal(totalmonths * amount / 12 * 0.5 / 100).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        }
                        // Capped by the coupon's actualAmount, which is then shown as the server
                        // sent it.
                        if (Double.parseDouble(couponBean.actualAmount) < Double.parseDouble(returnNow)) {
                            returnNow = couponBean.actualAmount;
                        }
                        tvCouponEarning.setText("可用返现" + couponBean.actualAmount + ",本次返现" + returnNow);
                    }
                } else {
                    investMoney = null;
                }
                // Cleared on every path that got past the early return, so the next edit is
                // handled again.
                isInputing = false;
            }
        });

    }


    private void getLoanDetail() {
        Call<NNFEHttpResult<LoanBean>> loanDetail = service.loanDetail(loanId);
        loanDetail.enqueue(new Callback<NNFEHttpResult<LoanBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<LoanBean>> call, Response<NNFEHttpResult<LoanBean>> response) {
                // The response may land after onDestroyView has nulled the bound views, so the
                // result is dropped rather than written to them.
                if (getView() == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // Stored before changeLoanUI so the watcher and checkCanInvest see the loan as
                    // loaded.
                    loanBean = response.body().getData();
                    if (loanBean != null) {
                        LogUtil.e(TAG, "标的最小投资额度是" + loanBean.minAmount);
                        changeLoanUI(loanBean);

                    }

                } else {
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<LoanBean>> call, Throwable t) {
                LogUtil.e("xyd", ">>>>>" + t.getMessage());
                ToastUtil.showShortToast(mContext, "系统或网络错误");
            }
        });
    }

    private void changeLoanUI(LoanBean loanBean) {
        // Both limits must be whole numbers as text, since parseInt rejects a decimal point.
        minAmount = Integer.parseInt(loanBean.minAmount);
        maxAmount = Integer.parseInt(loanBean.maxAmount);
        // The remaining amount is truncated toward zero, so 5000.5 becomes 5000. The clamps and
        // investAll work from this integer, except below the minimum, where only the exact
        // remainder (avaInvestText) can be bought.
        avaInvestText = StringUtil.calculate(loanBean.amount, loanBean.investAmount);
        avaInvest = (int) Double.parseDouble(avaInvestText);
        tv_loan_title.setText(loanBean.title);
        // deductionRate is divided by 100 for display, so "150" shows as 1.5. When it is zero, the
        // floating part and its companion label are hidden instead.
        Double ratefloating = Double.parseDouble(loanBean.deductionRate) / 100;
        if (Integer.parseInt(loanBean.deductionRate) == 0) {
            tvRate.setText(StringUtil.calculateRate(loanBean.rate, loanBean.deductionRate) + "%");
            tvRateFloating.setVisibility(View.GONE);
            tv_bai_hao.setVisibility(View.GONE);
        } else {
            tvRate.setText(StringUtil.calculateRate(loanBean.rate, loanBean.deductionRate) + "% + ");
            tvRateFloating.setText(ratefloating + "");
        }
        Integer.parseInt(loanBean.duration.months);
        // A day count of zero selects the month display, matching the earnings formula in the
        // watcher.
        int days = Integer.parseInt(loanBean.duration.days);
        if (days == 0) {
            tvInvestDays.setText(loanBean.duration.months);
            tv_invest_time_unit.setText("个月");
        } else {
            tvInvestDays.setText(loanBean.duration.totalDays);
            tv_invest_time_unit.setText("天");
        }
        // Shows the truncated remainder, not avaInvestText.
        tv_invest_available.setText(avaInvest + "元");
        tv_invest_min.setText(maxAmount + "元");
        tvInvestRule.setText(loanBean.minAmount + "元起投，1 的倍数递增");
        // The button text follows the loan status, and any status other than "OPENED" disables the
        // button.
        btCommitInvest.setText(StatusString.getLoanStatus(loanBean.status));
        if (!loanBean.status.equals("OPENED")) {
            btCommitInvest.setEnabled(false);
        }
        tvProtocol.setText("我同意《" + loanBean.productName + "用户投资服务协议》");
    }

    private void getUserFund() {
        // Milliseconds now, sent with a key that StringUtil.getMD5Key builds from userid plus this
        // same string, so both must come from one currentTime.
        String currentTime = System.currentTimeMillis() + "";
        Call<NNFEHttpResult<AccountInfor>> getAccountInfor = service.getUserFund(
                userid, currentTime, StringUtil.getMD5Key(userid + currentTime));
        getAccountInfor.enqueue(new Callback<NNFEHttpResult<AccountInfor>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<AccountInfor>> call, Response<NNFEHttpResult<AccountInfor>> response) {
                if (getView() == null) {
                    return;
                }
                if (response.isSuccess()) {
                    accountInfor = response.body().getData();
                    if (accountInfor != null) {
                        changeUserInforUI(accountInfor);

                    }
                } else {
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<AccountInfor>> call, Throwable t) {
                ToastUtil.showLongToast(mContext, t.getMessage());
            }
        });
    }

    //设置用户信息界面
    private void changeUserInforUI(AccountInfor accountInfor) {
        // The balance text is parsed for the clamps and shown unchanged beside it.
        availableAcount = Double.valueOf(accountInfor.availableAmount);
        tv_acount_money.setText(accountInfor.availableAmount + "元");

    }

    @OnClick({R.id.bt_commit_invest, R.id.btn_recharge, R.id.btn_invest_all,
            R.id.select_coupon, R.id.tv_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit_invest:
                // An empty stored "priv" value sends the user to login or to the survey unless
                // isJumpOverSurvey is set. The survey page is built from loanId, the stored token
                // and userId.
                if (TextUtils.isEmpty(SharePrefUtil.getString(mContext, "priv", ""))) {
                    LogUtil.e("xyd", "去做调查问卷");
                    if (!isJumpOverSurvey) {
                        boolean isLogin = SharePrefUtil.getBoolean(mContext, "isLogin", false);
                        if (!isLogin) {
                            LoginActivity.launch(mContext);

                        } else {
                            String token = SharePrefUtil.getString(mContext, "token", "");
                            String userId = SharePrefUtil.getString(mContext, "userId", "");
                            String surVeyUrl = String.format("https://www.invest.example/h5/questions/%1s?access_token=%2s&uid=%3s&os=android", loanId, token, userId);
                            SurveyActivity.launch(mContext, surVeyUrl);
                        }
                        // Returns after starting login or the survey, so no investment is
                        // attempted on this click.
                        return;
                    }
                    if (isJumpOverSurvey) {
                        if (checkCanInvest()) {
                            doInvest();
                        }
                    }
                } else {
                    if (checkCanInvest()) {
                        LogUtil.e("xyd", "去投资");
                        doInvest();
                    }
                }

                break;
            case R.id.btn_recharge:
                RechargeActivity.launch(mContext);
                break;
            case R.id.btn_invest_all:
                investAll();
                break;
            case R.id.select_coupon:
                // This refresh is asynchronous, so the names built below come from the list
                // already held. A new list is used only from the next tap.
                getAvailableCoupon();
                // An amount must be entered first, because getChooseDialog prices the rebate from
                // it.
                if (investMoney == null || Double.parseDouble(investMoney) <= 0) {
                    ToastUtil.showShortToast(mContext, "请输入投资金额");
                    return;
                }
                initCouponNames();
                // coupon_names is empty exactly when couponList was empty; otherwise it gets the
                // trailing no-coupon label.
                if (coupon_names == null || coupon_names.size() == 0) {
                    ToastUtil.showShortToast(mContext, "无可用红包");
                } else {
                    showChooseDateDialog(coupon_names, "选择红包");
                }

                break;
            case R.id.tv_protocol:
                // The agreement title comes from the loan, so the tap does nothing until the loan
                // has loaded.
                if (loanBean == null) {
                    break;
                }
                String title = loanBean.productName + "用户投资服务协议";
                getwebviewContent(title);
                break;
        }
    }


    @Override
    protected void getChooseDialog(int index, String message, String title) {
        super.getChooseDialog(index, message, title);
        LogUtil.e("index: ", index + "");
        // Index 0 with a null id is the rebate entry. Its cap and this investment's rebate are
        // worked out here, the same way the watcher does on later edits.
        if (index == 0 && couponList.get(0).id == null) {
            couponBean = couponList.get(index);
            couponId = null;
            BigDecimal df = new BigDecimal(couponBean.actualAmount);
            avaliable = df.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
            // Re-read from the field so the rebate matches the amount on screen.
            investMoney = et_invest_money.getText().toString().trim();
            if (Double.parseDouble(loanBean.duration.days) != 0) {
                returnNow = new BigDecimal(Double.parseDouble(investMoney) * Double.parseDouble(loanBean.duration.totalDays) / 365 * 0.5 / 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
            } else {
                returnNow = new BigDecimal(Double.parseDouble(investMoney) * Double.parseDouble(loanBean.duration.totalMonths) / 12 * 0.5 / 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
            }
            // The rebate never exceeds the rounded cap. Example: 50000 for 365 days gives "250.0",
            // and a cap of "100.0" replaces it.
            if (Double.parseDouble(returnNow) > Double.parseDouble(avaliable)) {
                returnNow = avaliable;
            }
            tvCouponEarning.setText(getString(avaliable, returnNow));
            isUseCoupon = true;

        } else if (index == coupon_names.size() - 1) {
            // The no-coupon label clears both fields and sets isUseCoupon to false, which steers
            // doInvest to the plain request.
            couponId = null;
            couponBean = null;
            tvCouponEarning.setText("");
            isUseCoupon = false;
        } else {
            // Any other coupon is sent by id. Its earnings text is cleared, since only the rebate
            // entry is priced here.
            couponBean = couponList.get(index);
            couponId = couponBean.id;
            tvCouponEarning.setText("");
            isUseCoupon = true;
        }
        tvCard.setText(coupon_names.get(index));

    }

    private String getString(String available, String returnNow) {
        // The positional placeholders put the cap first and this rebate second.
        return String.format("可用返现%1$s元，本次返现%2$s元", available, returnNow);
    }

    private void initCouponNames() {
        // Cleared first so repeated taps do not append the labels again.
        if (coupon_names.size() != 0) {
            coupon_names.clear();
        }
        if (couponList.size() > 0) {
            for (int i = 0; i < couponList.size(); i++) {
                coupon_names.add(getCouDisplayName(couponList.get(i)));
            }
            coupon_names.add("不使用红包");

        }


    }

    /**
     * Static and public. A type outside the four known ones keeps the unknown-type label, and
     * REBATE shows neither the par value nor the minimum.
     */
    public static String getCouDisplayName(Availablecoupon.DataBean entity) {

        String type = entity.couponPackage.type;
        String displayName = "未知奖券类型";
        if (type.equals("PRINCIPAL")) {
            displayName = entity.couponPackage.friendlyParValue
                    + "增值券"
                    + "，最低投资额"
                    + entity.couponPackage.minimumInvest + "元";
        }
        if (type.equals("REBATE")) {
            displayName = "返现券";
        }
        if (type.equals("INTEREST")) {
            displayName = entity.couponPackage.friendlyParValue + "加息券"
                    + "，最低投资额"
                    + entity.couponPackage.minimumInvest + "元";
        }
        if (type.equals("CASH")) {
            displayName = entity.couponPackage.friendlyParValue + "现金券"
                    + "，最低投资额"
                    + entity.couponPackage.minimumInvest + "元";
        }
        return displayName;
    }


    //投资协议
    private void getwebviewContent(final String title) {
        // The agreement title is the lookup key, and only the first item returned is shown.
        Call<List<WebviewContent>> webviewContent = service.getWebviewContent(title);
        webviewContent.enqueue(new Callback<List<WebviewContent>>() {
            @Override
            public void onResponse(Call<List<WebviewContent>> call, Response<List<WebviewContent>> response) {
                if (!response.isSuccess()) {
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
                } else if (response.body().size() > 0) {
                    WebviewContentActivity.launch(mContext, title, response.body().get(0).content);
                } else {
                    ToastUtil.showLongToast(mContext, "暂时没有相关服务协议");
                }
            }

            // Failures are ignored, so a lost request leaves the tap with no visible effect.
            @Override
            public void onFailure(Call<List<WebviewContent>> call, Throwable t) {

            }
        });
    }

    //全额
    private void investAll() {
        // Writes the largest amount the three cases allow, and the text change then runs the
        // watcher, which recomputes earnings. Example: 80.5 left, minimum 100, balance 500 writes
        // avaInvestText "80.5", the only amount checkCanInvest accepts there.
        if (avaInvest < minAmount) {
            //标的剩余金额小于最小金额
            if (availableAcount < avaInvest) {
                //账户余额小于标的余额
                ToastUtil.showLongToast(mContext, "账户余额不足，请充值");
            } else if (availableAcount > avaInvest) {
                //账户余额大于标的余额
                et_invest_money.setText(avaInvestText);

            }
        } else if (minAmount <= avaInvest && avaInvest <= maxAmount) {
            if (availableAcount < minAmount) {
                ToastUtil.showLongToast(mContext, "账户余额不足，请充值");
            } else if (minAmount <= availableAcount && availableAcount <= avaInvest) {
                // The balance is truncated to whole units, so 3000.7 writes "3000".
                et_invest_money.setText((int) availableAcount + "");
            } else if (avaInvest <= availableAcount) {
                et_invest_money.setText(avaInvest + "");
            }
        } else if (maxAmount < avaInvest) {
            if (availableAcount < minAmount) {
                ToastUtil.showLongToast(mContext, "账户余额不足，请充值");

            } else if (minAmount < availableAcount && availableAcount < maxAmount) {
                et_invest_money.setText((int) availableAcount + "");
            } else if (maxAmount < availableAcount) {
                et_invest_money.setText(maxAmount + "");
            }

        }
    }


    private void doInvest() {
        // Progress is shown before the branch, and each callback of the request started below
        // cancels it.
        showProgress("投资中");

        LogUtil.e("xyd", "couponId:" + couponId);
        LogUtil.e("xyd", "isUseCoupon:" + isUseCoupon);
        // No coupon id while coupons are in use means either the rebate entry or no choice at all.
        // Both send returnNow as the rebate amount.
        if (TextUtils.isEmpty(couponId) && isUseCoupon) {
            LogUtil.e("xyd", "使用返现券投资");
            Call<NNFEHttpResult<String>> investWithRebate = service.investWithRebate(userid, loanId, payPassWord, investMoney, returnNow);
            investWithRebate.enqueue(new Callback<NNFEHttpResult<String>>() {
                @Override
                public void onResponse(Call<NNFEHttpResult<String>> call, Response<NNFEHttpResult<String>> response) {
                    cancelProgress();
                    if (response.isSuccess()) {
                        // A body status of 0 means success, and data carries the message to show;
                        // any other status shows msg instead.
                        if (response.body().status == 0) {
                            ToastUtil.showShortToast(mContext, response.body().data);
                            changeUiAfterInvest();
                        } else {
                            ToastUtil.showLongToast(mContext, response.body().msg);
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, "系统或网络错误");
                    }
                }

                @Override
                public void onFailure(Call<NNFEHttpResult<String>> call, Throwable t) {
                    cancelProgress();
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
                }
            });
        } else if (couponBean == null && !isUseCoupon) {
            LogUtil.e("xyd", "不用卷投资");
            Call<NNFEHttpResult<String>> invest = service.invest(userid, loanId, payPassWord, investMoney, "");
            invest.enqueue(new Callback<NNFEHttpResult<String>>() {
                @Override
                public void onResponse(Call<NNFEHttpResult<String>> call, Response<NNFEHttpResult<String>> response) {
                    cancelProgress();
                    if (response.isSuccess()) {
                        if (response.body().status == 0) {
                            ToastUtil.showShortToast(mContext, response.body().data);
                            changeUiAfterInvest();
                        } else {
                            ToastUtil.showLongToast(mContext, response.body().msg);
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, "系统或网络错误");
                    }
                }

                @Override
                public void onFailure(Call<NNFEHttpResult<String>> call, Throwable t) {
                    cancelProgress();
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
                }
            });
        } else if (!TextUtils.isEmpty(couponId) && StatusString.getCouDisplayName(couponBean.couponPackage.type) != "返现券") {
            LogUtil.e("xyd", "使用增值券或者加息券投资");
            LogUtil.e("xyd", "增值券或者加息券id是:" + couponId);
            Call<NNFEHttpResult<String>> invest = service.invest(userid, loanId, payPassWord, investMoney, couponId);
            invest.enqueue(new Callback<NNFEHttpResult<String>>() {
                @Override
                public void onResponse(Call<NNFEHttpResult<String>> call, Response<NNFEHttpResult<String>> response) {
                    cancelProgress();
                    if (response.isSuccess()) {
                        if (response.body().status == 0) {
                            ToastUtil.showShortToast(mContext, response.body().data);
                            changeUiAfterInvest();
                        } else {
                            ToastUtil.showLongToast(mContext, response.body().msg);
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, "系统或网络错误");
                    }
                }

                @Override
                public void onFailure(Call<NNFEHttpResult<String>> call, Throwable t) {
                    cancelProgress();
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
                }
            });

        }
    }

    private void getAvailableCoupon() {
        // Requests only for a logged-in user. The list is cleared only when a response succeeds,
        // so a failed request keeps the previous coupons.
        if (SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
            String userid = SharePrefUtil.getString(mContext, "userId", "");
            Call<Availablecoupon> avaCoupon = service.getAvaCoupon(userid);
            avaCoupon.enqueue(new Callback<Availablecoupon>() {
                @Override
                public void onResponse(Call<Availablecoupon> call, Response<Availablecoupon> response) {
                    if (response.isSuccess()) {
                        if (couponList != null) {
                            couponList.clear();
                        }
                        Availablecoupon ac = response.body();
                        // A missing or empty data list leaves couponList empty, so the coupon row
                        // reports that none are available.
                        if (ac.data != null && ac.data.size() > 0) {
                            couponList.addAll(ac.data);
                        }
                    }

                }

                @Override
                public void onFailure(Call<Availablecoupon> call, Throwable t) {
                    LogUtil.e("xyd", t.getMessage());
                }
            });
        } else {
            ToastUtil.showLongToast(mContext, "请登陆后操作");
        }

    }

    private void changeUiAfterInvest() {
        // Reset so the next investment goes through the survey check again.
        isJumpOverSurvey = false;
        // Posts string events on the default EventBus with the tab screen launched between them.
        // The activity is then finished if it is still attached.
        EventBus.getDefault().post("AccoutChange");
        TabActivity.launch(mContext);
        EventBus.getDefault().post("INDEX_2");
        if (getActivity() != null) {
            getActivity().finish();
        }

    }

    /**
     * Checks run in order: login, real-name, trade password, bank card, newcomer product, amount,
     * password length, coupon minimum, agreement. Only the first failure is shown. Until
     * accountInfor and loanBean have loaded, the user is asked to wait.
     */
    private boolean checkCanInvest() {
        boolean isCanInvest = false;
        // Both inputs are captured into fields here, and doInvest sends exactly these values.
        investMoney = et_invest_money.getText().toString().trim();//投资金额
        payPassWord = et_deal_password.getText().toString().trim();

        if (!SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
            ToastUtil.showLongToast(mContext, "请登录后再进行投资");
            LoginActivity.launch(mContext);
        } else if ("未实名认证".equals(SharePrefUtil.getString(mContext, "name", "未实名认证"))) {
            ToastUtil.showShortToast(mContext, "未实名认证，请认证");
            CertificationActivity.launch(mContext);
        } else if (accountInfor == null || loanBean == null) {
            ToastUtil.showShortToast(mContext, "数据加载中，请稍后");
        } else if (!accountInfor.paymentPassphrase) {
            ToastUtil.showShortToast(mContext, "请设置交易密码");
            SetDealPasswordActivity.launch(mContext, SetDealPasswordFragment.SET);
        } else if (accountInfor.bankCard == null) {
            ToastUtil.showShortToast(mContext, "请绑定银行卡之后，再投资");
        } else if ("XSZX".equals(loanBean.productKey) && accountInfor.hadInvested) {
            ToastUtil.showShortToast(mContext, "您已不是新手，不可投资");
        } else if (TextUtils.isEmpty(investMoney) || ".".equals(investMoney)) {
            ToastUtil.showShortToast(mContext, "投资金额不能为空");
        } else {
            // The decimal remainder, so the comparisons below see the cents that avaInvest
            // dropped.
            Double leftAmount = Double.parseDouble(avaInvestText);
            // When at least the minimum remains, the entry must lie within minimum, balance and
            // maximum. Otherwise it must equal the remainder, worked out in decimals as 全投 writes it.
            // Example: 80 left with a minimum of 100 accepts only 80.
            if (leftAmount >= Double.parseDouble(loanBean.minAmount)) {
                if (Double.parseDouble(investMoney) < Double.parseDouble(loanBean.minAmount)) {
                    ToastUtil.showShortToast(mContext, "投资金额不能小于最小投资额");
                    return isCanInvest;
                } else if (Double.parseDouble(accountInfor.availableAmount) < Double.parseDouble(investMoney)) {
                    ToastUtil.showShortToast(mContext, "可用余额不足，请充值");
                    return isCanInvest;
                } else if (Double.parseDouble(investMoney) > Double.parseDouble(loanBean.maxAmount)) {
                    ToastUtil.showShortToast(mContext, "投资金额不能大于最大投资额");
                    return isCanInvest;
                }
            } else {
                // Exact double equality, so "80.50" matches a remainder of 80.5 but "80" does not.
                if (Double.parseDouble(investMoney) != leftAmount) {
                    ToastUtil.showLongToast(mContext, "请输入和剩余投资额相等的数字，或点击[全投]");
                    return isCanInvest;
                }
            }


            if (TextUtils.isEmpty(payPassWord)) {
                ToastUtil.showShortToast(mContext, "交易密码不能为空");
            } else if (payPassWord.length() < 6 || payPassWord.length() > 16) {
                ToastUtil.showShortToast(mContext, "请输入6-16位交易密码");
            } else {
                // Rebate coupons skip this check; every other type needs the amount to reach its
                // minimumInvest.
                if (couponBean != null && !"REBATE".equals(couponBean.couponPackage.type)) {
                    if (Double.parseDouble(et_invest_money.getText().toString().trim()) < couponBean.couponPackage.minimumInvest) {
                        ToastUtil.showShortToast(mContext, "投资金额小于红包最小使用限额" + couponBean.couponPackage.minimumInvest + "元");
                        return isCanInvest;
                    }
                }
                if (!cb_agree.isChecked()) {
                    ToastUtil.showShortToast(mContext, "请阅读并同意用户投资协议");
                } else {
                    isCanInvest = true;
                }
            }

        }


        // False unless every check above passed.
        return isCanInvest;
    }


}
