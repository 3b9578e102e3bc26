/*
 * Abstract paged list fragment that puts a ListView inside a SpringView with a header and footer.
 * Data comes from a Retrofit call built by the subclass in getCall, and the fragment itself is the
 * callback. onActivityCreated finds the views, installs the subclass adapter and starts the first
 * request. Pulling down resets PAGE to 0 and pulling up moves to the next page before the request
 * is repeated. Bodies with status 0 go to the subclass's success method, while onRefreshComplete
 * clears or fills the adapter by page; a failure steps PAGE back or shows the error state.
 */
package bank718.com.mermaid.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.ui.view.EmptyView;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.ToastUtil;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NNFESpringViewFragment extends NNFEActionBarFragment implements SpringView.OnFreshListener, Callback<NNFEHttpResult> {
    protected ListView springList;
    protected SpringView springView;
    protected EmptyView emptyView;
    /**
     * Zero-based page index, changed by refresh, load-more and failure.
     */
    protected int PAGE = 0;
    protected int PAGE_SIZE = 10;
    /**
     * Holds only the most recently completed page, not every page loaded so far; load-more checks
     * its size.
     */
    private List dataList = new ArrayList();
    protected NNFEBaseAdapter baseAdapter;

    protected Call<NNFEHttpResult> call;

    @Override
    public int getContentView() {
        return R.layout.fragment_springview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        springList = (ListView) getView().findViewById(R.id.springList);
        springView = (SpringView) getView().findViewById(R.id.springview);
        emptyView = (EmptyView) getView().findViewById(R.id.emptyView);
        //初始化适配器
        baseAdapter = getAdapter();
        springList.setAdapter(baseAdapter);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(mContext));
        springView.setFooter(new DefaultFooter(mContext));
        call = getCall();
        onNetStart();
    }

    /**
     * 获取ListView的adapter
     *
     * @return adapter
     */
    public abstract NNFEBaseAdapter getAdapter();

    /*刷新*/
    @Override
    public void onRefresh() {
        PAGE = 0;
        onNetStart();
    }

    /*加载更多*/
    @Override
    public void onLoadmore() {
        // A short last page means there is nothing more: for example, 7 items (fewer than 10)
        // stops the footer and shows a toast, while 10 items moves PAGE from 0 to 1 and sends a
        // request.
        if (dataList.size() < PAGE_SIZE) {
            springView.onFinishFreshAndLoad();
            ToastUtil.showShortToast(mContext, "没有更多数据了");
        } else {
            PAGE = PAGE + 1;
            onNetStart();
        }
    }

    public void setData(List data) {
        if(baseAdapter!=null) baseAdapter.setData(data);
    }

    /*刷新*/
    public void onRefreshComplete(List list) {
        // A null list leaves dataList unchanged; an empty or null first page clears the adapter
        // and shows the no-data tip.
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
        }
        if (list == null || list.isEmpty()) {
            if (PAGE == 0) {
                baseAdapter.clear();
                setTipViewNoData();
            }
        } else {
            // Page 0 clears the adapter before the new items are set, so a refresh does not keep
            // older pages.
            if (PAGE == 0) {
                baseAdapter.clear();
                if (list.size() < PAGE_SIZE) {
                }
            } else {
                if (list.size() < PAGE_SIZE) {
                }
            }
        }
        setData(list);
        baseAdapter.notifyDataSetChanged();
    }

    public void setTipViewNoData() {
        emptyView.setEmptyImage(R.drawable.no_data_icon);
        emptyView.setEmptyText("暂时没有数据");
    }

    public void onNetStart() {
        // getCall is called again on each request, and a clone is enqueued because a Retrofit Call
        // can run only once.
        call = getCall();
        if (call != null) {
            call.clone().enqueue(this);
        }
    }

    public abstract Call getCall();

    @Override
    public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
        // Status 0 goes to success, status 1 and other values are ignored, and any non-success
        // HTTP response shows a generic toast; in every case the loading state and refresh
        // indicators are cleared afterwards.
        if (response.isSuccess()) {
            if (response.body().status == 0) {
                success(response);
            } else if (response.body().status == 1) {
            }
        } else {
            //系统错误返回友好提示，不显示状态码
            ToastUtil.showLongToast(mContext, "系统或网络错误");
        }
        emptyView.setLoadingData(false); //显示空页面
        baseAdapter.notifyDataSetChanged();
        springView.onFinishFreshAndLoad();
    }

    public abstract void success(Response<NNFEHttpResult> response);

    @Override
    public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
        LogUtil.e("dada", "e:" + t.toString());
        emptyView.setLoadingData(false); //显示空页面
        // A failed later page steps PAGE back, so the next load-more asks for the same page again;
        // for example, a failure at PAGE 3 sets it to 2, and load-more tries 3 again. A failed
        // first page shows the network error image instead.
        if (PAGE != 0) {
            PAGE = PAGE - 1;
        } else {
            emptyView.setEmptyImage(R.drawable.net_error_icon);
            emptyView.setEmptyText("请求失败");
        }
        baseAdapter.notifyDataSetChanged();
        springView.onFinishFreshAndLoad();
    }

}
