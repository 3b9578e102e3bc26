/*
 * Second step of password recovery: it sets a new login password using the captcha and phone
 * number handed over from the earlier step. onCreateView binds the views and reads those two
 * values from the fragment arguments. A click on the button runs check, which fills psd and rePsd
 * from the inputs, and only if it passes does resetLoginPsd send them in an asynchronous request.
 * A successful reply finishes the hosting activity, a server-side error shows the server's
 * message, and a transport failure shows a generic toast. The action bar's left button goes back
 * to the first recovery screen.
 */
package bank718.com.mermaid.biz.findpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bank718.com.mermaid.bean.response.ApiResult;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.ui.view.CanSeeEditText;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 找回密码
 */

public class FindpasswordFragmentSecond extends NNFEActionBarFragment {
    private String TAG = "FindpasswordFragmentSecond";
    @Bind(R.id.cet_pwd)
    CanSeeEditText cetPwd;
    @Bind(R.id.cet_commitpwd)
    CanSeeEditText cetCommitpwd;
    private String captcha;
    private String phoneNum;

    private String psd;
    private String rePsd;

    @Override
    public Object getTitleString() {
        return "找回密码";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_find_password_second;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Arguments must be set by the launching code; a missing key gives null, which is then
        // passed into the reset request unchanged.
        captcha = getArguments().getString("captcha");
        phoneNum = getArguments().getString("phoneNum");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Relies on psd and rePsd as left by the latest check(), which is why onClick calls it only
     * after check() returns true.
     */
    private void resetLoginPsd() {
        Call<ApiResult> call = service.findLoginPsd(phoneNum, captcha, psd, rePsd, "CONFIRM_CREDITMARKET_CHANGE_LOGIN_PASSWORD");
        call.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                // Only a successful HTTP response is looked at; the body's own success flag then
                // chooses between finishing and showing the server's error message.
                if (response.isSuccess()) {
                    if (response.body().isSuccess()) {
                        ToastUtil.showLongToast(mContext, "成功修改登录密码，请重新登录");
                        // The callback runs after the request completes, when the fragment may no
                        // longer be attached, so the activity is checked before finishing it.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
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


    @OnClick(R.id.bt_find_psd)
    public void onClick() {
        if (check()) {
            resetLoginPsd();
        }
    }

    /**
     * Rules are tested in order and the first one that fails shows its toast: a non-empty
     * password, a length of 6–16 for each entry, then equality; the first three also move focus to
     * the offending input. Input is trimmed first, so " abcde " counts as 5 and is rejected, while
     * "abcdef" and "abcdeg" pass the length rules but fail on equality.
     */
    private boolean check() {
        boolean ischeck = false;
        psd = cetPwd.getText().toString().trim();
        rePsd = cetCommitpwd.getText().toString().trim();
        if (TextUtils.isEmpty(psd)) {
            ToastUtil.showShortToast(mContext, "请填写不少于6位密码");
            cetPwd.requestFocus();
        } else {
            if (psd.length() < 6 || psd.length() > 16) {
                ToastUtil.showShortToast(mContext, "请输入6-16位密码");
                cetPwd.requestFocus();
            } else {
                // An empty confirmation also ends up here, because its length of 0 is below 6.
                if (rePsd.length() < 6 || rePsd.length() > 16) {
                    ToastUtil.showShortToast(mContext, "请输入6-16位确认密码");
                    cetCommitpwd.requestFocus();
                } else {
                    if (!psd.equals(rePsd)) {
                        ToastUtil.showShortToast(mContext, "两次密码输入不一致");
                    } else
                        ischeck = true;
                }
            }
        }
        return ischeck;
    }

    /**
     * Goes back by launching the first step again and finishing the current activity; this needs
     * the fragment to still be attached.
     */
    @Override
    public void onLeftButtonClick() {
        FindPasswordActivityFirst.launch(mContext);
        getActivity().finish();
    }

}
