/*
 * Shows the details of one investment loan passed in through the fragment arguments and lets the
 * user open its contract. onCreate reads the bean, and onCreateView binds the views and fills them
 * once from that bean. The button handler uses the bean's status to decide whether a contract can
 * be viewed yet. Opening uses a view intent aimed at a specific browser activity, falling back to
 * any handler when that activity is absent.
 */
package bank718.com.mermaid.biz.my_invest.project_detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.enums.LoanStatus;
import bank718.com.mermaid.bean.response.wealth.MyInvestBean;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.DateTimeUtil;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.MathUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

public class MyInvestProjectDetailFragment  extends NNFEActionBarFragment {

    @Override
    public Object getTitleString() {
        return "项目详情";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_myinvest_projectdetail;
    }


    @Bind(R.id.tv_productdetail_name)
    TextView tvProductdetailName;
    @Bind(R.id.tv_productdetail_rate)
    TextView tvProductdetailRate;
    @Bind(R.id.tv_productdetail_amount)
    TextView tvProductdetailAmount;
    @Bind(R.id.tv_productdetail_limit)
    TextView tvProductdetailLimit;
    @Bind(R.id.tv_productdetail_profit)
    TextView tvProductdetailProfit;
    @Bind(R.id.tv_productdetail_method)
    TextView tvProductdetailMethod;
    @Bind(R.id.tv_productdetail_time)
    TextView tvProductdetailTime;
    @Bind(R.id.tv_productdetail_status)
    TextView tvProductdetailStatus;


    MyInvestBean.LoanlistBean bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bean must be present here: initView and onClick read its fields without checking for
        // null.
        bean = (MyInvestBean.LoanlistBean) getArguments().getSerializable("bean");

        if (bean != null)
            LogUtil.e("xyd","获取到的bean的title是："+bean.title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    private void initView() {

        tvProductdetailName.setText(bean.title);
        // rate is divided by 100.0 for display, so a stored 850 shows as 8.5%.
        tvProductdetailRate.setText(bean.rate / 100.0 + "%");
        tvProductdetailAmount.setText(bean.amount + "元");

        // When days is non-zero, the term counts each month as 30 days: 2 months and 5 days shows
        // 65 days, with the integer sum computed before concatenation. Otherwise the months are
        // shown alone.
        if (bean.days != 0) {
            tvProductdetailLimit.setText(bean.months * 30 + bean.days + "天");
        } else {
            tvProductdetailLimit.setText(bean.months + "个月");
        }

        // While the loan's status maps to the fundraising label, profit shows zero. Otherwise it
        // is total repayment minus principal, so 1080 minus 1000 shows +80.
        if ("筹款中".equalsIgnoreCase(StatusString.getInvestStatus(bean.loanStatus))) {
            tvProductdetailProfit.setText("0.00 元");
        } else {
            tvProductdetailProfit.setText("+" + MathUtil.double2String(bean.totalRepayAmount - bean.amount) + "元");
        }

        tvProductdetailMethod.setText(StatusString.getRepaymentMode(bean.method));
        // submitTime is formatted as year-month-day with a 24-hour time.
        tvProductdetailTime.setText(DateTimeUtil.format("yyyy-MM-dd HH:mm:ss", bean.submitTime));
        tvProductdetailStatus.setText(StatusString.getInvestStatus(bean.loanStatus));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_next)
    public void onClick() {

        // This check reads bean.status, not the loanStatus used for display. For the three listed
        // states only a notice appears and nothing is opened.
        if (bean.status.equals(LoanStatus.PROPOSED.name()) || bean.status.equals(LoanStatus.FINISHED.name()) || bean.status.equals(LoanStatus.FROZEN.name())){
            ToastUtil.showLongToast(mContext, "合同将于下个工作日生成");
        }else {
            ToastUtil.showLongToast(mContext, "下载后查看");
            // The contract location combines the stored user id, empty when none is saved, with
            // this loan's id.
            String userid = SharePrefUtil.getString(mContext, "userId", "");
            String id = bean.id;
            downLoad(String.format("https://www.bank-portal.example/user/%1s/invest/%2s/contract", userid, id));
        }

    }

    public void downLoad(String uri) {
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        // The intent names the com.android.browser activity explicitly; where that browser is not
        // installed, the system picks a viewer.
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        // resolveActivity returns null when no installed activity matches the explicit component.
        // Clearing the component makes the intent implicit so any app that handles the URI can
        // open it.
        if (mContext.getPackageManager().resolveActivity(intent, 0) == null) {
            intent.setComponent(null);
        }
        startActivity(intent);
    }
}
