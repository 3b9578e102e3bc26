/*
 * Collects a login account and password, rejects empty ones, then posts them with the application
 * number and the stored name, ID number and mobile through service.postInquiryThird. The
 * FinancingApplyBean comes from the "applyBean" argument in onCreate. Both buttons share onClick,
 * which dispatches by view id; for the next button check() must run before next() because it fills
 * account and pwd.
 */
package bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditMobileFragment extends NNFEActionBarFragment {


    @Override
    public Object getTitleString() {
        return "手机信用";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_credit_mobile;
    }

    @Bind(R.id.et_account)
    EditText etAccount;

    @Bind(R.id.et_pwd)
    EditText etPwd;

    @Bind(R.id.btn_getcode)
    TextView btn_getcode;

    @Bind(R.id.bt_next)
    Button btNext;


    /**
     * Written by check() from trimmed text; next() sends whatever it last stored.
     */
    private String account;

    private String pwd;

    /**
     * Passed as-is with each request; no code in this class changes them.
     */
    private String captcha = "";
    private String queryPwd = "";
    private String queryType = "phone";

    private FinancingApplyBean applyBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments that CreditMobileActivity supplies; without them getArguments() is
        // null.
        applyBean = (FinancingApplyBean) getArguments().getSerializable("applyBean");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the superclass inflates the view; the bound fields are null until then.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    private void next() {
        // Argument order must match postInquiryThird: appNo, stored name, id_number, mobile, then
        // account, pwd, captcha, queryPwd, queryType.
        final Call<NNFEHttpResult> call = service.postInquiryThird(applyBean.appNo, SharePrefUtil.getString(mContext, "name"), SharePrefUtil.getString(mContext, "id_number"), SharePrefUtil.getString(mContext, "mobile"), account, pwd, captcha, queryPwd, queryType);
        call.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                // Only status 1 shows the server message; any successful HTTP response closes the
                // host activity, whatever the status.
                if (response.isSuccess()) {
                    if (response.body().status == 0) {
                    }
                    if (response.body().status == 1) {
                        ToastUtil.showShortToast(mContext, response.body().msg);
                    }
                    // The callback may arrive after the fragment is detached, when getActivity()
                    // returns null.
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
        boolean isSuccess = false;
        // Trimmed, so "  " counts as empty and shows the account prompt.
        account = etAccount.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShortToast(mContext, "请输入登陆账号");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortToast(mContext, "请输入登陆密码");
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }

    @OnClick({R.id.btn_getcode, R.id.bt_next})
    public void onClick(View view) {
        // Dispatches on the tapped view's id; next() runs only when check() passes.
        switch (view.getId()) {
            case R.id.btn_getcode:
                break;
            case R.id.bt_next:
                if (check()) {
                    next();
                }
                break;
        }
    }
}
