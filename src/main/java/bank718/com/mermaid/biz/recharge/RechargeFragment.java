/*
 * Shows the user's available balance and starts a top-up. The typed amount is validated, the
 * session token is checked or refreshed with the backend, and then a payment page is opened in a
 * web view with the amount in cents. The balance shown is read from SharePrefUtil under
 * "avaAmount". getUserInfor refreshes that store from the server when a "RechargeSucess" event
 * arrives over EventBus, and changeUI redraws the views only while they are still bound. The
 * inputMoney field is set by check and read later by recharge3, after the asynchronous token calls
 * finish.
 */
package bank718.com.mermaid.biz.recharge;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.accountInfor.AccountInfor;
import bank718.com.mermaid.biz.webview.WebviewActivity;
import bank718.com.mermaid.biz.webview_content.WebviewContentFormatActivity;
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

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 充值
 */
public class RechargeFragment extends NNFEActionBarFragment  {

    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_acount_money_decimal)
    TextView tv_acount_money_decimal;
    @Bind(R.id.et_input_money)
    EditText etInputMoney;

    /**
     * Trimmed text of the amount box, written by check and read by recharge and recharge3.
     */
    private String inputMoney;
    /**
     * Last fund data received; set in getUserInfor just before changeUI reads its amount strings.
     */
    private AccountInfor accountInfor;
    @Override
    public Object getTitleString() {
        return "充值";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so events can arrive while no view exists; changeUI
        // checks for that case.
        EventBus.getDefault().register(this);
    }
    //接收充值成功的返回广播
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    public void rechargeSucess(String event){
        // Being sticky, the subscription also receives the latest sticky String posted before
        // registration. Any String event lands here, and only the exact text "RechargeSucess"
        // reloads the balance.
        if(event.equals("RechargeSucess")){
            getUserInfor();
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initView, which writes to the bound views; the first balance
        // shown is the cached value, and no server call is made here.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /** 获取用户资金信息*/
    private void getUserInfor() {
        String userid = SharePrefUtil.getString(mContext, "userId", "");
        String millis = System.currentTimeMillis() + "";
        // The call carries the stored user id (empty if none), the current time in milliseconds as
        // text, and StringUtil.getMD5Key of the two joined together.
        Call<NNFEHttpResult<AccountInfor>> getUserFund = service.getUserFund(userid, millis, StringUtil.getMD5Key(userid + millis));
        getUserFund.enqueue(new Callback<NNFEHttpResult<AccountInfor>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<AccountInfor>> call, Response<NNFEHttpResult<AccountInfor>> response) {
                if (response.isSuccess()) {
                    // Status 0 in the body marks success; any other status shows the server's
                    // message.
                    if (response.body().getStatus() == 0) {
                        accountInfor = response.body().getData();
                        // When data is null, both the "hasInvested" write and the redraw are
                        // skipped.
                        if (accountInfor != null) {
                            //保存参数
                            SharePrefUtil.saveBoolean(mContext,"hasInvested",accountInfor.hadInvested);
                            changeUI();

                        }


                    } else {
                        ToastUtil.showShortToast(mContext, response.body().getMsg());
                    }
                } else if (response.body() != null) {
                    ToastUtil.showShortToast(mContext, response.body().getMsg());
                } else {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<AccountInfor>> call, Throwable t) {
                ToastUtil.showLongToast(mContext, mContext.getString(R.string.net_error));
            }
        });
    }
    private void changeUI() {
        // Each amount string must parse as a number; parseDouble throws on null or non-numeric
        // text, and then nothing is saved.
        double availableValue = Double.parseDouble(accountInfor.availableAmount);
        double dueInValue = Double.parseDouble(accountInfor.dueInAmount);
        double frozenValue = Double.parseDouble(accountInfor.frozenAmount);
        DecimalFormat df = new DecimalFormat("0.00");
        // Total assets is available plus due-in plus frozen, formatted to two decimals; for
        // example 100.5 + 20 + 3 gives "123.50".
        String total = df.format(availableValue + dueInValue + frozenValue);
        SharePrefUtil.saveString(mContext, "totalAmount", total);//总资产
        SharePrefUtil.saveString(mContext, "avaAmount", accountInfor.availableAmount);//可用余额
        SharePrefUtil.saveString(mContext, "totalEarnings", accountInfor.investInterestAmount);//累计收益
        // The cache is written even without a view. The callback can finish after onDestroyView,
        // when ButterKnife.unbind has already nulled the bound fields.
        if (getView() == null) {
            return;
        }
        initView();
    }
    private void initView() {
        // Falls back to "0.00" when nothing is cached, and reformats the value with
        // MathUtil.string2String before it is split.
        String avaAmount = MathUtil.string2String(SharePrefUtil.getString(mContext, "avaAmount", "0.00"));
        // The last three characters go to the decimal view and the rest to the large view; for
        // example "1234.56" gives "1234" and ".56". A string shorter than three characters makes
        // substring throw.
        String balanceInteger=avaAmount.substring(0,avaAmount.length()-3);
        String balanceDecimal=avaAmount.substring(avaAmount.length()-3,avaAmount.length());
        tvBalance.setText(balanceInteger);
        tv_acount_money_decimal.setText(balanceDecimal);
        // Each redraw clears the amount box, including the redraw after a successful top-up
        // refresh.
        etInputMoney.setText("");

        InputFilter[] filters = {StringUtil.lengthfilter};
        // setFilters replaces any filters the layout set on the box with StringUtil.lengthfilter
        // alone.
        etInputMoney.setFilters(filters);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why changeUI tests getView() before touching
        // them.
        ButterKnife.unbind(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.bt_recharge)
    public void onClick() {
        LogUtil.e("xyd","点击充值");
        // Validation fills inputMoney. The token check then runs asynchronously, and recharge3 is
        // reached only from its callbacks.
        if (check()) {
            checkToken();//检查Token是否过期

        }
    }

    /** 京东支付充值：拼出支付页面地址并打开*/
    private void recharge3() {
        String userid = SharePrefUtil.getString(mContext, "userId", "");
        String token = SharePrefUtil.getString(mContext, "token", "");
        String cardNUm = SharePrefUtil.getString(mContext, "bankcardnum", "");
        //格式化输入框中的值得到分为单位
        int cents = (int) Math.round(Double.parseDouble(inputMoney) * 100);
        // The address combines the stored user id, the amount in cents, the stored card number as
        // bankCode, and the token; any missing preference becomes an empty string.
        String url="https://www.pay-portal.example/h5/appJdPay/"+userid+"?amount="+cents+"&retUrl=nnfe://back&bankCode="+cardNUm+"&token="+token;

        //日志中不输出token
        LogUtil.e("xyd","京东支付的地址是："+url.substring(0, url.indexOf("&token=")));
        LogUtil.e("xyd","userid是："+userid);
        LogUtil.e("xyd","cardNUm是："+cardNUm);
        RechargeWebviewActivity.launch(mContext, "京东支付", url);
    }

    private void checkToken(){
        final Call<NNFEHttpResult> checktoken = service.checkToken(SharePrefUtil.getString(mContext, "token", ""),
                SharePrefUtil.getString(mContext, "userId", ""));
        checktoken.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                LogUtil.e("xyd", "返回的数据是" + response.raw().toString());
                if (response.isSuccess()) {
                    // Status 0 means the token is still valid and the page opens directly; any
                    // other status tries a refresh first. An unsuccessful HTTP response or a
                    // failure ends the click with no feedback.
                    if (response.body().status == 0) {
                        //跳转请求充值
                        recharge3();

                    } else {//刷新token,然后继续
                        reftoken();

                    }

                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {

            }
        });
    }

    /**刷新token*/
    private void reftoken(){
        // Sends the same stored token and user id arguments as checkToken.
        final Call<NNFEHttpResult> checktoken = service.refToken(SharePrefUtil.getString(mContext, "token", ""),
                SharePrefUtil.getString(mContext, "userId", ""));
        checktoken.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                LogUtil.e("xyd", "返回的数据是" + response.raw().toString());
                if (response.isSuccess()) {
                    // Only status 0 after the refresh goes on to open the payment page; any other
                    // outcome ends the click.
                    if (response.body().status == 0) {
                        //刷新token,然后继续

                        recharge3();


                    }

                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {

            }
        });
    }

    /**充值请求，返回的内容在网页中展示*/
    private void recharge2() {
        // Runs check again and requires the "isLogin" flag. The response body is passed as page
        // content to WebviewContentFormatActivity instead of being loaded as an address.
        if (check()) {
            if (SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
                String userid = SharePrefUtil.getString(mContext, "userId", "");
                Call<String> rechargeRequest2 = service.rechargeRequest2(userid, "0.01", "www.baidu.com", "6200000000000000000");
                rechargeRequest2.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String result = response.body();
                        if (response.isSuccess()) {
                            LogUtil.e("xyd", "京东支付请求成功");
                            LogUtil.e("xyd",result);
                            WebviewContentFormatActivity.launch(mContext, "京东支付",result);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });
            }
        }
    }
    /**充值请求，成功后打开返回的地址*/
    private void recharge() {
        // Requires validation and the "isLogin" flag. The server returns a page address in data,
        // which is opened when the status is 0. The amount is sent as typed, not converted to
        // cents.
        if (check()) {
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
    }

    /**
     * 判断输入框金额不为空且不只是小数点
     */
    private boolean check() {

        inputMoney = etInputMoney.getText().toString().trim();

        // Whitespace-only input also counts as empty because the text is trimmed first. A lone "."
        // is rejected because Double.parseDouble cannot parse it.
        if (TextUtils.isEmpty(inputMoney)) {
            ToastUtil.showShortToast(mContext, "请输入充值金额");
            return false;
        }else if(".".equals(inputMoney)){
            ToastUtil.showShortToast(mContext, "请正确输入充值金额");
            return false;
        }
        return true;
    }

}
