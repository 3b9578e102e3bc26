package bank718.com.mermaid.biz.financing.FApplyCredit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit.CreditJDActivity;
import bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit.CreditMobileActivity;
import bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit.CreditRenhangActivity;
import bank718.com.mermaid.biz.financing.FApplySuccess.FApplySuccessActivity;
import bank718.com.mermaid.content.EventBusKeys;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.BeanConverter;
import bank718.com.mermaid.utils.ToastUtil;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 融资申请——————>征信授权: the last step of the wizard. It opens the three credit checks and
 * submits the application (submitType "1"), then shows the success page and closes the wizard.
 */
public class FApplyFragmentCreditInfo extends NNFEActionBarFragment implements View.OnClickListener {

    private FinancingApplyBean applyBean;

    @Override
    public Object getTitleString() {
        return "征信授权";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_f_apply_credit_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyBean = (FinancingApplyBean) getArguments().getSerializable("applyBean");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        rootView.findViewById(R.id.rl_renhang).setOnClickListener(this);
        rootView.findViewById(R.id.rl_jd).setOnClickListener(this);
        rootView.findViewById(R.id.rl_mobile).setOnClickListener(this);
        rootView.findViewById(R.id.btn_before).setOnClickListener(this);
        rootView.findViewById(R.id.btn_next).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_renhang:
                CreditRenhangActivity.launch(mContext, applyBean);
                break;
            case R.id.rl_jd:
                CreditJDActivity.launch(mContext, applyBean);
                break;
            case R.id.rl_mobile:
                CreditMobileActivity.launch(mContext, applyBean);
                break;
            case R.id.btn_before:
                mContext.finish();
                break;
            case R.id.btn_next:
                submit();
                break;
        }
    }

    /**
     * Sends the whole bean with submitType "1", which submits the application instead of saving
     * it. On status 0 the success page opens and the wizard's screens, which wait for these
     * strings, are closed; they are registered already, so a plain post reaches them (a sticky
     * one would also close the next application's screens as soon as they open).
     */
    private void submit() {
        showProgress("加载中...");
        applyBean.setSubmitType("1");
        Call<NNFEHttpResult> call = service.doCreditApply(BeanConverter.toMap(applyBean));
        call.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                cancelProgress();
                if (response.isSuccess()) {
                    if (response.body().status == 0) {
                        FApplySuccessActivity.launch(mContext);
                        EventBus.getDefault().post("CLOSE_WINDOWS");
                        EventBus.getDefault().post(EventBusKeys.Finish_apply_page);
                        mContext.finish();
                    } else if (response.body().status == 1) {
                        ToastUtil.showShortToast(mContext, response.body().msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
                cancelProgress();
                ToastUtil.showToast("系统或网络错误");
            }
        });
    }
}
