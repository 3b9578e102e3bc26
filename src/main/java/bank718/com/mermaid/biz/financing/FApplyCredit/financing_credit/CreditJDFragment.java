/*
 * Collects an account and password, rejects empty ones, and posts them with the application number
 * and the user's stored name, ID number and mobile through service.postInquiryThird. The bean
 * arrives as the "applyBean" argument in onCreate; views are bound in onCreateView and unbound in
 * onDestroyView. A tap on next runs check(), which stores the trimmed input, and only then next(),
 * which sends it and closes the host activity once the HTTP call succeeds.
 */
package bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaola.pclsdk.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditJDFragment extends NNFEActionBarFragment {


    @Override
    public Object getTitleString() {
        return "京东信用";
    }

    @Override
    public int getContentView() {
        return com.velrolin.xinyi.R.layout.fragment_credit_jd;
    }

    @Bind(com.velrolin.xinyi.R.id.et_account)
    EditText etAccount;

    @Bind(com.velrolin.xinyi.R.id.et_pwd)
    EditText etPwd;

    /**
     * The checkbox id comes from the com.kaola.pclsdk R class, while the other ids come from
     * com.velrolin.xinyi. The ViewBinder uses the same split.
     */
    @Bind(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Set by check() and read by next(), so check() must run first.
     */
    private String account;

    private String pwd;

    /**
     * Sent unchanged in every request; no code in this class assigns them.
     */
    private String captcha = "";
    private String queryPwd = "";
    private String queryType = "phone";


    private FinancingApplyBean applyBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments being set, as CreditJDActivity does; applyBean.appNo is read later
        // in next().
        applyBean = (FinancingApplyBean) getArguments().getSerializable("applyBean");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view the superclass inflated; until this runs the three view fields
        // are null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(com.velrolin.xinyi.R.id.bt_next)
    public void onClick() {
        if (check()) {
            next();
        }
    }

    private void next() {
        // The three user fields come from SharePrefUtil under "name", "id_number" and "mobile";
        // the argument order must match postInquiryThird.
        final Call<NNFEHttpResult> call = service.postInquiryThird(applyBean.appNo, SharePrefUtil.getString(mContext, "name"), SharePrefUtil.getString(mContext, "id_number"), SharePrefUtil.getString(mContext, "mobile"), account, pwd, captcha, queryPwd, queryType);
        call.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                // Status 0 and 1 both show the server message and any other status shows nothing;
                // the activity closes for every successful HTTP response, whatever the status.
                if (response.isSuccess()) {
                    if (response.body().status == 0) {
                        ToastUtil.showShortToast(mContext, response.body().msg);
                    }
                    if (response.body().status == 1) {
                        ToastUtil.showShortToast(mContext, response.body().msg);
                    }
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
        // Trimming makes blank input fail, e.g. "   " becomes "" and triggers the first toast.
        account = etAccount.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShortToast(mContext, "请输入京东账号");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortToast(mContext, "请输入京东登陆密码");
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }
}
