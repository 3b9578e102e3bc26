/*
 * Shows the details of a credit application under review, taken from the "bean" argument. onCreate
 * reads the bean before onCreateView binds the views. initView then sets two fixed captions and,
 * when the bean is present, the amount, rate, purpose and time. The title is fixed, and the action
 * bar's right button is hidden.
 */
package bank718.com.mermaid.biz.financing.FApply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.credit.CreditQueryBean;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

/**
 * 审核中 申请成功
 */
public class FinancingApplyingFragment extends NNFEActionBarFragment {

    @Override
    public Object getTitleString() {
        return "示例金融";
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setVisibility(View.GONE);
    }

    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.tv_aply_for)
    TextView tvAplyFor;
    @Bind(R.id.tv_5)
    TextView tv_5;
    @Bind(R.id.tv_aply_time)
    TextView tvAplyTime;
    private CreditQueryBean bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, which runs before onCreateView, so initView already sees it. Without
        // arguments this throws, and a missing entry leaves bean null.
        bean = ((CreditQueryBean) getArguments().getSerializable("bean"));
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_financing_applying;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The captions are set even without a bean, so the screen still labels its empty fields.
        tv_2.setText("申请额度:");
        tv_5.setText("申请时间:");
        if (bean != null) {
            tvTime.setText(bean.applmt + "元");
            // The rate is shown as a lower bound; for example, 0.05 becomes "0.05% 起".
            tvRate.setText(bean.loanRate + "% 起");
            tvAplyFor.setText(bean.loanPurposeLabel);
            tvAplyTime.setText(bean.applyTime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_apply_for,R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_apply_for:
                break;
            case R.id.btn_commit:
                break;
        }

    }
}
