/*
 * Abstract fragment that puts subclass content in a ScrollView inside a pull-to-refresh
 * SpringView, using fragment_springscrollview as the body of the parent frame. onCreateView lets
 * the parent build the frame and action bar, then finds the spring, empty and scroll views,
 * inflates getScrollContentView into the scroll view and calls onRefresh once. The default
 * onRefresh ends the refresh straight away, so a subclass that loads data overrides it and calls
 * onFishishLoad or onFinishFreshAndLoad when finished.
 */
package bank718.com.mermaid.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import bank718.com.mermaid.ui.view.EmptyView;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

public abstract class NNFESpringSufaceViewFragment extends NNFEActionBarFragment implements SpringView.OnFreshListener {
    protected SpringView springView;
    protected ScrollView springScrollview;
    protected EmptyView emptyView;

    @Override
    public Object getTitleString() {
        // No title text by default.
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_springscrollview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent must run first, because these views are looked up in the root it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        springView = (SpringView) view.findViewById(R.id.springview);
        emptyView = (EmptyView) view.findViewById(R.id.emptyView);
        springScrollview = (ScrollView) view.findViewById(R.id.springScrollView);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(mContext));
        // Subclass content fills the scroll view in both directions.
        springScrollview.addView(inflater.inflate(getScrollContentView(), null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLoadingData(false); //显示空页面
        onRefresh(); //默认开始加载
        return view;
    }

    /**
     * 填充ButtomContent
     *
     * @return ButtomContent
     */
    public abstract int getScrollContentView();

    /*刷新，加载开始时调用*/
    @Override
    public void onRefresh() {
        // With no loading to do, the refresh indicator is stopped immediately.
        onFishishLoad();
    }

    /*刷新加载结束时调用*/
    protected void onFishishLoad() {
        springView.onFinishFreshAndLoad();
    }

    /*加载更多时调用*/
    @Override
    public void onLoadmore() {
    }

    /*刷新，加载 结束回调*/
    protected void onFinishFreshAndLoad() {
        // Does the same as onFishishLoad: it stops both the refresh and the load-more indicators.
        springView.onFinishFreshAndLoad();
    }

    public void setTipViewNoData() {
        emptyView.setEmptyImage(R.drawable.no_data_icon);
        emptyView.setEmptyText("暂时没有数据");
    }
}
