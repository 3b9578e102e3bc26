/*
 * Resets a forgotten payment password with a verification code. Tapping the get-code text asks the
 * server to send a code and starts a countdown on that text. Tapping submit runs check, which
 * reads the code and both passwords into fields, and only then does resetPaymentPsd send them with
 * the saved userId. A successful reset records locally that a payment password exists and closes
 * the host activity.
 */
package bank718.com.mermaid.biz.passwordmanager.forget_deal_psd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.ApiResult;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.ui.view.ClearEditText;
import bank718.com.mermaid.utils.CountDownTimerUtils;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 忘记交易密码修改第一个
 */
public class FindDealPasswordFragment1 extends NNFEActionBarFragment {
    @Bind(R.id.cet_pwd)
    ClearEditText cetPwd;

    @Bind(R.id.cet_commitpwd)
    ClearEditText cetCommitpwd;

    @Bind(R.id.cet_code)
    ClearEditText cetCode;
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    /**
     * check writes these and resetPaymentPsd reads them, so they hold the values from the latest
     * submit tap.
     */
    private String captcha;
    private String psd;
    private String repsd;

    @Override
    public Object getTitleString() {
        return "忘记交易密码";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_find_dealpassword1;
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


    /**
     * Both views share this handler, and the view id decides which request runs.
     */
    @OnClick({R.id.tv_getcode, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                getCapt();
                break;
            case R.id.btn_commit:
                if (check()) {
                    resetPaymentPsd();
                }
                break;
        }
    }

    private void resetPaymentPsd() {
        // A missing userId falls back to an empty string, and the request is still sent.
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        Call<NNFEHttpResult> resetDealPsd = service.resetDealPsd(userId, captcha, psd);
        resetDealPsd.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                if (response.isSuccess()) {
                    // A status of 0 means success, and any other status shows the server's msg. A
                    // non-2xx HTTP reply or a network failure shows a fixed failure toast instead.
                    if (response.body().status == 0) {
                        ToastUtil.showLongToast(mContext, response.body().getMsg());
                        // Records locally that a payment password now exists, before the host
                        // activity closes.
                        SharePrefUtil.saveBoolean(mContext, "hasDealPsd", true);
                        getActivity().finish();
                    } else {
                        ToastUtil.showLongToast(mContext, response.body().msg);
                    }
                } else {
                    ToastUtil.showLongToast(mContext, "设置失败,服务器粗错啦");
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
                ToastUtil.showLongToast(mContext, "设置失败");
            }
        });
    }

    private void getCapt() {
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        // The second argument is a fixed purpose string sent along with the userId.
        Call<ApiResult> paymentPsdCapt = service.getPaymentPsdCapt(userId, "CONFIRM_CREDITMARKET_RESET_PAYMENTPASSWORD");
        paymentPsdCapt.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                // Only the HTTP status is checked and the body is never read, so any 2xx reply
                // counts as sent and starts the timer.
                if (response.isSuccess()) {
                    ToastUtil.showLongToast(mContext, "发送成功");
                    // The countdown runs on tvGetcode for 60000 ms with a 1000 ms tick, giving 60
                    // one-second ticks.
                    CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tvGetcode, 60000, 1000);
                    countDownTimerUtils.start();
                } else {
                    ToastUtil.showLongToast(mContext, "系统或网络错误");
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                ToastUtil.showLongToast(mContext, "系统或网络错误");
            }
        });
    }

    /**
     * Rules are tried in order and the first failure wins. Each password must be nonempty and at
     * least 6 characters, the two must match, and the code must be nonempty. For example, "123456"
     * with "123457" passes the length rules but fails the match, which shows a toast without
     * moving focus.
     */
    private boolean check() {
        boolean result = false;
        captcha = cetCode.getText().toString().trim();
        psd = cetPwd.getText().toString().trim();
        repsd = cetCommitpwd.getText().toString().trim();
        if (TextUtils.isEmpty(psd) || psd.length() < 6) {
            ToastUtil.showShortToast(mContext, "请输入6-16位新密码");
            cetPwd.requestFocus();
        } else if (TextUtils.isEmpty(repsd) || repsd.length() < 6) {
            ToastUtil.showShortToast(mContext, "请输入6-16位确认密码");
            cetCommitpwd.requestFocus();
        } else if (!psd.equals(repsd)) {
            ToastUtil.showShortToast(mContext, "两次密码输入不一致");
        } else if (TextUtils.isEmpty(captcha)) {
            ToastUtil.showShortToast(mContext, "请输入验证码");
            cetCode.requestFocus();
        } else {
            result = true;
        }
        return result;
    }

}
