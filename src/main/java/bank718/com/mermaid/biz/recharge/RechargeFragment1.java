/*
 * Shows the user's available balance and bound bank card, takes a recharge amount and opens a
 * payment web page for it. initView reads the balance and card details from SharePrefUtil
 * preferences. getUserInfor refreshes them from the server, and changeUI writes them back to
 * preferences before redrawing; a sticky "RechargeSucess" EventBus string triggers that refresh. A
 * button click runs check, which stores the trimmed amount in inputMoney, then checkToken, which
 * either goes straight to recharge3 or first calls reftoken. recharge3 builds the payment URL from
 * inputMoney and launches RechargeWebviewActivity.
 */
package bank718.com.mermaid.biz.recharge;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.accountInfor.AccountInfor;
import bank718.com.mermaid.biz.webview.WebviewActivity;
import bank718.com.mermaid.biz.webview_content.WebviewContentFormatActivity;
import bank718.com.mermaid.content.GetTransInformation;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.MathUtil;
import bank718.com.mermaid.utils.OnClickUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.StringUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeFragment1 extends NNFEActionBarFragment {
    @Bind(R.id.tv_avaliable)
    TextView tvAvaliable;
    @Bind(R.id.imv_bankicon)
    ImageView imvBankIcon;
    @Bind(R.id.tv_bankcardname)
    TextView tvBankcardName;
    @Bind(R.id.tv_bankcardno)
    TextView tvBankcardNo;
    @Bind(R.id.tv_bankrechargelimit)
    TextView tvBankRechargeLimit;
    @Bind(R.id.et_recharge)
    EditText etRecharge;
    @Bind(R.id.btn_recharge)
    Button btnRecharge;
    /**
     * Last account snapshot from getUserFund. changeUI parses its three amount strings, so it must
     * be non-null before changeUI runs.
     */
    private AccountInfor accountInfor;
    /**
     * Trimmed amount text saved by check. recharge3 and recharge read it, so check must have
     * returned true first.
     */
    private String inputMoney;

    @Override
    public Object getTitleString() {
        return "充值";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_recharge1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, paired with unregister in onDestroy, keeps the subscription alive
        // while the view is destroyed and recreated, so a result posted then still refreshes the
        // cached data.
        EventBus.getDefault().register(this);
    }

    /**
     * As a sticky subscriber, this still receives a "RechargeSucess" posted before registration,
     * once onCreate registers. Every other String event on the bus also arrives here and is
     * ignored.
     */
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    public void rechargeSucess(String event) {
        if (event.equals("RechargeSucess")) {
            getUserInfor();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();//初始化界面
        return rootView;
    }

    /***
     * 获取用户相关资产数据
     */
    private void getUserInfor() {
        // The signature is StringUtil.getMD5Key over userid followed by the same millisecond
        // timestamp string that is sent as time.
        String userid = SharePrefUtil.getString(mContext, "userId", "");
        String time = System.currentTimeMillis() + "";
        Call<NNFEHttpResult<AccountInfor>> getUserFund = service.getUserFund(userid, time, StringUtil.getMD5Key(userid + time));
        getUserFund.enqueue(new Callback<NNFEHttpResult<AccountInfor>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<AccountInfor>> call, Response<NNFEHttpResult<AccountInfor>> response) {
                // Body status 0 means success; any other status shows the server's message. An
                // unsuccessful HTTP response shows a message only when a body was parsed.
                if (response.isSuccess()) {
                    if (response.body().getStatus() == 0) {
                        accountInfor = response.body().getData();
                        if (accountInfor != null) {
                            SharePrefUtil.saveBoolean(mContext, "hasInvested", accountInfor.hadInvested);
                            changeUI();
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, response.body().getMsg());
                    }
                } else if (response.body() != null) {
                    ToastUtil.showShortToast(mContext, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<AccountInfor>> call, Throwable t) {
                ToastUtil.showLongToast(mContext, mContext.getString(R.string.net_error));
            }
        });
    }

    /**
     * 获取完数据需要更新UI
     */
    private void changeUI() {
        // The three amounts arrive as strings and are parsed as doubles. The total is available +
        // due-in + frozen, formatted to two decimals: 100.5 + 20 + 0.256 gives 120.756, saved as
        // "120.76".
        double avaAmount = Double.parseDouble(accountInfor.availableAmount);
        double dueInAmount = Double.parseDouble(accountInfor.dueInAmount);
        double frozenAmount = Double.parseDouble(accountInfor.frozenAmount);
        DecimalFormat df = new DecimalFormat("0.00");
        String totalAmount = df.format(avaAmount + dueInAmount + frozenAmount);
        // Preferences are written before the view check, so the cached values update even without
        // a view. avaAmount is stored as the raw server string, not the formatted total.
        SharePrefUtil.saveString(mContext, "totalAmount", totalAmount);
        SharePrefUtil.saveString(mContext, "avaAmount", accountInfor.availableAmount);
        SharePrefUtil.saveString(mContext, "totalEarnings", accountInfor.investInterestAmount);
        // getView() is null between onDestroyView and the next onCreateView, and the bound fields
        // are null after unbind. Redrawing is skipped then, and the next onCreateView reads the
        // saved values.
        if (getView() == null) {
            return;
        }
        //更新UI
        initView();
    }

    /***
     * 初始化界面数据
     */
    private void initView() {
        // The balance comes from preferences, defaulting to "0.00", and passes through
        // MathUtil.string2String before display.
        String amount = MathUtil.string2String(SharePrefUtil.getString(mContext, "avaAmount", "0.00"));
        SpannableString sps = new SpannableString(amount);
        RelativeSizeSpan rs = new RelativeSizeSpan(0.5f);
        // Shrinks the last three characters to half size, so "1234.56" shows ".56" smaller. The
        // string must be at least three characters long for the start index to be valid.
        sps.setSpan(rs, sps.length() - 3, sps.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAvaliable.setText(sps);
        etRecharge.setText("");//初始化输入框数据
        //获取银行卡相关的数据
        String bankcode = SharePrefUtil.getString(mContext, "bankcode");
        tvBankcardName.setText(StatusString.getBankName(bankcode));
        // A resource ID of 0 means no icon is known for the bank code. The icon is then INVISIBLE,
        // which still keeps its space in the layout.
        int reid = StatusString.getBankIconResId(mContext, bankcode);
        LogUtil.e("dev", "银行缩写是" + SharePrefUtil.getString(mContext, "bankcode"));
        if (reid != 0) {
            imvBankIcon.setBackgroundResource(reid);
            imvBankIcon.setVisibility(View.VISIBLE);
        } else {
            imvBankIcon.setVisibility(View.INVISIBLE);
        }
        tvBankcardNo.setText(GetTransInformation.getBankCardNum(SharePrefUtil.getString(mContext, "bankcardnum")));
        // Fills the rechargelimit format string with the per-transaction and daily limits for the
        // stored bank code, each passed through getSeperateAmount.
        tvBankRechargeLimit.setText(String.format(getString(R.string.rechargelimit), GetTransInformation.getSeperateAmount(StatusString.getCiAmount(SharePrefUtil.getString(mContext, "bankcode"))), GetTransInformation.getSeperateAmount(StatusString.getDayAmount(SharePrefUtil.getString(mContext, "bankcode")))));
        InputFilter[] filters = {StringUtil.lengthfilter};
        etRecharge.setFilters(filters);
        etRecharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled for any non-blank text; check still validates the amount
                // on click.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    btnRecharge.setEnabled(false);
                } else {
                    btnRecharge.setEnabled(true);
                }
                //处理开头的小数点和多余的零
                if (s.toString().length() > 0) {
                    if (s.toString().substring(0, 1).equals(".")) {
                        ToastUtil.showShortToast(mContext, "输入无效");
                        s.replace(0, 1, "");
                    } else if (s.toString().length() > 1 && s.toString().substring(0, 1).equals("0") && s.toString().substring(1, 2).equals("0")) {
                        ToastUtil.showShortToast(mContext, "亲，请好好输入");
                        s.replace(1, 2, "");
                    } else if (s.toString().length() > 1 && s.toString().substring(0, 1).equals("0") && !s.toString().substring(1, 2).equals("0") && !s.toString().substring(1, 2).equals(".")) {
                        s.replace(0, 1, "");
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts the plain string "AccoutChange" to EventBus each time the view is torn down,
        // before the fields are unbound.
        EventBus.getDefault().post("AccoutChange");
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_recharge)
    public void onClick() {
        // Returns early, before any validation, when OnClickUtil.isFastDoubleClick(2000) reports a
        // repeat tap.
        if (OnClickUtil.isFastDoubleClick(2000)) {
            return;
        }
        if (check()) {
            // check also stores inputMoney, which recharge3 reads after the asynchronous token
            // round trip.
            checkToken();
        }
    }

    /**
     * 进入京东支付h5界面
     */
    private void recharge3() {
        String userid = SharePrefUtil.getString(mContext, "userId", "");
        String token = SharePrefUtil.getString(mContext, "token", "");
        String cardNUm = SharePrefUtil.getString(mContext, "bankcardnum", "");
        // Converts the amount text to whole cents. "12.34" times 100 is about 1234 in floating
        // point, and Math.round makes it exactly 1234. The int holds at most 2147483647 cents.
        int cents = (int) Math.round(Double.parseDouble(inputMoney) * 100);
        // The user ID goes in the path; the amount in cents, the return prefix that
        // RechargeWebviewFragment closes on, the card number as bankCode, and the token go in the
        // query.
        String pay = String.format("https://www.pay-service.example/h5/appJdPay/%s?amount=%s&retUrl=%s&bankCode=%s&token=%s", userid, cents + "", "nnfe://back", cardNUm, token);
        //日志中不输出token
        LogUtil.e("dev", "京东支付的地址是：" + pay.substring(0, pay.indexOf("&token=")));
        LogUtil.e("dev", "userid是：" + userid);
        LogUtil.e("dev", "cardNUm是：" + cardNUm);
        RechargeWebviewActivity.launch(mContext, "京东支付", pay);
    }

    /**
     * 校验token是否已经过期
     */
    private void checkToken() {
        Call<NNFEHttpResult> checktoken = service.checkToken(SharePrefUtil.getString(mContext, "token", ""), SharePrefUtil.getString(mContext, "userId", ""));
        checktoken.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                LogUtil.e("dev", "返回的数据是" + response.raw().toString());
                if (response.isSuccess()) {
                    // Status 0 means the token is still valid and payment opens directly; any
                    // other status tries a refresh first. An HTTP error or network failure ends
                    // the flow with no message.
                    if (response.body().status == 0) {
                        recharge3();
                    } else {
                        reftoken();
                    }
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
            }
        });
    }

    /**
     * 刷新token
     */
    private void reftoken() {
        Call<NNFEHttpResult> checktoken = service.refToken(SharePrefUtil.getString(mContext, "token", ""), SharePrefUtil.getString(mContext, "userId", ""));
        checktoken.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                LogUtil.e("dev", "返回的数据是" + response.raw().toString());
                if (response.isSuccess()) {
                    // Payment opens only if the refresh reports status 0. recharge3 reads the
                    // token from preferences again, so it sends whatever value is stored there
                    // when it runs.
                    if (response.body().status == 0) {
                        recharge3();
                    }
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
            }
        });
    }

    /**
     * 固定金额的支付请求，当前未调用
     */
    private void recharge2() {
        // Sends fixed values for the amount and card, and opens the returned string as page
        // content in WebviewContentFormatActivity, not as a URL.
        if (!check()) return;
        if (SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
            String userid = SharePrefUtil.getString(mContext, "userId", "");
            Call<String> rechargeRequest2 = service.rechargeRequest2(userid, "0.01", "www.baidu.com", "6200000000000000000");
            rechargeRequest2.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String result = response.body();
                    if (response.isSuccess()) {
                        LogUtil.e("dev", "京东支付请求成功");
                        LogUtil.e("dev", result);
                        WebviewContentFormatActivity.launch(mContext, "京东支付", result);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Asks the server for a recharge URL for inputMoney and opens it in WebviewActivity. The
     * request is sent only when the isLogin preference is true, and a non-zero status produces no
     * message.
     */
    private void recharge() {
        if (!check()) return;
        if (SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
            String userid = SharePrefUtil.getString(mContext, "userId", "");
            Call<NNFEHttpResult<String>> rechargeRequest = service.rechargeRequest(userid, inputMoney);
            rechargeRequest.enqueue(new Callback<NNFEHttpResult<String>>() {
                @Override
                public void onResponse(Call<NNFEHttpResult<String>> call, Response<NNFEHttpResult<String>> response) {
                    NNFEHttpResult<String> result = response.body();
                    if (response.isSuccess()) {
                        if (result.getStatus() == 0) {
                            String url = result.getData();
                            WebviewActivity.launch(mContext, "充值", url);
                        }
                    } else if (response.body() != null) {
                        ToastUtil.showShortToast(mContext, response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<NNFEHttpResult<String>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * 验证输入框数据是否有效
     */
    private boolean check() {
        // Rejects empty text, a lone ".", and any value that parses to zero, such as "0" or "0.".
        // Any other text passes, and inputMoney keeps the trimmed text for later steps.
        inputMoney = etRecharge.getText().toString().trim();
        if (TextUtils.isEmpty(inputMoney)) {
            ToastUtil.showShortToast(mContext, "请输入充值金额");
            return false;
        } else if (".".equals(inputMoney)) {
            ToastUtil.showShortToast(mContext, "请正确输入充值金额");
            return false;
        } else if (Double.parseDouble(inputMoney) == 0) {//如果输入零元
            ToastUtil.showShortToast(mContext, "请输入有效的充值金额");
            return false;
        }
        return true;
    }
}
