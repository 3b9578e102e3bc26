/*
 * login() validates the inputs and posts the mobile and password. On status 0, saveUser stores the
 * session in preferences and then requests the user's funds. loggedIn runs whether or not that
 * second request succeeds, so login completes even without fund data. The progress dialog stays up
 * across both requests and is closed in whichever branch ends the flow.
 */
package bank718.com.mermaid.biz.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.accountInfor.AccountInfor;
import bank718.com.mermaid.bean.response.login.Login;
import bank718.com.mermaid.biz.findpassword.FindPasswordActivityFirst;
import bank718.com.mermaid.biz.register.RegisterActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.MathUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.StringUtil;
import bank718.com.mermaid.utils.ToastUtil;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in with mobile and password, saves the user and its funds as registration does, then posts
 * "login" and "gpwd" and closes. It also leads to registration and to the forgotten password.
 */
public class LoginFragment extends NNFEActionBarFragment {
    private EditText etMobile;
    private EditText etPassword;

    @Override
    public Object getTitleString() {
        return "登录";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_login;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        etMobile = (EditText) v.findViewById(R.id.et_login_mobile);
        etPassword = (EditText) v.findViewById(R.id.et_login_password);
        v.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        v.findViewById(R.id.tv_to_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterActivity.launch(mContext);
                // Finishes the login screen so it is not left beneath registration.
                mContext.finish();
            }
        });
        v.findViewById(R.id.tv_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike registration, this leaves the login screen open beneath the
                // forgotten-password flow.
                FindPasswordActivityFirst.launch(mContext);
            }
        });
        return v;
    }

    private void login() {
        String mobile = etMobile.getText().toString().trim();
        // The password is trimmed as well, so leading or trailing spaces typed into it are never
        // sent.
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShortToast(mContext, "手机号不能为空");
        } else if (!StringUtil.isMobileNO(mobile)) {
            ToastUtil.showShortToast(mContext, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(mContext, "密码不能为空");
        } else if (password.length() < 6) {
            ToastUtil.showShortToast(mContext, "密码最少是6位");
        } else {
            showProgress("登录中");
            service.loginRequest(mobile, password).enqueue(new Callback<NNFEHttpResult<Login>>() {
                @Override
                public void onResponse(Call<NNFEHttpResult<Login>> call, Response<NNFEHttpResult<Login>> response) {
                    // Each error branch closes the dialog itself. The success branch leaves it
                    // open for the funds request.
                    if (!response.isSuccess()) {
                        cancelProgress();
                        ToastUtil.showShortToast(mContext, "系统或网络错误");
                    } else if (response.body().getStatus() != 0) {
                        cancelProgress();
                        ToastUtil.showShortToast(mContext, response.body().getMsg());
                    } else {
                        saveUser(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<NNFEHttpResult<Login>> call, Throwable t) {
                    cancelProgress();
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
                }
            });
        }
    }

    private void saveUser(Login login) {
        SharePrefUtil.saveBoolean(mContext, "isLogin", true);
        SharePrefUtil.saveString(mContext, "userId", login.user.id);
        SharePrefUtil.saveString(mContext, "userCenterId", login.user.userCenterId);
        // Name and id_number are written only when the account has a name; otherwise both keys
        // keep whatever they held before.
        if (!TextUtils.isEmpty(login.user.name)) {
            SharePrefUtil.saveString(mContext, "name", login.user.name);
            SharePrefUtil.saveString(mContext, "id_number", login.user.idNumber);
        }
        SharePrefUtil.saveString(mContext, "mobile", login.user.mobile);
        SharePrefUtil.saveString(mContext, "token", login.token);
        SharePrefUtil.saveString(mContext, "priv", login.user.priv);
        String userId = login.user.id;
        // The funds request is signed with StringUtil.getMD5Key over the userId followed by the
        // millisecond timestamp. For userId "42" and timestamp "1000", the signed string is
        // "421000".
        String timestamp = System.currentTimeMillis() + "";
        service.getUserFund(userId, timestamp, StringUtil.getMD5Key(userId + timestamp)).enqueue(new Callback<NNFEHttpResult<AccountInfor>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<AccountInfor>> call, Response<NNFEHttpResult<AccountInfor>> response) {
                if (response.isSuccess() && response.body().getStatus() == 0 && response.body().getData() != null) {
                    saveFund(response.body().getData());
                }
                // Also runs after a refused funds reply, so the user is logged in even if the fund
                // keys are left unwritten.
                loggedIn();
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<AccountInfor>> call, Throwable t) {
                loggedIn();
            }
        });
    }

    private void saveFund(AccountInfor fund) {
        // Sums the three amounts as doubles before MathUtil formats the total: available "100.50",
        // due-in "200" and frozen "0" give 300.5.
        double total = Double.parseDouble(fund.availableAmount) + Double.parseDouble(fund.dueInAmount) + Double.parseDouble(fund.frozenAmount);
        SharePrefUtil.saveString(mContext, "totalAmount", MathUtil.double2String(total));
        SharePrefUtil.saveString(mContext, "avaAmount", fund.availableAmount);
        SharePrefUtil.saveString(mContext, "totalEarnings", fund.investInterestAmount);
        SharePrefUtil.saveBoolean(mContext, "hasDealPsd", fund.paymentPassphrase);
        SharePrefUtil.saveBoolean(mContext, "hadcetificate", fund.idAuthenticated);
        // Without a bank card, the three card keys are left as they were, not cleared.
        if (fund.bankCard != null) {
            SharePrefUtil.saveBoolean(mContext, "hadbindcard", true);
            SharePrefUtil.saveString(mContext, "bankcode", fund.bankCard.bankCode);
            SharePrefUtil.saveString(mContext, "bankcardnum", fund.bankCard.bankAccount);
        }
    }

    private void loggedIn() {
        cancelProgress();
        ToastUtil.showToast("成功登录");
        // These are plain posts, so only subscribers registered at this moment receive "login" and
        // "gpwd".
        EventBus.getDefault().post("login");
        EventBus.getDefault().post("gpwd");
        // Finishes the host activity only after both events are posted.
        mContext.finish();
    }
}
