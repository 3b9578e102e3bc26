/*
 * Shows the "approved, documents needed" state: it reuses the failure layout, replaces its tip and
 * button texts, fills limit, rate, purpose and apply time from the CreditQueryBean passed as
 * argument "bean", and opens FinancingApplyAddInfoActivity from the button. While registered with
 * EventBus it finishes its activity when the string event CLOSE_WINDOWS is posted.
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
import bank718.com.mermaid.biz.financing.FApplyAddInfo.FinancingApplyAddInfoActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
  申请成功  等待补充资料
 */
public class FinancingApplyAddFragment extends NNFEActionBarFragment {
    @Bind(R.id.tv_tips)
    TextView tv_tips;
    @Bind(R.id.tv_borrow_limit)
    TextView tvBorrowLimit;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.tv_aply_for)
    TextView tvAplyFor;
    @Bind(R.id.tv_aply_time)
    TextView tvAplyTime;
    @Bind(R.id.bt_next)
    Button bt_next;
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
        // Shares the failure screen's layout; initView rewrites the texts that differ.
        return R.layout.fragment_financing_apply_fail;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // getArguments() is null when no arguments were set, which makes this line throw;
        // FinancingApplyActivity sets them for mode 4, with a bean that may itself be null.
        bean = (CreditQueryBean) getArguments().getSerializable("bean");
        initView();
        return rootView;
    }

    private void initView() {
        tv_tips.setText("非常抱歉！\n您的授信需要补件...\n");
        bt_next.setText("立即补件");
        // With a null bean the four detail views keep the layout's own text.
        if (bean != null) {
            tvBorrowLimit.setText(bean.applmt + "元");
            tvRate.setText(bean.loanRate + "% 起");
            tvAplyFor.setText(bean.loanPurposeLabel);
            tvAplyTime.setText(bean.applyTime);
        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here pairs with unregister in onDestroy; because the subscriber is sticky,
        // a CLOSE_WINDOWS posted as a sticky event before this point is delivered on registering
        // and closes the screen at once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 99, sticky = true, threadMode = ThreadMode.POSTING)
    public void closeWindow(String msg) {
        // Every String event reaches this method; only CLOSE_WINDOWS, in any letter case, finishes
        // the hosting activity, others are ignored.
        if (msg.equalsIgnoreCase("CLOSE_WINDOWS"))
            mContext.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.bt_next)
    public void onClick() {
        // Reached through the debounced listener set up in the view binder.
        FinancingApplyAddInfoActivity.launch(mContext);
    }
}
