/*
 * Collects a new trading password, and in change mode the current one as well, checks it locally
 * and sends it to the server. The mode from the arguments, read in onCreate, picks the title, the
 * visible fields and the button text in initView. It also picks which check-and-request pair
 * onClick runs: checkSet then setPaymentPsd, or checkChange then resetPaymentPsd. The check
 * methods fill the oldpsd, psd and repsd fields that the request methods send, so a request must
 * follow its check. A successful reply finishes the activity; setting also posts an event and may
 * open card binding.
 */
package bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import bank718.com.mermaid.bean.response.ApiResult;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.ui.view.ClearEditText;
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

public class SetDealPasswordFragment extends NNFEActionBarFragment {

    /**
     * Values of the "mode" argument, compared in onCreate, initView and onClick.
     */
    public static final int SET = 1;
    public static final int CHANGE = 2;
    public static final int FORGET = 3;

    /**
     * Filled with trimmed input by checkSet or checkChange and read by the request methods.
     */
    private String oldpsd;
    private String psd;
    private String repsd;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.cet_pwd)
    ClearEditText cetPwd;
    @Bind(R.id.cet_commitpwd)
    ClearEditText cetCommitpwd;
    @Bind(R.id.cet_old)
    ClearEditText cetOld;
    /**
     * Starts empty and is replaced only in SET or CHANGE mode.
     */
    private String title = "";
    @Bind(R.id.line1_old)
    View line1_old;

    @Override
    public Object getTitleString() {
        return title;
    }
    /**
     * Static, so every instance of this fragment shares it; onCreate overwrites it from the
     * arguments each time an instance is created.
     */
    private static int mode;
    @Override
    public int getContentView() {
        return R.layout.fragment_set_dealpassword;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needs arguments to be present, as SetDealPasswordActivity supplies them; falls back to
        // SET when they hold no mode.
        mode = getArguments().getInt("mode", SET);
        if (mode == SET) {
            title = "设置交易密码";
        }else if (mode == CHANGE) {
        	title = "修改交易密码";
        }
        // The title is assigned before super.onCreate, so any base-class use of getTitleString
        // during that call already sees it.
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root returned by super.onCreateView and must come before initView,
        // which uses the bound fields.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView(){
        if (mode == SET){
            btnCommit.setText("确定设置");
        }
        else if (mode == CHANGE){
        	// The old-password field and its line are made visible only in change mode; in set
        	// mode they keep the visibility the layout gives them.
        	line1_old.setVisibility(View.VISIBLE);
            cetOld.setVisibility(View.VISIBLE);
            btnCommit.setText("确定修改");
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base class has torn down the view.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_commit:
            if (mode == SET){
                // The request is sent only when the check passes; every failing path of both
                // checks has already shown its own toast.
                if (checkSet()){
                	setPaymentPsd();
                }
            }else if(mode == CHANGE){
            	if (checkChange()) {
					resetPaymentPsd();
				}
            }
            break;

        default:
            break;
        }
    }

    /**
     * 设置交易密码检查
     */
    private boolean checkSet() {
        // Checks run in order and stop at the first failure, with length counted after trimming:
        // psd "123456" with repsd "12345" fails the confirm length check, shows that toast and
        // focuses the confirm field.
        boolean ok = false;
        psd = cetPwd.getText().toString().trim();
        repsd = cetCommitpwd.getText().toString().trim();
        if (!TextUtils.isEmpty(psd) && psd.length() >=6) {
            if (!TextUtils.isEmpty(repsd) && repsd.length() >=6) {
                if (psd.equals(repsd)) {
                        ok = true;
                } else {
                    ToastUtil.showShortToast(mContext, "两次密码输入不一致");
                }
            }else{
                ToastUtil.showShortToast(mContext, "请输入6-16位确认密码");
                cetCommitpwd.requestFocus();
            }
        } else {
            ToastUtil.showShortToast(mContext, "请输入6-16位新密码");
            cetPwd.requestFocus();
        }
        return ok;
    }
    /**
     * 修改交易密码
     */
    private void resetPaymentPsd() {
        // Sends the stored user id with oldpsd and psd as left by the last checkChange.
        Call<ApiResult> setDealPsd = service.changeDealPsd(SharePrefUtil.getString(mContext, "userId"),oldpsd,psd);
        setDealPsd.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                // Only HTTP-success responses are looked at; the body's own success flag then
                // decides between finishing and showing the server's error text.
                if (response.isSuccess()) {
                    if (response.body().isSuccess()) {
                        ToastUtil.showLongToast(mContext, "修改交易密码成功");
                        // Null once the fragment is detached, in which case finishing is skipped.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                    	ToastUtil.showLongToast(mContext, response.body().getErrorMessage2());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
            }
        });
    }
    /**
     * 修改交易密码检查
     */
    private boolean checkChange() {
        // Same ordered checks as checkSet, with the old password first; the new one must also
        // differ from the old ignoring case, so old "abcdef" and new "ABCDEF" is rejected as
        // identical.
        boolean ok = false;
        oldpsd = cetOld.getText().toString().trim();
        psd = cetPwd.getText().toString().trim();
        repsd = cetCommitpwd.getText().toString().trim();
        if (!TextUtils.isEmpty(oldpsd) && oldpsd.length() >= 6) {
            if (!TextUtils.isEmpty(psd) && psd.length() >= 6) {
                if (!TextUtils.isEmpty(repsd) && repsd.length() >= 6) {
                    if (oldpsd.equalsIgnoreCase(psd)) {
                        ToastUtil.showShortToast(mContext, "新旧密码不能相同！");
                    }else if(psd.equals(repsd))
                        ok = true;
                    else
                        ToastUtil.showShortToast(mContext, "新密码和确认密码输入不一致");
                }else{
                    ToastUtil.showShortToast(mContext, "请输入6-16位确认密码");
                }
            } else {
                ToastUtil.showShortToast(mContext, "请输入6-16位新密码");
                cetPwd.requestFocus();
            }
        }else{
                ToastUtil.showShortToast(mContext, "请输入6-16位原密码");
                cetOld.requestFocus();
        }
        return ok;
    }

    /**
     * 设置交易密码
     */
    private void setPaymentPsd() {
        // Sends the stored user id and psd as left by the last checkSet.
        Call<ApiResult> setDealPsd = service.setDealPsd(SharePrefUtil.getString(mContext, "userId"),psd);
        setDealPsd.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (response.isSuccess()) {
                    if (response.body().isSuccess()) {
                        ToastUtil.showLongToast(mContext, "设置交易密码成功");
                        // Posted before the view check, so subscribers learn of the new password
                        // even when this fragment's view is already gone.
                        EventBus.getDefault().post("hasSetDealPsd");//设置交易密码成功
                        // Stops before starting activities or finishing once the view has been
                        // destroyed.
                        if (getView() == null) {
                            return;
                        }
                        // A user whose "hadbindcard" flag is unset (read as false) is sent on to
                        // card binding before this screen closes.
                        if (!SharePrefUtil.getBoolean(mContext, "hadbindcard", false)){
                            BindCardActivity.launch(mContext);
                        }
                        getActivity().finish();
                    } else {
                        ToastUtil.showLongToast(mContext, response.body().getErrorMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
            }
        });
    }


}
