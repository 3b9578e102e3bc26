/*
 * Runs the registration form. Clicking the code button validates the phone number, asks the server
 * whether it may register, then requests an SMS code and starts a 60-second countdown on the
 * button. Clicking send reads all four inputs through check(), validates again in doRegister and
 * posts the registration. The agreement link fetches a list of agreements and opens the first
 * entry's content in a web view. A separate chain, login then saveUserInfor then getAccountInfor
 * then saveAccountInfor, stores the session and fund figures in shared preferences and posts
 * "login" on EventBus. The private String fields carry input between these steps, so each request
 * sends whatever was last read from the widgets.
 */
package bank718.com.mermaid.biz.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.ApiResult;
import bank718.com.mermaid.bean.response.accountInfor.AccountInfor;
import bank718.com.mermaid.bean.response.login.Login;
import bank718.com.mermaid.bean.response.register.RegisterAgrementBean;
import bank718.com.mermaid.biz.webview_content.WebviewContentActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.CountDownTimerUtils;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.MathUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.StringUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration screen. It validates the form, registers, then opens the success page
 * (RegisterEndActivity) with the same credentials, which logs in, and closes the host activity.
 * login() below is no longer called on that path.
 */
public class RegisterFragment extends NNFEActionBarFragment {
    /**
     * The bound views are set by ButterKnife.bind in onCreateView and cleared in onDestroyView, so
     * they hold views only while the fragment's view exists.
     */
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.et_inputcode)
    EditText etInputcode;
    @Bind(R.id.bt_inputcode)
    TextView btInputcode;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_ref)
    EditText etRef;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Form values captured from the widgets by check(), the validators and the captcha methods;
     * the requests read these copies, not the widgets.
     */
    private String phoneNumber;
    private String TAG = "RegisterFragment";
    private String inputCode;
    private String password;
    /**
     * Only check() overwrites this, and onClick always runs check() before doRegister, so the
     * request gets the trimmed referral text, which may be empty.
     */
    private String referral = "";
    /**
     * Written by the login chain: userId from the login reply and prefs, loginData from the login
     * response, and accountInfor from the funds response.
     */
    private String userId;
    private NNFEHttpResult loginData;
    private AccountInfor accountInfor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow inflation because the views are looked up inside rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment keeps no references to views that have been
        // destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public Object getTitleString() {
        return "注册";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_register;
    }

    private void doRegister() {
        // The && chain stops at the first failed check, so at most one toast appears.
        // checkPhoneNumber reads the phoneNumber field that check() just set, and the agreement
        // checkbox is tested only here, not in check().
        if (checkPhoneNumber() && checkCaptcha() && checkPsd() && checkboxIsChecked()) {
            showProgress("注册中");
            // The argument order is phone, password, code, referral.
            Call<NNFEHttpResult> requset = service.registerRequset(phoneNumber, password, inputCode, referral);
            requset.enqueue(new Callback<NNFEHttpResult>() {
                @Override
                public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                    // Ends the "注册中" dialog.
                    cancelProgress();
                    // isSuccess covers only the HTTP status; the body's status field decides
                    // whether registration itself succeeded, with 0 meaning success.
                    if (response.isSuccess()) {
                        if (response.body().getStatus() == 0) {
                            ToastUtil.showShortToast(mContext, "注册成功");
                            // The success page logs in with the phone number and password just
                            // registered.
                            RegisterEndActivity.launch(mContext, phoneNumber, password);
                            mContext.finish();
                        } else {
                            // For any non-zero status the server's own message is shown as is.
                            ToastUtil.showShortToast(mContext, response.body().getMsg());
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, "系统或网络错误");
                    }
                }

                @Override
                public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
                    // Transport failures also close the dialog, so the progress indicator never
                    // stays up.
                    cancelProgress();
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
                }
            });
        }


    }

    /**
     * This callback closes a progress dialog that it never opened, so a caller would need to show
     * one before calling login.
     */
    private void login() {
        Call<NNFEHttpResult<Login>> loginRequest = service.loginRequest(phoneNumber, password);
        loginRequest.enqueue(new Callback<NNFEHttpResult<Login>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<Login>> call, Response<NNFEHttpResult<Login>> response) {
                cancelProgress();
                if (response.isSuccess()) {
                    loginData = response.body();
                    if (loginData.getStatus() == 0) {
                        //登录成功
                        ToastUtil.showToast("成功登录");

                        Login loginT = response.body().getData();
                        // The two EventBus posts happen as soon as saveUserInfor returns, before
                        // the funds request it enqueues has answered.
                        saveUserInfor(loginT);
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
     * Writes the session to shared preferences. The name and id_number keys are written only when
     * the name is non-empty, so otherwise earlier stored values stay.
     */
    private void saveUserInfor(Login loginT) {
        LogUtil.e(TAG, "userid:  " + loginT.user.id);
        userId = loginT.user.id;
        SharePrefUtil.saveBoolean(mContext, "isLogin", true);
        SharePrefUtil.saveString(mContext, "userId", userId);
        SharePrefUtil.saveString(mContext, "userCenterId", loginT.user.userCenterId);
        if (!TextUtils.isEmpty(loginT.user.name)) {
            SharePrefUtil.saveString(mContext, "name", loginT.user.name);
            SharePrefUtil.saveString(mContext, "id_number", loginT.user.idNumber);
        }
        SharePrefUtil.saveString(mContext, "mobile", loginT.user.mobile);
        SharePrefUtil.saveString(mContext, "token", loginT.token);
        SharePrefUtil.saveString(mContext, "priv", loginT.user.priv);

        getAccountInfor();
    }

    private void getAccountInfor() {
        // Reads back the userId that saveUserInfor has just stored, with "" as the default when
        // none exists.
        userId = SharePrefUtil.getString(mContext, "userId", "");
        String timestamp = System.currentTimeMillis() + "";
        if (userId != "") {
            // The signature is the MD5 of userId followed by the timestamp; for example, userId
            // "42" at 1000 ms signs the string "421000".
            Call<NNFEHttpResult<AccountInfor>> getUserFund = service.getUserFund(userId, timestamp, StringUtil.getMD5Key(userId + timestamp));
            getUserFund.enqueue(new Callback<NNFEHttpResult<AccountInfor>>() {
                @Override
                public void onResponse(Call<NNFEHttpResult<AccountInfor>> call, Response<NNFEHttpResult<AccountInfor>> response) {
                    if (response.isSuccess()) {
                        if (response.body().getStatus() == 0) {
                            accountInfor = response.body().getData();
                            // A status-0 reply with no data is ignored without any message.
                            if (accountInfor != null) {
                                saveAccountInfor();
                            }
                        }else {
                            ToastUtil.showShortToast(mContext,response.body().getMsg());
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, "系统或网络错误");
                    }
                }

                @Override
                public void onFailure(Call<NNFEHttpResult<AccountInfor>> call, Throwable t) {
                }
            });
        } else {
            // Reached when no userId was found, and the user is asked to log in.
            ToastUtil.showLongToast(mContext,"请登录后查看");
        }
    }

    private void saveAccountInfor() {
        //保存各项资金信息
        double available = Double.parseDouble(accountInfor.availableAmount);
        double dueIn = Double.parseDouble(accountInfor.dueInAmount);
        double frozen = Double.parseDouble(accountInfor.frozenAmount);
        double total = available + dueIn + frozen;
        String totalAmount = MathUtil.double2String(total);
        SharePrefUtil.saveString(mContext, "totalAmount", totalAmount);
        SharePrefUtil.saveString(mContext, "avaAmount", accountInfor.availableAmount);
        SharePrefUtil.saveString(mContext, "totalEarnings", accountInfor.investInterestAmount);
        SharePrefUtil.saveBoolean(mContext, "hasDealPsd", accountInfor.paymentPassphrase);
        SharePrefUtil.saveBoolean(mContext,"hadcetificate",accountInfor.idAuthenticated);
        // The card keys are written only when a card is present; nothing here resets hadbindcard
        // to false.
        if (accountInfor.bankCard != null) {
            LogUtil.e("xyd", "设置了银行卡");
            SharePrefUtil.saveBoolean(mContext, "hadbindcard", true);
            SharePrefUtil.saveString(mContext, "bankcode", accountInfor.bankCard.bankCode);
            SharePrefUtil.saveString(mContext, "bankcardnum", accountInfor.bankCard.bankAccount);
        }
        LogUtil.e("xyd", "登录成功");
        // The host activity is closed first and "login" is posted afterwards, so subscribers still
        // receive it.
        mContext.finish();
        EventBus.getDefault().post("login");
    }


    private boolean checkboxIsChecked() {
        boolean res = true;
        // A false result stops doRegister before any request is sent.
        if (!checkbox.isChecked()) {
            res = false;
            ToastUtil.showShortToast(mContext, "注册前请同意《用户注册协议》");
        }

        return res;
    }

    private boolean checkPsd() {
        boolean res = true;
        // The input is trimmed, so a password of only spaces counts as empty.
        password = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            res = false;
            etPwd.requestFocus();
            ToastUtil.showShortToast(mContext, "密码不能为空");
        }

        return res;
    }

    private boolean checkCaptcha() {
        boolean res = true;
        // The code is re-read from the widget and overwrites what check() stored.
        inputCode = etInputcode.getText().toString().trim();
        if (TextUtils.isEmpty(inputCode)) {
            res = false;
            etInputcode.requestFocus();
            ToastUtil.showShortToast(mContext, "短信验证码不能为空");
        }
        return res;
    }

    private void beforeGetCaptcha() {
        // The phone is read here because checkPhoneNumber checks the field, not the widget.
        phoneNumber = etPhoneNumber.getText().toString().trim();
        LogUtil.e(TAG, phoneNumber);
        if (checkPhoneNumber()) {
            LogUtil.e(TAG, "去检测手机是否可以注册");
            checkIfRegistered(phoneNumber);
        }
    }

    /**
     * Runs only after checkIfRegistered succeeds. The phone widget is re-read at that moment, so
     * any text edited during the check is the number that receives the code.
     */
    private void getCaptcha() {
        phoneNumber = etPhoneNumber.getText().toString().trim();
        LogUtil.e(TAG, "手机号可以注册，去请求短信验证码");
        Call<ApiResult> phoneCaptcha = service.getPhoneCaptcha(phoneNumber);
        phoneCaptcha.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (response.isSuccess()) {
                    // This is the API's own success flag, separate from the HTTP status tested
                    // above.
                    if (response.body().isSuccess()) {
                        ToastUtil.showShortToast(mContext, "短信发送成功");
                        // Starts a countdown on the code button of 60 000 ms in 1 000 ms ticks,
                        // created only after the SMS was sent.
                        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(btInputcode, 60 * 1000L, 1000L);
                        countDownTimerUtils.start();
                    } else {
                        ToastUtil.showShortToast(mContext, response.body().getErrorMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {

            }
        });
    }

    /**
     * The parameter shadows the phoneNumber field; beforeGetCaptcha passes in the same value.
     */
    private void checkIfRegistered(String phoneNumber) {
        Call<ApiResult> checkPhoneRegistered = service.checkPhoneRegistered(phoneNumber);
        checkPhoneRegistered.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (response.isSuccess()) {
                    ApiResult body = response.body();
                    // A successful reply leads straight to requesting the SMS code; otherwise the
                    // server's error message is shown.
                    if (body.isSuccess()) {
                        getCaptcha();
                    } else {
                        ToastUtil.showShortToast(mContext, response.body().getErrorMessage());
                    }

                } else {
                    ToastUtil.showShortToast(mContext, "");
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                LogUtil.e(TAG, t.getMessage());
            }
        });
    }


    /**
     * Checks the phoneNumber field, not the widget, so callers must set it first. Before
     * registering, a number must pass both StringUtil.isMobile in check() and
     * StringUtil.isMobileNO here.
     */
    private boolean checkPhoneNumber() {
        boolean res = false;
        if (TextUtils.isEmpty(phoneNumber)) {
            etPhoneNumber.requestFocus();
            ToastUtil.showShortToast(mContext, "手机号码不能为空");
        } else if (!StringUtil.isMobileNO(phoneNumber)) {
            etPhoneNumber.requestFocus();
            ToastUtil.showShortToast(mContext, "手机号码格式不正确");
        } else {
            res = true;
        }

        return res;
    }

    /**
     * The generated ViewBinder attaches these listeners; every click on the three ids arrives
     * here.
     */
    @OnClick({R.id.bt_send, R.id.bt_inputcode, R.id.tv_register_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_send:
                // check() validates the form first, then doRegister validates again and adds the
                // agreement checkbox.
                if (check()) {
                    doRegister();
                }
                break;
            case R.id.bt_inputcode:
                beforeGetCaptcha();
                break;
            case R.id.tv_register_agreement:
                getAgrement();
                break;
        }
    }

    /**
     * Rules are tested in order and only the first failure is reported. Passwords are measured
     * after trimming: "abc12" (5 characters) is rejected, while " abc123 " trims to 6 and passes.
     */
    private boolean check() {
        boolean can = false;
        phoneNumber = etPhoneNumber.getText().toString().trim();
        inputCode = etInputcode.getText().toString().trim();
        password = etPwd.getText().toString().trim();
        referral = etRef.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(mContext, "手机号码不能为空");
            etPhoneNumber.requestFocus();
        } else if (!StringUtil.isMobile(phoneNumber)) {
            ToastUtil.showShortToast(mContext, "请输入正确的手机号码");
            etPhoneNumber.requestFocus();
        } else if (TextUtils.isEmpty(inputCode)) {
            ToastUtil.showShortToast(mContext, "验证码不能为空");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(mContext, "请输入密码");
        } else if (password.length() < 6) {
            ToastUtil.showShortToast(mContext, "密码不能小于6位");
        } else {
            can = true;
        }

        return can;
    }

    private void getAgrement() {
        Date date = new Date();
        // The request carries the current time in milliseconds.
        String timeStamp = date.getTime() + "";
        Call<List<RegisterAgrementBean>> registetAgrement = service.getRegistetAgrement(timeStamp);
        registetAgrement.enqueue(new Callback<List<RegisterAgrementBean>>() {
            @Override
            public void onResponse(Call<List<RegisterAgrementBean>> call, Response<List<RegisterAgrementBean>> response) {
                if (response.isSuccess()) {
                    // Only the first agreement in the list is used, and its content field is
                    // passed to the web view as the page to load.
                    if (response.body() != null && !response.body().isEmpty()) {
                        RegisterAgrementBean registerAgrementBean = response.body().get(0);
                        String agrementUrl = registerAgrementBean.content;
                        WebviewContentActivity.launch(mContext, "用户注册协议", agrementUrl);
                    } else {
                        ToastUtil.showLongToast(mContext, "无相关协议");
                    }

                } else {
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
                }
            }

            @Override
            public void onFailure(Call<List<RegisterAgrementBean>> call, Throwable t) {
                ToastUtil.showShortToast(mContext, "系统或网络错误");
            }
        });
    }


}
