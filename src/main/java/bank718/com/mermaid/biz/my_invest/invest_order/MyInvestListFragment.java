/*
 * Loads the user's investments page by page into a pull-to-refresh list. onCreateView binds the
 * views, sends the request for page 0 and wires SpringView and the adapter. onRefresh resets to
 * page 0, and onLoadmore asks for the next page only when the last page came back full. Each
 * successful response goes through changeUI, which clears dataList on page 0 and otherwise
 * appends, then notifies the adapter that holds that same list. page and currentPageSize carry the
 * paging state between callbacks.
 */
package bank718.com.mermaid.biz.my_invest.invest_order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.wealth.MyInvestBean;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的投资
 */

public class MyInvestListFragment extends NNFEActionBarFragment implements SpringView.OnFreshListener{
   private String TAG = "MyInvestListFragment";
    @Bind(R.id.springList)
    ListView springList;
    @Bind(R.id.springview)
    SpringView springView;

    private MyInvestBean myInvestBean;//请求返回的数据
    private MyInvestAdapter myInvestAdapter;//适配器
    private List<MyInvestBean.LoanlistBean> dataList = new ArrayList<>();//用于数据展示

    private  int page = 0;//请求页数
    private int pageSize = 10;//每页展示数据数
    /**
     * This is the size of the most recent page received. It stays 0 until the first response, so a
     * load-more before then shows the no-more-data toast.
     */
    private int currentPageSize;//当前页展示的数量


    @Override
    public Object getTitleString() {
        return "我的投资";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_myinvest_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        // The request is only enqueued here. Retrofit delivers its callback later on the main
        // thread, by which point initView has created the adapter.
        getMyInvest1(page,pageSize);
        initView();
        return view;
    }


    private void initView() {
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(mContext));
        springView.setFooter(new DefaultFooter(mContext));
        // 设置Adapter
        myInvestAdapter = new MyInvestAdapter(mContext);
        myInvestAdapter.setData(dataList);
        springList.setAdapter(myInvestAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 网络请求我的投资信息
     * @param page
     * @param pageSize
     */
    private void getMyInvest1(int page, int pageSize){

        // The user id is read from shared preferences under "userId", and page and pageSize are
        // sent as strings.
        Call<NNFEHttpResult<MyInvestBean>> myInvest1 = service.getMyInvest1(SharePrefUtil.getString(mContext,"userId"),""+page,""+pageSize);
        myInvest1.enqueue(new Callback<NNFEHttpResult<MyInvestBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<MyInvestBean>> call, Response<NNFEHttpResult<MyInvestBean>> response) {
                // The callback is skipped if the view has been destroyed in the meantime, because
                // unbind has nulled the bound fields.
                if (getView() == null) {
                    return;
                }
                LogUtil.e(TAG,"收到我的投资信息");
                // A null body skips the update, and onFailure gives the page back, so the list stays
                // as it was.
                if(response.body()!=null){
                    myInvestBean = response.body().data;
                    changeUI(myInvestBean);
                }
                // The header and footer animation is stopped whether or not data arrived.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<MyInvestBean>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // The next load-more asks for the page that failed again.
                if (page > 0) {
                    MyInvestListFragment.this.page = page - 1;
                }
                springView.onFinishFreshAndLoad();

            }
        });
    }

    /**
     * 界面刷新
     * @param myInvestBean
     */
    private void changeUI(MyInvestBean myInvestBean) {
        // This reads the page field, not the page of this response. onRefresh sets the field to 0
        // before sending, so the old rows are dropped when the reply arrives.
        if(page==0){
            dataList.clear();
        }
        dataList.addAll(myInvestBean.loanlist);
        // onLoadmore uses this value: a page shorter than pageSize marks the end of the data.
        currentPageSize = myInvestBean.loanlist.size();
        myInvestAdapter.notifyDataSetChanged();
        // The toast appears only when the whole list is empty, not when a later page adds nothing.
        if(dataList.size()==0){
            ToastUtil.showLongToast(mContext,"暂时没有数据");
        }
    }

    //springview
    @Override
    public void onRefresh() {
        // Resetting page first is what makes changeUI clear the old rows when the answer comes
        // back.
        page = 0;
        getMyInvest1(page,pageSize);
    }

    @Override
    public void onLoadmore() {
        // With pageSize 10, a last page of 10 rows requests page + 1. A page of 7 rows ends the
        // list, stops the footer and shows the no-more-data toast. When the total is an exact
        // multiple of 10, one extra request returns an empty page before the end is detected.
        if (currentPageSize >= pageSize){
            page++;
            getMyInvest1(page, pageSize);
        } else {
            springView.onFinishFreshAndLoad();
            ToastUtil.showLongToast(mContext, getString(R.string.no_more_data));
        }
    }

}
