/*
 * Runs the first step of password recovery. Tapping get-code validates the phone number, asks the
 * server whether it is registered, and for a registered number requests a reset SMS and starts a
 * 60-second countdown on the button. Tapping next re-validates the number, reads the typed code,
 * and asks the server to verify the code; on success it opens the second step with the number and
 * code and closes this screen. The phoneNumber and captcha fields are refreshed from the inputs by
 * checkPhoneNumber and read by the asynchronous calls that follow.
 */
package bank718.com.mermaid.biz.findpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.ApiResult;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.CountDownTimerUtils;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.StringUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：找回登录密码页面第一步
 *
 */

public class FindpasswordFragmentFirst extends NNFEActionBarFragment {

    @Bind(R.id.cet_mobile)
    EditText cet_mobile;                //手机号
    @Bind(R.id.cet_code)
    EditText cet_code;                  //验证码
    @Bind(R.id.btn_getcode)
    TextView btn_getcode;

    private String phoneNumber;
    private String captcha;                 //验证码
    private String TAG = "FindpasswordFragmentFirst";
    /**
     * Set to true once the registration check replies; isRegisted records that reply's outcome.
     */
    private boolean hasCheckPhoneRegisted;  //是否检查了手机号码已经注册
    private boolean isRegisted;             //当前手机号码是否已经注册过


    @Override
    public Object getTitleString() {
        return "找回密码";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_find_password_first;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.btn_getcode, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                beforeGetCaptcha();
                break;

            case R.id.next:
                //检查手机号码 不然不让进行下去
                if (checkPhoneNumber()) {
                    goNext();
                }
                break;
        }
    }


    /**
     * 密码重置验证短信验证码，如果正确则进行下一步
     */
    private void goNext() {
        // phoneNumber and captcha were just refreshed by checkPhoneNumber in onClick; the purpose
        // string is sent with them as a fixed value.
        Call<ApiResult> call = service.checkFindLoginPsdCaptcha(phoneNumber, captcha,
                "CONFIRM_CREDITMARKET_CHANGE_LOGIN_PASSWORD");
        call.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                // The reply can arrive after the view is destroyed, so it is ignored once the
                // fragment's view is gone.
                if (getView() == null) {
                    return;
                }
                if (response.isSuccess())//请求响应成功
                {
                    if (response.body().isSuccess())//重置密码验证短信成功
                    {
                        // Passes the number and code to the second step and finishes this
                        // Activity, so pressing back does not return to step one.
                        FindPasswordActivitySecond.launch(mContext, phoneNumber,captcha);
                        getActivity().finish();
                    } else {
                        ToastUtil.showLongToast(mContext, response.body().getErrorMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                ToastUtil.showLongToast(mContext, "系统或网络错误");
            }
        });
    }

    //发送获取验证
    private void beforeGetCaptcha() {
        phoneNumber = cet_mobile.getText().toString().trim();
        LogUtil.e(TAG, phoneNumber);

        if (checkPhoneNumber()) {
            LogUtil.e(TAG, "手机号码合法，检测是否已经注册");
            checkIfRegistered(phoneNumber);
        }
    }

    /**
     * As a side effect, reads both inputs into phoneNumber and captcha. It then accepts the number
     * only if it is non-empty and StringUtil.isMobileNO approves it.
     */
    private boolean checkPhoneNumber() {
        phoneNumber = cet_mobile.getText().toString().trim();
        captcha = cet_code.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            cet_mobile.requestFocus();
            ToastUtil.showShortToast(mContext, "手机号码不能为空");
            return false;
        }
        if (!StringUtil.isMobileNO(phoneNumber)) {
            cet_mobile.requestFocus();
            ToastUtil.showShortToast(mContext, "手机号码格式不正确");
            return false;
        }

        return true;
    }

    private void checkIfRegistered(String phoneNumber) {
        Call<ApiResult> checkPhoneRegistered = service.checkPhoneRegistered(phoneNumber);
        checkPhoneRegistered.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                //手机号请求检测是否已经注册，请求结束标志为true
                hasCheckPhoneRegisted = true;
                if (response.isSuccess()) {
                    // The reading is inverted here: a successful body means the number is not
                    // registered yet, so no SMS is requested.
                    if (response.body().isSuccess()) { //手机号还没注册，不能请求验证码
                        isRegisted = false;
                        ToastUtil.showShortToast(mContext, "该手机还未注册");
                    } else {
                        isRegisted = true;
                        LogUtil.e(TAG, "手机号码已经注册，去获取获取验证码");

                        // Only a registered number reaches the SMS request; getCaptcha uses the
                        // phoneNumber field set in beforeGetCaptcha.
                        getCaptcha();
                    }
                } else {
                    ToastUtil.showShortToast(mContext, "");
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                // A network failure is only logged; the user sees no message and no SMS is
                // requested.
                LogUtil.e(TAG, t.getMessage());
            }
        });
    }

    private void getCaptcha() {
        LogUtil.e(TAG, "获取验证码");
        Call<ApiResult> phoneCaptcha = service.resetLoginPasswordCaptcha(phoneNumber);

        phoneCaptcha.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (getView() == null) {
                    return;
                }
                if (response.isSuccess()) { //获取验证码成功
                    if (response.body().isSuccess()) {
                        ToastUtil.showShortToast(mContext, "短信发送成功");

                        // Counts 60000 ms down in 1000 ms ticks on btn_getcode, 60 one-second
                        // steps; CountDownTimerUtils decides what the button shows meanwhile.
                        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(btn_getcode, 60000, 1000);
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

}
