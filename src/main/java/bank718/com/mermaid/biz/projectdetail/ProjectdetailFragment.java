/*
 * Shows one loan's details and starts the follow-up screens for it. onRefresh sends a loanDetail
 * request with the "id" argument, and the fragment itself receives the Retrofit result. A
 * successful body is stored in mBean and written into the views by changeUi. Clicks on five bound
 * views come to onClick, which opens the web pages, repayment plan, invest records or, once check
 * passes, the invest screen. EventBus registration spans onCreate to onDestroy, and a sticky
 * String event can finish the host activity.
 */
package bank718.com.mermaid.biz.projectdetail;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.loan.LoanBean;
import bank718.com.mermaid.biz.LoanInvestrecord.LoanInvestRecordActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.commit_invest.CommitInvestActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordFragment;
import bank718.com.mermaid.biz.repayments.RepaymentsActivity;
import bank718.com.mermaid.biz.webview.WebviewActivity;
import bank718.com.mermaid.biz.webview.WebviewActivity01;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.fragment.NNFESpringSufaceViewFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectdetailFragment extends NNFESpringSufaceViewFragment implements Callback<NNFEHttpResult<LoanBean>> {


    @Bind(com.kaola.pclsdk.R.id.title)
    TextView title;
    @Bind(R.id.rate)
    TextView rate;
    @Bind(R.id.tv_rate_floating)
    TextView tv_rate_floating;
    @Bind(R.id.day)
    TextView day;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(com.kaola.pclsdk.R.id.time)
    TextView time;
    @Bind(R.id.amount)
    TextView amount;
    @Bind(R.id.miaoshu)
    LinearLayout miaoshu;
    @Bind(R.id.anquan)
    LinearLayout anquan;
    @Bind(R.id.jihua)
    LinearLayout jihua;
    @Bind(R.id.jilu)
    LinearLayout jilu;
    @Bind(R.id.send)
    Button send;


    /**
     * Rebuilt on each changeUi call, so it holds only the latest duration text.
     */
    private SpannableString sps;
    /**
     * Stays null until the first successful response. onClick and check test for null before
     * reading it.
     */
    private LoanBean mBean;
    private String id;
    private String loanId;

    public ProjectdetailFragment() {
    }


    @Override
    public Object getTitleString() {
        return "项目详情";
    }

    @Override
    public int getScrollContentView() {
        return R.layout.fragment_projectdetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the subscriber is sticky, a sticky String posted earlier is delivered right at
        // this registration.
        EventBus.getDefault().register(this);
    }

    /**
     * 订阅事件
     *
     * @param comeFrom 事件来源
     */
    @Subscribe(
            //定义处理的线程
            threadMode = ThreadMode.POSTING,
            //定义接收的优先级（越大越先接收到）
            priority = 0,
            //是否接收粘性事件
            sticky = true
    )
    public void comeFrom(final String comeFrom) {
        // Every String event posted on the default bus arrives here. Only "InvestRecordFragment"
        // closes the host activity.
        if (comeFrom.equals("InvestRecordFragment")) {
            mContext.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Must run after the root view exists and before any bound field is used.
        ButterKnife.bind(this, rootView);
        // The fragment must be created with arguments holding "id". A null Bundle throws here.
        id = getArguments().getString("id");

        getuserinfor();

        return rootView;

    }

    private void getuserinfor() {
    }



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loanId = getArguments().getString("id");
        // The result comes back to onResponse or onFailure of this fragment.
        service.loanDetail(loanId).enqueue(this);
    }

    @Override
    public void onResponse(Call<NNFEHttpResult<LoanBean>> call, Response<NNFEHttpResult<LoanBean>> response) {
        // The view can be gone when the reply arrives, with the fields already cleared by unbind.
        // This also skips stopping the refresh indicator.
        if (getView() == null) {
            return;
        }
        onFinishFreshAndLoad();
        // Only status 0 with non-null data updates the screen. Other replies just end the refresh.
        if (response.isSuccess()) {
            if (response.body().getStatus() == 0) {
                mBean = response.body().getData();
                if (mBean != null) {
                    changeUi();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<NNFEHttpResult<LoanBean>> call, Throwable t) {
        //当请求发生异常时，停止刷新和加载
        onFinishFreshAndLoad();
    }

    private void changeUi() {
        title.setText(mBean.title);
        // Both values are numeric strings scaled down by 100, and a non-numeric string throws
        // NumberFormatException. Example: rate "1200" and deductionRate "200" give a floating rate
        // of 2.0 and a base of 10.0. The screen then shows "10.0" and "+ 2.0%".
        double floatingRate = Double.parseDouble(mBean.deductionRate) / 100;
        double baseRate = Double.parseDouble(mBean.rate) / 100 - floatingRate;
        rate.setText("" + (baseRate));
        if (floatingRate>0){
            tv_rate_floating.setVisibility(View.VISIBLE);
            tv_rate_floating.setText("+ " + floatingRate + "%");
        } else tv_rate_floating.setVisibility(View.INVISIBLE);

        Integer.parseInt(mBean.duration.months);
        int days = Integer.parseInt(mBean.duration.days);
        String showTime;
        // The span enlarges only the unit to 20dp, since true means dip. "6个月" spans its last two
        // characters. In the else branch "30天" spans only its last one.
        if (days == 0) {
            showTime = mBean.duration.months + "个月";
            sps = new SpannableString(showTime);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
            sps.setSpan(ass, sps.length() - 2, sps.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            showTime = mBean.duration.totalDays + "天";
            sps = new SpannableString(showTime);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
            sps.setSpan(ass, sps.length() - 1, sps.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        day.setText(sps);
        // The value is in milliseconds and integer division truncates. 129600000 gives 1 day, not
        // 1.5.
        String timeLeft = "" + Long.parseLong(mBean.timeLeft) / 1000 / 60 / 60 / 24;
        time.setText("剩余时间：" + timeLeft + "天");


        // Example: amount "10000" and investAmount "2500.5" give 7499.5, cut to 7499.
        amount.setText("剩余金额：" + (int) (Double.parseDouble(mBean.amount) - Double.parseDouble(mBean.investAmount)) + "元");
        // A maximum of 10000 gives 0.01% steps. 2500 of 10000 gives a progress of 2500. An amount
        // of 0 makes the ratio Infinity, cast to Integer.MAX_VALUE and clamped by the bar, or NaN,
        // cast to 0.
        progressbar.setMax(10000);
        int progress = (int) ((Double.valueOf(mBean.investAmount) / Double.valueOf(mBean.amount)) * 10000);
        progressbar.setProgress(progress);
        // Any status other than OPENED makes the invest button unclickable.
        send.setText(StatusString.getLoanStatus(mBean.status));
        if (!mBean.status.equals("OPENED")) {
            send.setClickable(false);
        }
    }

    @OnClick({R.id.send, R.id.miaoshu, R.id.anquan, R.id.jihua, R.id.jilu})
    public void onClick(View view) {
        // miaoshu and anquan need requestId from mBean, so they do nothing before data loads.
        // jihua and jilu use the argument id and work at once.
        switch (view.getId()) {
            case R.id.send:
                // 先判断是否登陆
                if (check()) {
                    CommitInvestActivity.launch(mContext,loanId);
                }
                break;
            case R.id.miaoshu:
                if (mBean == null) {
                    break;
                }
                String discription = String.format("https://www.p2p-platform.example/fish/htm/description.html?requestId=%s", mBean.requestId);
                WebviewActivity01.launch(mContext, "项目描述", discription, 1);
                break;
            case R.id.anquan:
                if (mBean == null) {
                    break;
                }
                String securetyTips = String.format("https://www.p2p-platform.example/fish/htm/riskInfo.html?requestId=%s", mBean.requestId);
                WebviewActivity.launch(mContext, "安全保障", securetyTips);
                break;
            case R.id.jihua:
                RepaymentsActivity.launch(mContext,id);
                break;
            case R.id.jilu:
                LoanInvestRecordActivity.launch(mContext,id);
                break;
        }
    }

    /**
     * Gates run in order: login, a non-empty real name, a trade password, then a repeat
     * newcomer-product investment. The first one that fails returns false, and all but the last
     * also open the screen to fix it. A null mBean skips the last gate.
     */
    private boolean check() {
        if (!SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
            LoginActivity.launch(mContext);
            return false;
        } else if (SharePrefUtil.getString(mContext, "name", "").equals("")) {
            ToastUtil.showLongToast(mContext, "请实名认证后操作");
            CertificationActivity.launch(mContext);
            return false;
        } else if (!SharePrefUtil.getBoolean(mContext, "hasDealPsd", false)) {
            LogUtil.e("xyd", "是否已经设置了交易密码" + SharePrefUtil.getBoolean(mContext, "hasDealPsd", false));
            ToastUtil.showLongToast(mContext, "请设置交易密码后操作");
            SetDealPasswordActivity.launch(mContext, SetDealPasswordFragment.SET);
            return false;
        } else if (mBean != null && "XSZX".equals(mBean.productKey) && SharePrefUtil.getBoolean(mContext, "hasInvested", false)){
            ToastUtil.showLongToast(mContext, "已投过新手标");
            return false;
        }
        return true;
    }
}
