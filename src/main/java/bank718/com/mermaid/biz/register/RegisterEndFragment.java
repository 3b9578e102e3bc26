/*
 * Shows the registration-complete screen and, when its button is pressed, signs in with the phone
 * number and password passed in as arguments. A successful login stores the user's fields in
 * shared preferences and then fetches the fund account. The account's amounts and flags are stored
 * too, before CertificationActivity opens and the host activity finishes. The steps are chained
 * through Retrofit callbacks, so each request starts only after the previous one has written what
 * it needs.
 */
package bank718.com.mermaid.biz.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.accountInfor.AccountInfor;
import bank718.com.mermaid.bean.response.login.Login;
import bank718.com.mermaid.biz.certification.CertificationActivity;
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

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterEndFragment extends NNFEActionBarFragment {

    @Bind(R.id.text_1)
    TextView text1;
    @Bind(R.id.bt_send)
    Button btSend;
    private String phoneNumber;
    private String password;
    private NNFEHttpResult loginData;
    private AccountInfor accountInfor;

    @Override
    public Object getTitleString() {
        return "注册成功";

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_registerend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are set by RegisterEndActivity; a missing key leaves the field null.
        phoneNumber = getArguments().getString("phoneNumber");
        password = getArguments().getString("password");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields onto the root view built by the base class; onDestroyView
        // releases them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.bt_send)
    public void onClick() {

        if (check()) {
            login();
        }

    }

    private boolean check() {
        return true;
    }


    private void login() {
        // The progress dialog covers only the login request; the account request that follows runs
        // without one.
        showProgress("登录中");
        Call<NNFEHttpResult<Login>> loginRequest = service.loginRequest(phoneNumber, password);
        loginRequest.enqueue(new Callback<NNFEHttpResult<Login>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<Login>> call, Response<NNFEHttpResult<Login>> response) {
                cancelProgress();
                // A 2xx reply is read as the app envelope: status 0 is the only success, and any
                // other status shows the server's message.
                if (response.isSuccess()) {
                    loginData = response.body();
                    if (loginData.getStatus() == 0) {
                        Login login = response.body().getData();
                        saveUserInfor(login);
                        // Posts the "login" and "gpwd" events on the default bus; saveUserInfor
                        // has already started the account request by this point.
                        EventBus.getDefault().post("login");
                        EventBus.getDefault().post("gpwd");
                    } else {
                        ToastUtil.showToast(loginData.getMsg());
                    }

                } else {
                    ToastUtil.showToast("系统或网络错误");
                }

            }

            @Override
            public void onFailure(Call<NNFEHttpResult<Login>> call, Throwable t) {
                cancelProgress();
                ToastUtil.showLongToast(mContext, "系统或网络错误");
            }
        });

    }

    /**
     * Writes the session keys that other screens read, such as userId, which the record lists use,
     * and token. name and id_number are written only when a name is present, so an empty name
     * leaves any earlier stored values in place. userId must be saved before getAccountInfor runs,
     * because that method reads it back.
     */
    private void saveUserInfor(Login mLoginData) {
        SharePrefUtil.saveBoolean(mContext, "isLogin", true);
        SharePrefUtil.saveString(mContext, "userId", mLoginData.user.id);
        SharePrefUtil.saveString(mContext, "userCenterId", mLoginData.user.userCenterId);
        if (!TextUtils.isEmpty(mLoginData.user.name)) {
            SharePrefUtil.saveString(mContext, "name", mLoginData.user.name);
            SharePrefUtil.saveString(mContext, "id_number", mLoginData.user.idNumber);
        }
        SharePrefUtil.saveString(mContext, "mobile", mLoginData.user.mobile);
        SharePrefUtil.saveString(mContext, "token", mLoginData.token);

        SharePrefUtil.saveString(mContext, "priv", mLoginData.user.priv);

        getAccountInfor();
    }


    private void getAccountInfor() {


        // Reads back the userId just saved; an empty id skips the request and asks the user to log
        // in.
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        String millis = System.currentTimeMillis() + "";

        if (!"".equals(userId)) {
            // The current millis serve as the timestamp, and the MD5 of userId followed by that
            // timestamp is sent as the key. For example, user "42" at 1000 hashes "421000".
            Call<NNFEHttpResult<AccountInfor>> getUserFund = service.getUserFund(userId, millis,
                    StringUtil.getMD5Key(userId + millis));
            getUserFund.enqueue(new Callback<NNFEHttpResult<AccountInfor>>() {
                @Override
                public void onResponse(Call<NNFEHttpResult<AccountInfor>> call, Response<NNFEHttpResult<AccountInfor>> response) {

                    if (response.isSuccess()) {


                        if (response.body().getStatus() == 0) {
                            accountInfor = response.body().getData();
                            // A null data payload stores nothing, and the screen stays open.
                            if (accountInfor != null) {
                                saveAccountInfor();
                            }

                        } else {
                            ToastUtil.showShortToast(mContext, response.body().getMsg());

                        }
                    } else {

                        // an unsuccessful HTTP response carries no body
                        ToastUtil.showShortToast(mContext, "系统或网络错误");

                    }


                }

                @Override
                public void onFailure(Call<NNFEHttpResult<AccountInfor>> call, Throwable t) {

                }
            });
        } else {
            ToastUtil.showLongToast(mContext, "请登录后查看");
        }

    }

    /**
     * Derives the total as available plus due-in plus frozen, so 100.5 + 200 + 0 gives 300.5
     * before MathUtil formats it. Each field must parse as a double, because parseDouble throws on
     * null or non-numeric text.
     */
    private void saveAccountInfor() {


        double avaAmount = Double.parseDouble(accountInfor.availableAmount);

        double dueInAmount = Double.parseDouble(accountInfor.dueInAmount);

        double frozenAmount = Double.parseDouble(accountInfor.frozenAmount);

        String totalAmount = MathUtil.double2String(avaAmount + dueInAmount + frozenAmount);

        SharePrefUtil.saveString(mContext, "totalAmount", totalAmount);
        SharePrefUtil.saveString(mContext, "avaAmount", accountInfor.availableAmount);
        SharePrefUtil.saveString(mContext, "totalEarnings", accountInfor.investInterestAmount);

        // These flags record whether a payment passphrase is set and whether identity is
        // authenticated; the card keys are written only when a bank card is present.
        SharePrefUtil.saveBoolean(mContext, "hasDealPsd", accountInfor.paymentPassphrase);
        SharePrefUtil.saveBoolean(mContext, "hadcetificate", accountInfor.idAuthenticated);

        if (accountInfor.bankCard != null) {
            LogUtil.e("xyd", "设置了银行卡");
            SharePrefUtil.saveBoolean(mContext, "hadbindcard", true);
            SharePrefUtil.saveString(mContext, "bankcode", accountInfor.bankCard.bankCode);
            SharePrefUtil.saveString(mContext, "bankcardnum", accountInfor.bankCard.bankAccount);
        }
        // Opens certification, posts "login" on the bus and finishes the host activity, so Back
        // does not return to this screen.
        CertificationActivity.launch(mContext);
        EventBus.getDefault().post("login");
        mContext.finish();
    }


}
