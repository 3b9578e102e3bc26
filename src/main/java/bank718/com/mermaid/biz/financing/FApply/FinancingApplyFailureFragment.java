/*
 * Shows the details of a failed credit application and lets the user start a new one. onCreateView
 * inflates through the base class, binds the views, reads a serialized CreditQueryBean from the
 * arguments under "bean" and fills the text views from it. The fragment registers with the default
 * EventBus once its activity is created and unregisters in onDestroy. While registered, a
 * "CLOSE_WINDOWS" string closes the host, and the next button opens FinancingApplyActivity in
 * apply mode, then finishes mContext.
 */
package bank718.com.mermaid.biz.financing.FApply;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 信贷申请失败详情
 */
public class FinancingApplyFailureFragment extends NNFEActionBarFragment {

    @Bind(R.id.tv_borrow_limit)
    TextView tvBorrowLimit;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.tv_aply_for)
    TextView tvAplyFor;
    @Bind(R.id.tv_aply_time)
    TextView tvAplyTime;

    private CreditQueryBean bean;

    @Override
    public Object getTitleString() {
        return "薪毅贷";
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_financing_apply_fail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initView, which writes to the bound TextViews; otherwise those
        // fields would still be null.
        ButterKnife.bind(this, view);

        // getArguments() must not be null here. If the "bean" key is missing, bean stays null and
        // initView leaves the layout's own text.
        bean = (CreditQueryBean) getArguments().getSerializable("bean");
        initView();

        return view;
    }

    private void initView(){
        if (bean != null) {
            // For example, applmt 50000 shows "50000元" and loanRate 8.5 shows "8.5% 起".
            tvBorrowLimit.setText(bean.applmt + "元");
            tvRate.setText(bean.loanRate +"% 起");
            tvAplyFor.setText(bean.loanPurposeLabel);
            tvAplyTime.setText(bean.applyTime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the four TextView fields are null, so nothing may write to them until the
        // view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Because the subscription is sticky, a close message posted before registration is still
     * delivered on register. The match ignores case, and any other string is ignored.
     */
    @Subscribe(priority = 99,sticky = true,threadMode = ThreadMode.POSTING)
    public void closeWindow(String msg){
        if(msg.equalsIgnoreCase("CLOSE_WINDOWS"))
            mContext.finish();
    }

    @OnClick(R.id.bt_next)
    public void onClick() {
        // Finishing right after the launch keeps this failure screen from remaining behind the new
        // application screen.
        FinancingApplyActivity.launch(mContext, FinancingApplyActivity.CODE_APPLY);
        mContext.finish();
    }
}
