/*
 * Shows the home screen: a banner carousel, up to three notices from the first notice page, and a
 * card for the first loan in the index response with an invest button. On view creation the fields
 * are bound and three asynchronous Retrofit requests start (notices, index loans, app update).
 * Each callback returns early when getView() is null, because onDestroyView clears the fields.
 * Pulling down the SpringView repeats the notice and index requests, and the index callbacks end
 * the refresh animation. The callbacks write the shared lists and loanData, and onClick reads
 * them, so notice and loan clicks before the first response do nothing. onResume re-queries the
 * unread-message icon.
 */
package bank718.com.mermaid.biz.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.indexloans.BannerBean;
import bank718.com.mermaid.bean.response.indexloans.IndexloansBean;
import bank718.com.mermaid.bean.response.investmentlist.LoanData;
import bank718.com.mermaid.bean.response.message.Notice;
import bank718.com.mermaid.bean.response.update.Update;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.commit_invest.CommitInvestActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.messagecenter.MessageCenterActicity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordFragment;
import bank718.com.mermaid.biz.projectdetail.ProjectdetailActivity;
import bank718.com.mermaid.biz.webview_content.WebviewContentActivity;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.ui.view.BannerView;
import bank718.com.mermaid.ui.view.PrompfDialog;
import bank718.com.mermaid.utils.CommonUtil;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;
import bank718.com.mermaid.utils.Version;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：首页
 */
public class HomeFragment2 extends NNFEActionBarFragment {
    private String TAG = "HomeFragment";
    @Bind(R.id.springview)
    SpringView springview;
    @Bind(R.id.bannerView)
    BannerView bannerView;

    @Bind(R.id.iv_message)
    ImageView ivMessage;
    @Bind(R.id.tv_message_1)
    TextView tvMessage1;
    @Bind(R.id.tv_message_2)
    TextView tvMessage2;
    @Bind(R.id.tv_message_3)
    TextView tvMessage3;
    @Bind(R.id.tv_message_more)
    TextView tvMessageMore;

    @Bind(R.id.tv_invest_min)
    TextView tvInvestMin;
    @Bind(R.id.tv_loan_title)
    TextView tvLoanTitle;
    @Bind(R.id.tv_loan_rate)
    TextView tvLoanRate;
    @Bind(R.id.tv_invest_limit_time)
    TextView tvInvestLimitTime;
    @Bind(R.id.btn_invest)
    Button btnInvest;
    @Bind(R.id.item2)
    TextView item2;
    @Bind(R.id.btn_apply_financing)
    Button btnApplyFinancing;
    @Bind(R.id.ll_dots)
    LinearLayout ll_dots;

    /**
     * page is zero-based and is only read in the code shown, so getNotice asks for the first page
     * each time; pageSize is sent as the page length, 10.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * Replaced in place by each successful notice response; changeNoticeUi and the three notice
     * clicks read entries 0 to 2 from it.
     */
    private List<Notice.ResultsBean> noticeBeanList = new ArrayList<Notice.ResultsBean>();
    private List<LoanData> loanList = new ArrayList<LoanData>();//标的
    private List<BannerBean> bannerList = new ArrayList<BannerBean>();//banner
    /**
     * Body data from the last successful index request; changeUi takes the loan and banner lists
     * from it.
     */
    private IndexloansBean mBean;
    private String rate;
    private String floatrate;
    /**
     * First loan of the latest index response, shown in the loan card. It stays null until a
     * response with at least one loan arrives, and the invest and loan-card clicks are ignored
     * while it is null.
     */
    private LoanData loanData;

    @Override
    public int getContentView() {
        return R.layout.fragment_home2;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the requests and initview, because initview uses springview at
        // once and the callbacks write to bound views.
        ButterKnife.bind(this, rootView);
        getDatas();
        checkUpdate();  //升级检测的方法
        initview();

        return rootView;
    }
    PrompfDialog updateDialog;
    private void checkUpdate() {
        Call<NNFEHttpResult<Update>> update = service.checkUpdate();
        update.enqueue(new Callback<NNFEHttpResult<Update>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<Update>> call, Response<NNFEHttpResult<Update>> response) {
                // Skips a response that arrives after the view was destroyed.
                if (getView() == null) {
                    return;
                }
                if (response.isSuccess()) {
                    if (response.body().status == 0) {
                        LogUtil.e("appdev","请求更新成功");
                        // Status 0 is taken as success. The dialog opens only when the server's
                        // versionCode, parsed as an integer, is higher than the installed one:
                        // installed 5 with server "6" shows it, server "5" does not.
                        if (Version.getVersionCode(mContext) <Integer.parseInt(response.body().data.versionCode)) {
                            showUpdateDialog(response.body().data.downloadUrl);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<Update>> call, Throwable t) {

            }
        });
    }
    public void showUpdateDialog(final String  downloadUrl){
        // The dialog is built once and reused. A later call only shows it again, and its yes
        // button still opens the downloadUrl captured on the first call.
        if (updateDialog == null) {
            updateDialog = new PrompfDialog(mContext, R.style.transparentFrameWindowStyle,"更  新","关  闭",
                    "检测到最新版本，需要更新吗？", "样例理财");
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.setUpdateOnClickListener(new PrompfDialog.UpdateOnclickListener() {
                @Override
                public void dismiss() {

                }

                @Override
                public void BtnYesOnClickListener(View v) {
                    downLoadApk(downloadUrl);
                    updateDialog.dismiss();
                }

                @Override
                public void BtnCancleOnClickListener(View v) {
                    updateDialog.dismiss();
                }
            });
            updateDialog.getWindow().setGravity(Gravity.CENTER);
            updateDialog.show();
        }
        else {
            updateDialog.show();
        }
    }
    /**
     * 跳转到游览器下载更新
     *
     * @param uri
     */
    public void downLoadApk(String uri) {
        // ACTION_VIEW with the parsed URL hands the link to whichever app handles it, so the
        // download happens outside this app.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    private void getDatas() {
        // The two requests run in parallel. Only the index request closes the refresh header, so
        // the notice result can land before or after that.
        getNotice(page);
        getMainMessage();
    }

    private void initview() {
        springview.setHeader(new DefaultHeader(mContext));
        // A pull-down refresh reruns getDatas; getMainMessage's callbacks close the header through
        // onFinishFreshAndLoad.
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getDatas();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
      // Runs each time the fragment resumes, so the icon is re-queried whenever the screen becomes
      // visible again.
      getUnreadNum();
    }

    private void getNotice(int page) {
        // The zero-based page is shifted by one before sending: page 0 goes out as "1", and
        // pageSize 10 as "10".
        Call<Notice> call = service.getNotice(page + 1 + "", pageSize + "");
        call.enqueue(new Callback<Notice>() {
            @Override
            public void onResponse(Call<Notice> call, Response<Notice> response) {
                if (getView() == null) {
                    return;
                }
                if (response.isSuccess()) {
                    //刷新时替换旧的公告
                    noticeBeanList.clear();
                    noticeBeanList.addAll(response.body().results);
                    changeNoticeUi();
                } else {
                    // On an unsuccessful response the list keeps its old entries and the slots are
                    // redrawn from them.
                    changeNoticeUi();
                }
            }

            @Override
            public void onFailure(Call<Notice> call, Throwable t) {
            }
        });
    }

    private void changeNoticeUi() {
        // Fills as many of the three slots as there are notices: 3 or more fills all three, 2
        // fills the first two, 1 fills the first, and 0 fills none. Slots that are not filled keep
        // whatever text they had before.
        if (noticeBeanList != null && noticeBeanList.size() > 2) {
            tvMessage1.setText(noticeBeanList.get(0).title.trim());
            tvMessage2.setText(noticeBeanList.get(1).title.trim());
            tvMessage3.setText(noticeBeanList.get(2).title.trim());
        }
        if (noticeBeanList != null && noticeBeanList.size() == 2) {
            tvMessage1.setText(noticeBeanList.get(0).title.trim());
            tvMessage2.setText(noticeBeanList.get(1).title.trim());
        }
        if (noticeBeanList != null && noticeBeanList.size() == 1) {
            tvMessage1.setText(noticeBeanList.get(0).title.trim());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; from here on, pending callbacks rely on their getView() check.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_invest, R.id.iv_message, R.id.tv_message_1, R.id.tv_message_2, R.id.tv_message_3,
            R.id.tv_message_more,R.id.touzi_layout,R.id.btn_apply_financing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invest:
                //立即出借 先判断登录 实名 交易密码 绑定银行卡
                if(loanData!=null){
                    if (check()) {
                        CommitInvestActivity.launch(mContext, loanData.id);
                    }
                }

                break;
            case R.id.iv_message:
                MessageCenterActicity.lauch(mContext);
                break;
            case R.id.tv_message_1:
                // Each notice slot opens the matching entry of noticeBeanList. The try block
                // absorbs the index error when fewer notices have loaded, and an entry with empty
                // content opens nothing.
                try {
                    String title = noticeBeanList.get(0).title;
                    String content = noticeBeanList.get(0).content;
                    if (!TextUtils.isEmpty(noticeBeanList.get(0).content)) {
                        WebviewContentActivity.launch(mContext, title, content);
                    }

                } catch (Exception e) {

                }
                break;
            case R.id.tv_message_2:
                try {
                    String title = noticeBeanList.get(1).title;
                    String content = noticeBeanList.get(1).content;
                    if (!TextUtils.isEmpty(noticeBeanList.get(1).content)) {
                        WebviewContentActivity.launch(mContext, title, content);
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.tv_message_3:
                try {
                    String title = noticeBeanList.get(2).title;
                    String content = noticeBeanList.get(2).content;
                    if (!TextUtils.isEmpty(noticeBeanList.get(2).content)) {
                        WebviewContentActivity.launch(mContext, title, content);
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.tv_message_more:
                MessageCenterActicity.lauch(mContext);
                break;
            case R.id.touzi_layout:
                if(loanData!=null){
                    ProjectdetailActivity.launch(mContext,loanData.id);
                }

                break;
            case R.id.btn_apply_financing:
                // Only posts the string "INDEX_2" on the default EventBus; what follows depends on
                // its subscribers.
                EventBus.getDefault().post("INDEX_2");
                break;
        }
    }

    /**
     * Walks the setup steps in a fixed order: logged in, non-empty stored name, transaction
     * password set, bank card bound. It stops at the first step that fails, launches that step's
     * screen and returns false; it returns true only when all four pass. For example, a logged-in
     * user with name "" sees a toast, gets the certification screen, and the method returns false.
     * Every value is read through SharePrefUtil, not fetched from the server.
     */
    private boolean check() {
        boolean result = false;
        if (!SharePrefUtil.getBoolean(mContext, "isLogin", false)) {//未登录
            LoginActivity.launch(mContext);
        } else {
            if (SharePrefUtil.getString(mContext, "name", "").equals("")) {//未实名
                ToastUtil.showLongToast(mContext, "请实名认证后操作");
                CertificationActivity.launch(mContext);
            } else {
                if (!SharePrefUtil.getBoolean(mContext, "hasDealPsd", false)) {
                    //判断是否已经设置了交易密码
                    LogUtil.e("appdev", "是否已经设置了交易密码" + SharePrefUtil.getBoolean(mContext, "hasDealPsd", false));

                    ToastUtil.showLongToast(mContext, "请设置交易密码后操作");
                    SetDealPasswordActivity.launch(mContext, SetDealPasswordFragment.SET);
                } else {
                    if (!SharePrefUtil.getBoolean(mContext, "hadbindcard", false)) {
                        ToastUtil.showLongToast(mContext, "请绑定银行卡后操作");
                        BindCardActivity.launch(mContext);
                    } else {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    private void getMainMessage() {
        Call<NNFEHttpResult<IndexloansBean>> indexloans = service.indexloans();
        indexloans.enqueue(new Callback<NNFEHttpResult<IndexloansBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<IndexloansBean>> call, Response<NNFEHttpResult<IndexloansBean>> response) {
                if (getView() == null) {
                    return;
                }
                // A non-success response leaves mBean and the card unchanged.
                if (response.isSuccess()) {
                    mBean = response.body().getData();
                    changeUi();
                }
                // Called whether or not the response succeeded, so the pull-down header closes on
                // every response that reaches this point; onFailure does the same.
                springview.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<IndexloansBean>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                springview.onFinishFreshAndLoad();
            }
        });
    }

    //    根据接口返回的banner添加引导圆点，设置监听器
    BannerView.Listener listener;

    /**
     * The listener reads bannerList by index when the carousel asks, so it depends on the list
     * matching the count given to the builder, which is bannerList.size() at this call. The
     * carousel scrolls every 3000 ms, loops, and draws its index in ll_dots with the selected and
     * normal drawables.
     */
    private void initBanner() {
        listener = new BannerView.Listener() {
            //根据index 加载对应的图片url
            @Override
            public String getImgUrl(int index) {
                return bannerList.get(index).bannerUrl;
            }

            //根据index图片对应的url
            @Override
            public String getOnClickUrl(int index) {
                return bannerList.get(index).url;
            }
        };
        LogUtil.e("appdev", "开始设置首尔banner");
        LogUtil.e("appdev", "bannerDataList size :" + bannerList.size());
        new BannerView.Builder(bannerView, bannerList.size(), listener)
                .setAutoScrollPeriod(3000).isLoop(true)
                .setIndexData(ll_dots, R.drawable.dot_selected, R.drawable.dot_normal, 12, 0, 0, 0)
                .create();
    }

    private void changeUi() {
        // When mBean is null the lists keep their previous contents; otherwise they become the
        // response's own list objects.
        if (mBean != null) {
            loanList = mBean.loan;
            bannerList = mBean.banner;
        }
        // An empty loan list keeps the loanData from an earlier response.
        if(loanList.size()!=0){
            loanData =  loanList.get(0);
        }
        if (loanData != null) {
            if(!TextUtils.isEmpty(loanData.productName)){
                tvLoanTitle.setText(loanData.productName);
            }
            // rate arrives as an integer string in hundredths of a percent: "850" / 100.0 gives
            // 8.5, shown as "8.5%".
            tvLoanRate.setText(Integer.parseInt(loanData.rate) / 100.0 + "%");
            tvInvestMin.setText(loanData.minAmount);
            // A days value of "0" switches to months: days "0" with months "12" shows "12个月",
            // while days "30" shows "30天".
            if (Integer.parseInt(loanData.days) == 0) {
                tvInvestLimitTime.setText(loanData.months + "个月");
            } else {
                tvInvestLimitTime.setText(loanData.days + "天");
            }
            btnInvest.setText(StatusString.getLoanStatus(loanData.status));
            // Any status other than "OPENED" greys the button and makes a click only show a toast,
            // whatever check() would return.
            if (!loanData.status.equals("OPENED")) {
                btnInvest.setBackgroundColor(CommonUtil.getColor(R.color.btn_background_disable));
                // This replaces the listener the binder attached until an open loan is shown again.
                btnInvest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.showLongToast(mContext, "该标的状态无法投资");
                    }
                });
            } else {
                btnInvest.setBackgroundColor(CommonUtil.getColor(R.color.main_blue));
                // For an open loan, this listener replaces the binder's debouncing one, so clicks
                // reach onClick directly.
                btnInvest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeFragment2.this.onClick(view);
                    }
                });
            }
        }
        // Runs on each successful index response and rebuilds the carousel from the current
        // bannerList, even if the banners did not change.
        initBanner();

    }
    private void getUnreadNum() {
        //获取未读消息数量
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        // Logged-out users send no request, so the icon keeps its current image.
        if (SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
            Call<NNFEHttpResult<Integer>> unreadMessage = service.getUnreadMessageNum(userId);
            unreadMessage.enqueue(new Callback<NNFEHttpResult<Integer>>() {
                @Override
                public void onResponse(Call<NNFEHttpResult<Integer>> call, Response<NNFEHttpResult<Integer>> response) {
                    if (getView() == null) {
                        return;
                    }
                    if (response.isSuccess()) {
                        // Status 0 means the data is the unread count: above 0 shows
                        // icon_message_y, and 0 or less shows icon_message_n. Any other status
                        // shows the server's msg as a toast.
                        if (response.body().getStatus() == 0) {
                            if (response.body().getData() > 0) {
                                ivMessage.setBackgroundResource(R.drawable.icon_message_y);
                            } else {
                                ivMessage.setBackgroundResource(R.drawable.icon_message_n);
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, "" + response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<NNFEHttpResult<Integer>> call, Throwable t) {
                }
            });
        }
    }

}
