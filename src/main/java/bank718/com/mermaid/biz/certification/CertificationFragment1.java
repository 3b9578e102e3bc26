/*
 * Real-name verification form. certification() checks the two inputs locally and sends them with
 * the stored userId. On status 0 it stores the verified values, posts EventBusKeys.certificated
 * and finishes the host activity. A refusal or a network failure shows a toast and leaves the form
 * open for another try.
 */
package bank718.com.mermaid.biz.certification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.content.EventBusKeys;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 实名认证: sends the real name and the 18-character ID number of the logged-in user; on success
 * saves "name", "id_number" and "hadcetificate", posts "certificated" and closes.
 */
public class CertificationFragment1 extends NNFEActionBarFragment {
    private EditText etName;
    private EditText etIdNumber;

    @Override
    public Object getTitleString() {
        return "实名认证";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_certification;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        etName = (EditText) v.findViewById(R.id.et_cert_name);
        etIdNumber = (EditText) v.findViewById(R.id.et_cert_idnumber);
        v.findViewById(R.id.btn_certification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                certification();
            }
        });
        return v;
    }

    private void certification() {
        // Both inputs are trimmed before they are checked and sent. They are final because the
        // success callback saves them.
        final String name = etName.getText().toString().trim();
        final String idNumber = etIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(mContext, "请输入真实姓名");
        } else if (!idNumber.matches("\\d{17}[\\dXx]")) {
            ToastUtil.showShortToast(mContext, "请输入18位身份证号");
        } else {
            // If no userId is stored, the empty default is sent.
            String userId = SharePrefUtil.getString(mContext, "userId", "");
            // Both callbacks dismiss this dialog before any toast is shown.
            showProgress("认证中");
            service.certification(name, idNumber, userId).enqueue(new Callback<NNFEHttpResult>() {
                @Override
                public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                    cancelProgress();
                    // isSuccess is Retrofit's test for an HTTP 2xx code. Any other code gets the
                    // generic message, not the server's msg.
                    if (!response.isSuccess()) {
                        ToastUtil.showShortToast(mContext, "系统或网络错误");
                    } else if (response.body().getStatus() != 0) {
                        ToastUtil.showShortToast(mContext, response.body().getMsg());
                    } else {
                        // The preferences are written before the event is posted, so a receiver
                        // that reads them sees the new values.
                        SharePrefUtil.saveString(mContext, "name", name);
                        SharePrefUtil.saveString(mContext, "id_number", idNumber);
                        SharePrefUtil.saveBoolean(mContext, "hadcetificate", true);
                        EventBus.getDefault().post(EventBusKeys.certificated);
                        ToastUtil.showShortToast(mContext, "实名认证成功");
                        // Finishes the whole host activity, not just this fragment.
                        mContext.finish();
                    }
                }

                @Override
                public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
                    cancelProgress();
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
                }
            });
        }
    }
}
