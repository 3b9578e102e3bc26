/*
 * Shows the user's invested loans in a paged list with three status tabs, backed by one shared
 * list that the adapter displays directly. onCreateView binds the views, reads the user id and
 * origin from the arguments, wires the listeners and loads page 0 of tab 1. Tab changes and
 * pull-to-refresh clear the list and reload page 0, while load-more asks for the next page of ten.
 * Each reply appends its rows to the shared list and ends the SpringView refresh or load
 * animation.
 */
package bank718.com.mermaid.biz.invested;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.invested.InvestList;
import bank718.com.mermaid.bean.response.invested.InvestedBean;
import bank718.com.mermaid.biz.invested.adapter.InvestedAdapter;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 已投项目
 */
public class InvestRecordFragment extends NNFEActionBarFragment {

    @Bind(R.id.listview)
    ListView litview;

    @Bind(R.id.springview)
    SpringView springview;
    @Bind(R.id.rb_1)
    RadioButton rb1;
    @Bind(R.id.rb_2)
    RadioButton rb2;
    @Bind(R.id.rb_3)
    RadioButton rb3;
    @Bind(R.id.rg_coupon)
    RadioGroup rg;

    private String _TAG = "InvestRecordFragment";
    private String from = "";
    private String userId;

    private InvestedAdapter investedAdapter;

    /**
     * Tab being shown, 1, 2 or 3 for rb_1, rb_2 and rb_3; the response callback compares against
     * it to drop replies for other tabs.
     */
    private int INVESTED_STATUS = 1;
    /**
     * Zero-based index of the last page requested, each page holding ten rows.
     */
    private int page=0;

    /**
     * Handed to the adapter by reference in initView, so it is changed in place and never
     * reassigned.
     */
    private List<InvestedBean> investList = new ArrayList<InvestedBean>();
    private List datas;

    @Override
    public Object getTitleString() {
        return "已投项目";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_invested;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        userId = getArguments().getString("id");
        from =getArguments().getString("comeFrom");
        // initView creates investedAdapter, which every response callback notifies.
        initView();
        getInvested(INVESTED_STATUS, page);
        return rootView;
    }

    /**
     * The parameters shadow the fields, so the callback can compare the status this request was
     * made for with the field's current value.
     */
    private void getInvested(int INVESTED_STATUS, int page) {
        Call<NNFEHttpResult<InvestList>> invested = null;
        if (INVESTED_STATUS == 1) {
            // Each request asks for ten rows of the given page; the status picks the endpoint.
            invested = service.getInvestedMuji(userId, page, 10);
        }else if (INVESTED_STATUS == 2) {
            invested = service.getInvestedSettled(userId, page, 10);
        }else if (INVESTED_STATUS == 3) {
            invested = service.getInvestedCleared(userId, page, 10);
        }
        invested.enqueue(new Callback<NNFEHttpResult<InvestList>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<InvestList>> call, Response<NNFEHttpResult<InvestList>> response) {
                // A reply for a tab that is no longer checked is not added to the new tab's rows.
                if (getView() == null || INVESTED_STATUS != InvestRecordFragment.this.INVESTED_STATUS) {
                    return;
                }
                if (response.isSuccess()) {
                    NNFEHttpResult<InvestList> body = response.body();
                    if (body.getStatus() == 0) {
                        // A non-empty page is appended after the rows already shown, so page 1
                        // follows page 0.
                        if (body.getData().loanlist.size()>0) {
                            investList.addAll(body.getData().loanlist);
                            investedAdapter.notifyDataSetChanged();
                        }else {
                            // An empty reply only toasts when nothing is shown yet; an empty later
                            // page leaves the list as it is.
                            if(investList.size()==0){
                                ToastUtil.showShortToast(mContext, "内容为空");
                                investList.addAll(body.getData().loanlist);
                                investedAdapter.notifyDataSetChanged();
                            }
                        }

                    } else {
                        LogUtil.e(mContext, response.body().getMsg());
                    }
                }
                // Runs after any reply for the current tab, whether or not the HTTP status was a
                // success.
                springview.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<InvestList>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // The next load-more asks for the page that failed again.
                if (page > 0) {
                    InvestRecordFragment.this.page = page - 1;
                }
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.net_error));
                springview.onFinishFreshAndLoad();
            }
        });
    }

    private void initView() {

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        INVESTED_STATUS = 1;
                        rb1.setChecked(true);
                        break;
                    case R.id.rb_2:
                        INVESTED_STATUS = 2;
                        rb2.setChecked(true);
                        break;
                    case R.id.rb_3:
                        INVESTED_STATUS = 3;
                        rb3.setChecked(true);
                        break;
                }
                // Switching tabs restarts at page 0 with an empty list before fetching the new
                // status.
                page=0;
                investList.clear();
                investedAdapter.notifyDataSetChanged();
                getInvested(INVESTED_STATUS, page);
            }
        });

        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared, and shown empty, before the request.
                investList.clear();
                investedAdapter.notifyDataSetChanged();
                page = 0;
                getInvested(INVESTED_STATUS, page);
            }

            @Override
            public void onLoadmore() {
                // A full page has ten rows, so fewer than (page+1)*10 rows means the last page
                // came back short; for example page 1 with 17 rows is below 20, so no request is
                // made.
                if(investList.size()<(page+1)*10){
                    springview.onFinishFreshAndLoad();
                    ToastUtil.showShortToast(mContext, "没有更多数据了");
                }else {
                    // page advances before the request, and onFailure steps it back.
                    page=page+1;
                    getInvested(INVESTED_STATUS, page);
                }
            }
        });
        // The adapter shares investList, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        investedAdapter = new InvestedAdapter(mContext);
        investedAdapter.setData(investList);
        litview.setAdapter(investedAdapter);
    }

    @Override
    public void onLeftButtonClick() {
        // Same origin check as InvestRecordActivity.onKeyDown, posting the same string, for the
        // action bar's left button.
        if("CommitInvestFragment".equals(from)){
                EventBus.getDefault().post(_TAG);
        }
        super.onLeftButtonClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; callbacks that arrive later return early because getView()
        // is then null.
        ButterKnife.unbind(this);
    }
}
