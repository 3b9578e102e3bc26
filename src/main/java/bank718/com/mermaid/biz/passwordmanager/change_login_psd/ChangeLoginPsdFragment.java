/*
 * Lets a logged-in user change the login password. Views are bound when the view is created and
 * released when it is destroyed. Tapping submit runs check, which reads the three inputs into
 * fields, and changeLonginPsd runs only if check passes, sending those stored values to the
 * server. A successful reply logs the user out locally and opens the tab screen.
 */
package bank718.com.mermaid.biz.passwordmanager.change_login_psd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.ApiResult;
import bank718.com.mermaid.biz.tab.TabActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeLoginPsdFragment extends NNFEActionBarFragment {

    private String title = "修改登录密码";
    private String TAG = "FindpasswordFragmentFirst";
    @Bind(R.id.cet_oldpwd)
    EditText cet_oldpwd;
    @Bind(R.id.cet_pwd)
    EditText cet_pwd;
    @Bind(R.id.cet_commitpwd)
    TextView cet_commitpwd;
    /**
     * check fills these from the trimmed inputs and changeLonginPsd reads them, so check must run
     * first.
     */
    private String oldPwd;
    private String pwd;
    private String repeatPwd;

    @Override
    public Object getTitleString() {
        return title;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_change_login_psd;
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

    @OnClick({R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (check()) {
                    changeLonginPsd();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rules are tried in a fixed order and stop at the first failure, which shows a toast and
     * focuses the offending input. For example, old "abc123" with new "abc123" and a nonempty
     * confirmation fails the same-password rule before any length check on the new password. Both
     * passwords must be 6 to 16 characters long.
     */
    private boolean check() {
        boolean result = false;
        oldPwd = cet_oldpwd.getText().toString().trim();
        pwd = cet_pwd.getText().toString().trim();
        repeatPwd = cet_commitpwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showShortToast(mContext, "请输入原密码");
            cet_oldpwd.requestFocus();
        } else if (oldPwd.length() < 6 || oldPwd.length() > 16) {
            ToastUtil.showShortToast(mContext, "请输入6-16位密码");
            cet_oldpwd.requestFocus();
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortToast(mContext, "请输入6-16位新密码");
            cet_pwd.requestFocus();
        } else if (TextUtils.isEmpty(repeatPwd)) {
            ToastUtil.showShortToast(mContext, "请输入确认密码");
            cet_commitpwd.requestFocus();
        } else if (pwd.equals(oldPwd)) {
            ToastUtil.showShortToast(mContext, "新密码原密码不能相同");
            cet_pwd.requestFocus();
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtil.showShortToast(mContext, "请输入6-16位新密码");
            cet_pwd.requestFocus();
        } else if (!pwd.equals(repeatPwd)) {
            ToastUtil.showShortToast(mContext, "两次新密码输入不同");
            cet_commitpwd.requestFocus();
        } else {
            result = true;
        }
        return result;
    }

    private void changeLonginPsd() {
        // The stored userId is sent with the old password and repeatPwd, which check has already
        // proved equal to pwd.
        Call<ApiResult> changeLoginPassword = service.changeLoginPassword(SharePrefUtil.getString(mContext, "userId"), oldPwd, repeatPwd);
        changeLoginPassword.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                // Only an HTTP-successful response is handled. In that case the body's own success
                // flag decides between logging out and showing its error message.
                if (response.isSuccess())
                    if (response.body().isSuccess()) {
                        ToastUtil.showLongToast(mContext, "修改成功");
                        // A successful change ends the local session: the host activity closes,
                        // all saved preferences are cleared, an "unLogin" event is posted to
                        // subscribers, and the tab screen is launched.
                        mContext.finish();
                        SharePrefUtil.clear(mContext);
                        ToastUtil.showToast("已退出登录");
                        EventBus.getDefault().post("unLogin");
                        TabActivity.launch(mContext);
                    } else {
                        ToastUtil.showLongToast(mContext, response.body().getErrorMessage2());
                    }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {

            }
        });
    }
}
