/*
 * Collects a credit-reference login name, password and captcha, then submits them with the
 * application number and the stored personal details. A tap on the captcha label starts a
 * countdown on that label. A tap on next runs check, which copies the trimmed inputs into fields,
 * and then doCreditAdd sends those fields, so check must run first. After a successful HTTP
 * response the fragment shows the server message and closes its host activity.
 */
package bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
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
 * 人行征信Fragment
 *
 */
public class CreditRenhangFragment extends NNFEActionBarFragment {

    @Bind(R.id.et_pbocAccount)
    EditText etPbocAccount;
    @Bind(R.id.et_pbocPwd)
    EditText etPbocPwd;
    @Bind(R.id.tv_getPbocCaptcha)
    TextView tvGetPbocCaptcha;
    @Bind(R.id.et_pbocCaptcha)
    ClearEditText etPbocCaptcha;
    /**
     * check fills these and doCreditAdd reads them, so they hold whatever was last validated.
     */
    private String pbocAccount, pbocPwd, pbocCaptcha;
    private FinancingApplyBean applyBean;

    @Override
    public Object getTitleString() {
        return "人行征信";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean arrives under the argument key "applyBean", as CreditRenhangActivity stores it;
        // doCreditAdd later calls getAppNo() on it.
        applyBean = (FinancingApplyBean) getArguments().getSerializable("applyBean");
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_credit_renhang;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bound view fields are only usable between this bind and the unbind in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.bt_next, R.id.tv_getPbocCaptcha})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                if (check()) {
                    doCreditAdd();
                }
                break;
            case R.id.tv_getPbocCaptcha:
                getPbocCaptcha();
                break;
        }
    }

    private void getPbocCaptcha() {
        // 60000 ms in total with 1000 ms ticks gives a 60-second countdown that updates the
        // captcha label once per second.
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tvGetPbocCaptcha, 60000, 1000);
        countDownTimerUtils.start();
    }

    private void doCreditAdd() {
        // The name, ID number and mobile are read from shared preferences under the keys "name",
        // "id_number" and "mobile" each time this is submitted.
        Call<NNFEHttpResult> call = service.postInquiryRenhang(applyBean.getAppNo(), SharePrefUtil.getString(mContext, "name"), SharePrefUtil.getString(mContext, "id_number"), SharePrefUtil.getString(mContext, "mobile"), pbocAccount, pbocPwd, pbocCaptcha);
        call.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                // HTTP success alone decides whether the screen closes. The body status only picks
                // the toast: 0 shows a long toast, 1 shows a short one, and any other value shows
                // none.
                if (response.isSuccess()) {
                    if(response.body().status==0){
                        ToastUtil.showLongToast(mContext,response.body().msg);}
                    if(response.body().status==1){
                        ToastUtil.showShortToast(mContext,response.body().msg);
                    }
                    // The response can arrive after the fragment has detached, in which case
                    // getActivity() returns null.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {

            }
        });
    }

    private boolean check() {
        pbocAccount = etPbocAccount.getText().toString().trim();
        pbocPwd = etPbocPwd.getText().toString().trim();
        pbocCaptcha = etPbocCaptcha.getText().toString().trim();
        // Only the first empty field is reported. For example, an empty account and an empty
        // password show only the login-name toast.
        boolean isCheckOk = true;
        if (TextUtils.isEmpty(pbocAccount)) {
            isCheckOk = false;
            ToastUtil.showShortToast(mContext, "请输入登陆名");
        } else if (TextUtils.isEmpty(pbocPwd)) {
            isCheckOk = false;
            ToastUtil.showShortToast(mContext, "请输入登陆密码");
        } else if (TextUtils.isEmpty(pbocCaptcha)) {
            isCheckOk = false;
            ToastUtil.showShortToast(mContext, "请输入验证码");
        }
        return isCheckOk;
    }
}
