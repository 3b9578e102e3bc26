/*
 * Shows one loan's details. onRefresh requests the loan by the "id" argument, onResponse stores it
 * in mBean, and changeUi fills the bound views, starts a countdown and loads a description page
 * into the WebView. Three tab buttons switch the lower area between two web pages and a list of
 * investment records. Every tab reads mBean, so the tabs do nothing until a detail response has
 * arrived. The invest button runs check() over locally stored account flags before opening the
 * invest screen. EventBus registration spans onCreate to onDestroy, while view binding spans
 * onCreateView to onDestroyView.
 */
package bank718.com.mermaid.biz.projectdetail;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.enums.LoanStatus;
import bank718.com.mermaid.bean.response.investriecord.InvestRecordBean;
import bank718.com.mermaid.bean.response.loan.LoanBean;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.commit_invest.CommitInvestActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordFragment;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.fragment.NNFESpringSufaceViewFragment;
import bank718.com.mermaid.ui.view.TimeTextView;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 项目详情
 */
public class ProjectdetailFragment1 extends NNFESpringSufaceViewFragment implements Callback<NNFEHttpResult<LoanBean>> {

    @Bind(R.id.tv_loantitle)
    TextView title;

    @Bind(R.id.tv_base_rate)
    TextView rate;
    @Bind(R.id.tv_detail_rate)
    TextView tv_rate_floating;
    @Bind(R.id.tv_detail_limit)
    TextView day;
    @Bind(R.id.number_progressbar)
    ProgressBar progressbar;
    @Bind(R.id.tv_progress_num)
    TextView tvProgressNum;
    @Bind(R.id.tv_detail_balance)
    TextView amount;
    @Bind(R.id.timeTextView)
    TimeTextView timeTextView;
    @Bind(R.id.btn_touzi)
    Button send;
    @Bind(R.id.tv_detail_returntype)
    TextView tvDetailReturnType;

    @Bind(R.id.tv_invest_min)
    TextView tvMin;
    @Bind(R.id.tv_invest_max)
    TextView tvMax;

    @Bind(R.id.tv_profit_type)
    TextView tvProfitType;

    @Bind(R.id.btn_info)
    TextView btnInfo;
    @Bind(R.id.btn_risk)
    TextView btnRisk;
    @Bind(R.id.btn_record)
    TextView btnRecord;
    @Bind(R.id.lv_product_lately_invest)
    ListView listView;
    @Bind(R.id.webview)
    WebView webview;

    /**
     * Holds the last loan returned by a successful status-0 detail request. It is null until then,
     * which the tab buttons and check() test for.
     */
    private LoanBean mBean;
    private String id;
    /**
     * Re-read from the arguments on each refresh and passed to the invest screen. It stays null
     * until onRefresh has run.
     */
    private String loanId;
    private SpannableString sps;
    private RecordAdapter investRecordAdapter;
    /**
     * The adapter holds this same list instance, so the record request adds rows here and only
     * notifies the adapter instead of handing over a new list.
     */
    private List<InvestRecordBean> data = new ArrayList<InvestRecordBean>();

    /**
     * Record requests always ask for page 0 with up to pageSize rows, and neither value is changed
     * anywhere here.
     */
    private int page = 0;
    private int pageSize = 50;

    /**
     * Written only by getInfo, which also loads it into the WebView.
     */
    private String content = "";

    @Override
    public Object getTitleString() {
        return "项目详情";
    }

    @Override
    public int getScrollContentView() {
        return R.layout.fragment_projectdetail1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, with a sticky subscriber, means a String posted as sticky before this
        // fragment existed is delivered at once on registration.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every String event on the posting thread. Only the value "InvestRecordFragment"
     * closes the host activity; any other string is ignored.
     */
    @Subscribe(
            priority = 0,
            sticky = true,
            threadMode = ThreadMode.POSTING
    )
    public void comeFrom(String comeFrom) {
        if (comeFrom.equals("InvestRecordFragment")) {
            mContext.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the root view from getScrollContentView. Binding must come before
        // initView, which uses listView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Requires arguments with an "id" entry, since getArguments() is dereferenced directly.
        id = this.getArguments().getString("id");
        initView();
        getuserinfor();
        return rootView;
    }

    private void initView() {
        // Attaches the adapter to the still-empty shared list so the record tab can fill it in
        // place later.
        investRecordAdapter = new RecordAdapter(mContext);
        investRecordAdapter.setData(data);
        listView.setAdapter(investRecordAdapter);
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
        // Nulls every bound view; the network callbacks check getView() before touching them.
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
        // The detail request reports back to this fragment's own onResponse or onFailure.
        loanId = this.getArguments().getString("id");
        service.loanDetail(loanId).enqueue(this);
    }

    /**
     * 重写retrofit2接口方法
     */
    @Override
    public void onResponse(Call<NNFEHttpResult<LoanBean>> call, Response<NNFEHttpResult<LoanBean>> response) {
        // The response may arrive after onDestroyView has unbound the views. Without this guard,
        // changeUi would touch null fields.
        if (getView() == null) {
            return;
        }
        // Ends the refresh indicator before checking the result, so it also stops when the server
        // returns a non-zero status.
        onFinishFreshAndLoad();
        if (response.isSuccess() && response.body().getStatus() == 0) {
            mBean = response.body().getData();
            if (mBean != null) {
                changeUi();
            }
        }
    }

    @Override
    public void onFailure(Call<NNFEHttpResult<LoanBean>> call, Throwable t) {
        // A network failure only stops the refresh indicator and leaves the previous content
        // shown.
        onFinishFreshAndLoad();
    }

    private void changeUi() {
        if (mBean.title != null) {
            title.setText(mBean.title);
        }

        // Both rates arrive as strings scaled by 100, and the base part is the total minus the
        // floating part. For example, rate "1000" and deductionRate "200" give 10.0 − 2.0, shown
        // as "8.0% +" followed by "2.0%".
        double rate_floating = Double.parseDouble(mBean.deductionRate) / 100;
        double rate_basic = (Double.parseDouble(mBean.rate) / 100) - rate_floating;
        if (rate_floating > 0)//大于0时单独显示这部分利率，否则隐藏
        {
            rate.setText(rate_basic + "% +");
            tv_rate_floating.setVisibility(View.VISIBLE);
            tv_rate_floating.setText(rate_floating + "%");
        } else {
            rate.setText(rate_basic + "%");
            tv_rate_floating.setVisibility(View.GONE);
        }
        Integer.parseInt(mBean.duration.months);
        int daynum = Integer.parseInt(mBean.duration.days);
        // Zero days selects the month display: months "3" gives "3个月", with the two-character unit
        // drawn at 12dp. Otherwise totalDays "45" gives "45天", with only the last character
        // shrunk.
        if (daynum == 0) {
            String showTime = mBean.duration.months + "个月";
            sps = new SpannableString(showTime);
            sps.setSpan(new AbsoluteSizeSpan(12, true), sps.length() - 2, sps.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String showTime = mBean.duration.totalDays + "天";
            sps = new SpannableString(showTime);
            sps.setSpan(new AbsoluteSizeSpan(12, true), sps.length() - 1, sps.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        day.setText(sps);
        // Both timestamps are parsed before the status is checked, so each must be a valid number
        // even when it goes unused.
        long timeLeft = Long.parseLong(mBean.timeLeft);
        long timeOpen = Long.parseLong(mBean.timeOpen);
        // The sold-out text is the default. OPENED counts down timeLeft, SCHEDULED counts down
        // timeOpen minus the device clock in milliseconds, and any other status keeps this text.
        timeTextView.setLast(true, "已售完");
        if (mBean.status.equals(LoanStatus.OPENED.name())) {
            timeTextView.setLast(false, "截止");
            timeTextView.setTimes(timeLeft);
            timeTextView.start();
        } else if (mBean.status.equals(LoanStatus.SCHEDULED.name())) {
            timeTextView.setLast(false, "开始");
            timeTextView.setTimes(timeOpen - System.currentTimeMillis());
            timeTextView.start();
        }

        // 进度条
        double loanAmount = Double.parseDouble(mBean.amount);
        double invested = Double.parseDouble(mBean.investAmount);
        //进度条最大值
        progressbar.setMax(10000);
        // Progress is kept in hundredths of a percent against a max of 10000. For example, 2500
        // invested of 10000 gives 2500 on the bar, "25%" as text and "7500元" remaining. The int
        // casts truncate, so 99.99% shows as "99%".
        int progress = (int) (invested / loanAmount * 10000);
        progressbar.setProgress(progress);
        tvProgressNum.setText((int) (invested / loanAmount * 100) + "%");
        amount.setText((int) (Double.parseDouble(mBean.amount) - Double.parseDouble(mBean.investAmount)) + "元");
        // The button label comes from the status, and the button is disabled for any status other
        // than OPENED.
        send.setText(StatusString.getLoanStatus(mBean.status));
        if (!mBean.status.equals("OPENED")) {
            send.setEnabled(false);
        }
        tvDetailReturnType.setText(StatusString.getRepaymentMode(mBean.method));
        tvMin.setText(mBean.minAmount + "元");
        tvMax.setText(mBean.maxAmount + "元");
        // The lower area starts on the description page, the same page as the first tab.
        setweb("https://www.lender.example/fish/htm/description.html?requestId=" + mBean.requestId);
    }


    @OnClick({R.id.btn_record, R.id.btn_touzi, R.id.btn_info, R.id.btn_risk})
    public void onClick(View view) {
        // The tab buttons map to cutTab 1 (description), 2 (risk) and 3 (records). The invest
        // button opens the invest screen with loanId only when check() passes.
        switch (view.getId()) {
            case R.id.btn_info:
                cutTab(1);
                break;
            case R.id.btn_risk:
                cutTab(2);
                break;
            case R.id.btn_record:
                cutTab(3);
                break;
            case R.id.btn_touzi:
                if (check()) {
                    CommitInvestActivity.launch(mContext, loanId);
                }
                break;
        }
    }

    private void cutTab(int i) {
        // Every tab needs the loan's requestId or id, so taps before the first successful load are
        // ignored.
        if (mBean == null) {
            return;
        }
        // The selected tab's button turns orange and the other two light black. Tabs 1 and 2 show
        // the WebView with a page keyed by requestId, and tab 3 shows the list instead.
        if (i == 1) {
            btnInfo.setTextColor(getResources().getColor(R.color.orange_ff7200));
            btnRisk.setTextColor(getResources().getColor(R.color.lightblack));
            btnRecord.setTextColor(getResources().getColor(R.color.lightblack));
            setweb("https://www.lender.example/fish/htm/description.html?requestId=" + mBean.requestId);
            listView.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            btnInfo.setTextColor(getResources().getColor(R.color.lightblack));
            btnRisk.setTextColor(getResources().getColor(R.color.orange_ff7200));
            btnRecord.setTextColor(getResources().getColor(R.color.lightblack));
            setweb("https://www.lender.example/fish/htm/riskInfo.html?requestId=" + mBean.requestId);
            listView.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
        } else if (i == 3) {
            btnInfo.setTextColor(getResources().getColor(R.color.lightblack));
            btnRisk.setTextColor(getResources().getColor(R.color.lightblack));
            btnRecord.setTextColor(getResources().getColor(R.color.orange_ff7200));
            // Clearing before getRecord stops a repeated tap on the record tab from appending the
            // same page a second time.
            if (data.size() > 0) {
                data.clear();
            }
            getRecord();
            webview.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    private void getRecord() {

        // Page and size are sent as strings, and the loan id here comes from mBean rather than
        // from loanId.
        Call<NNFEHttpResult<List<InvestRecordBean>>> call = service.investRecord(mBean.id, page + "", pageSize + "");
        call.enqueue(new Callback<NNFEHttpResult<List<InvestRecordBean>>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<List<InvestRecordBean>>> call, Response<NNFEHttpResult<List<InvestRecordBean>>> response) {
                if (getView() == null) {
                    return;
                }
                // Only a status-0 body with non-null data changes the list. A non-zero status
                // shows the server's msg, and HTTP errors and network failures are silent.
                if (response.isSuccess()) {
                    if (response.body().status == 0) {
                        if (response.body().data != null) {

                            data.addAll(response.body().data);
                            changeListview(data);
                        }
                    } else {
                        ToastUtil.showLongToast(mContext, response.body().msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<List<InvestRecordBean>>> call, Throwable t) {

            }
        });
    }

    private void changeListview(List<InvestRecordBean> data) {
        // The adapter already shares data, so a notify is enough; the list's height is then
        // recomputed to fit the new rows.
        investRecordAdapter.notifyDataSetChanged();
        setListViewHeightBasedOnChildren(listView);
    }

    /**
     * Sets the list's height so every row shows at once. Each row is built and measured
     * unconstrained, the heights are summed, and the dividers between rows plus 15 px are added.
     * For example, three 40 px rows with 1 px dividers give 120 + 2 + 15 = 137.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter, the list's height is left unchanged.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1))+15;
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }


    private void getInfo() {
        // Fetches a string for the loan's requestId and hands it to setweb, which loads it as a
        // URL.
        Call<NNFEHttpResult<String>> call = service.getProjectInfo(mBean.requestId);
        call.enqueue(new Callback<NNFEHttpResult<String>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<String>> call, Response<NNFEHttpResult<String>> response) {
                if (response.isSuccess()) {
                    if (response.body().status == 0) {
                        content = response.body().data;
                        setweb(content);
                    }
                }

            }

            @Override
            public void onFailure(Call<NNFEHttpResult<String>> call, Throwable t) {

            }
        });
    }

    private void setweb(String content) {
        // The settings are reapplied on every call before loading. A wide viewport with overview
        // mode fits the page to the screen width.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);


        webview.loadUrl(content);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        webview.setVerticalScrollBarEnabled(false);
    }

    /**
     * 获取本地用户的登录、实名认证、交易密码、绑定银行卡的状态，判断能否投资
     */
    private boolean check() {
        // Missing keys default to false, so a user with no stored flags is sent to log in first.
        boolean isLogin = SharePrefUtil.getBoolean(mContext, "isLogin", false);//获取登录状态
        boolean hadcetificate = SharePrefUtil.getBoolean(mContext, "hadcetificate", false);//获取实名认证状态
        boolean hasDealPsd = SharePrefUtil.getBoolean(mContext, "hasDealPsd", false);//获取设置密码状态
        boolean hadbindcard = SharePrefUtil.getBoolean(mContext, "hadbindcard", false); //获取绑卡状态
        boolean hasInvested = SharePrefUtil.getBoolean(mContext, "hasInvested", false);//是否投过
        // The gates run in order, and the first unmet one opens its screen (login, identity
        // verification, trade password setup, card binding) and blocks the investment. The product
        // check runs only when all four are met.
        if (!isLogin) {
            LoginActivity.launch(mContext);
            return false;
        } else if (!hadcetificate) {
            ToastUtil.showLongToast(mContext, "请实名认证后操作");
            CertificationActivity.launch(mContext);
            return false;
        } else if (!hasDealPsd) {
            ToastUtil.showLongToast(mContext, "请设置交易密码后操作");
            SetDealPasswordActivity.launch(mContext, SetDealPasswordFragment.SET);
            return false;
        } else if (!hadbindcard) {
            ToastUtil.showLongToast(mContext, "请绑定银行卡后操作");
            BindCardActivity.launch(mContext);

            return false;
            //新手标  点了按钮 弹Toast判断
        } else if (mBean != null && "XSZX".equals(mBean.productKey) && hasInvested) {
            ToastUtil.showLongToast(mContext, "已投过新手标");
            return false;
        }

        return true;
    }


}
