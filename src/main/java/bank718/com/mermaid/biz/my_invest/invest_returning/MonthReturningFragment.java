/*
 * Shows a paged list of this month's not-yet-due investment repayments, with pull-to-refresh and
 * load-more. onCreateView binds the views, installs the SpringView listeners and the adapter, then
 * fetches page 0. Each successful response appends its rows to dataAll, the list the adapter
 * shows, and keeps the latest page alone in dataList. Refresh clears dataAll and restarts at page
 * 0; load-more advances page only when the latest page was full, and a failed call steps page
 * back. The listeners, the click handler and the Retrofit callback share page, dataAll and
 * dataList.
 */
package bank718.com.mermaid.biz.my_invest.invest_returning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.wealth.MonthReturnBean;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthReturningFragment  extends NNFEActionBarFragment {


    @Override
    public Object getTitleString() {
        return "本月回款";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_month_returing;
    }

    //当前页码
    private int page = 0;
    //pagesize
    private int pageSize = 10;


    /**
     * Created in initview and given dataAll, so changes to that list appear after
     * notifyDataSetChanged. It must exist before the first response reaches changeUI.
     */
    private MonthReturnAdapter monthReturnAdapter;

    //所有数据
    private List<MonthReturnBean> dataAll = new ArrayList<>();

    /**
     * 当前页面拿到的数据
     * (做判断，拿当前的页面数据拼成总数据，如果当前页面数据量小于pageSize,说明无需加载更多)
     */
    private List<MonthReturnBean> dataList = new ArrayList<>();

    /**
     * The generated binder fills these fields and onDestroyView nulls them again, so they are
     * usable only while the fragment's view exists.
     */
    @Bind(R.id.tv_integral_time)
    TextView tvIntegralTime;
    @Bind(R.id.tv_invest_record_date)
    TextView tvInvestRecordDate;
    @Bind(R.id.springList)
    ListView springList;
    @Bind(R.id.springview)
    SpringView springview;
    @Bind(R.id.tv_tip)
    TextView tvTip;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Views are bound to the root from the base class before initview runs, because initview
        // uses springview and springList.
        ButterKnife.bind(this, rootView);
        initview();
        // initview must come first: it creates the adapter that changeUI notifies when this first
        // page arrives.
        getData(page, pageSize);

        return rootView;
    }

    /**
     * 获取数据
     *
     * @param page     当前页码
     * @param pageSize 展示个数
     */
    private void getData(int page, int pageSize) {

        showProgress("数据加载中");

        // Builds the current month's window in epoch milliseconds. For example, on 15 March at
        // 14:23 the start is 1 March 00:00:00.000 local time, and after adding one month the end
        // is 1 April 00:00:00.000.
        Calendar cal = Calendar.getInstance();
        cal.clear(Calendar.MILLISECOND);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MINUTE);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        // 设置日历为本月第一天
        cal.set(Calendar.DATE, 1);
        String from_time = cal.getTimeInMillis() + "";
        cal.add(Calendar.MONTH, 1);
        String to_time = cal.getTimeInMillis() + "";

        String user_id = SharePrefUtil.getString(mContext, "userId");
        // Requests only repayments with the UNDUE status inside that window; page and size are
        // sent as strings.
        Call<NNFEHttpResult<List<MonthReturnBean>>> call = service.getInvestRepayments(user_id, page + "", pageSize + "", from_time, to_time, "UNDUE");
        call.enqueue(new Callback<NNFEHttpResult<List<MonthReturnBean>>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<List<MonthReturnBean>>> call, Response<NNFEHttpResult<List<MonthReturnBean>>> response) {
                // Once the view is destroyed, the bound fields are null, so a late response is
                // dropped without touching them.
                if (getView() == null) {
                    return;
                }
                // A non-2xx HTTP reply skips both branches and only stops the progress and spring
                // animations below. A body status other than 0 shows the server's message instead
                // of data.
                if (response.isSuccess()) {
                    if (response.body().status == 0) {
                        NNFEHttpResult<List<MonthReturnBean>> result = response.body();
                        // dataList holds only this page so onLoadmore can tell whether another
                        // page may exist.
                        dataList = result.data;
                        changeUI(dataList);
                    } else {
                        ToastUtil.showLongToast(mContext, response.body().msg);
                    }
                }

                cancelProgress();
                // Ends the header or footer animation, whichever gesture started this request.
                springview.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<List<MonthReturnBean>>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // The next load-more asks for the page that failed again.
                if (page > 0) {
                    // The page parameter is the page that was requested, so this undoes the
                    // increment made by onLoadmore; page 0 stays at 0.
                    MonthReturningFragment.this.page = page - 1;
                }
                cancelProgress();
                springview.onFinishFreshAndLoad();
            }
        });
    }

    @OnClick({R.id.tv_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tip:
                // Retries the current page without clearing dataAll, so the returned rows are
                // appended to those already shown.
                getData(page, pageSize);

                break;
        }
    }

    private void changeUI(List<MonthReturnBean> dataList) {


        // Rows accumulate across pages in dataAll; an empty page adds nothing.
        dataAll.addAll(dataList);
        monthReturnAdapter.notifyDataSetChanged();

        // The tip depends only on this page's size. An empty month shows the reload prompt on the
        // first load, and any non-empty page hides it again.
        if (dataList.size() == 0) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("暂时没有数据，点击重新加载");
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }

    private void initview() {

        springview.setHeader(new DefaultHeader(mContext));
        springview.setFooter(new DefaultFooter(mContext));

        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Every response appends, so clearing here keeps a refresh from duplicating rows.
                dataAll.clear();
                monthReturnAdapter.notifyDataSetChanged();
                page = 0;
                getData(page, pageSize);

            }

            @Override
            public void onLoadmore() {


                // A short page marks the end. With pageSize 10, a last page of 7 rows stops here.
                // A page of exactly 10 requests page + 1, even if that next page turns out empty.
                if (dataList.size() < pageSize) {
                    springview.onFinishFreshAndLoad();

                    ToastUtil.showShortToast(mContext, "没有更多数据了");

                } else {

                    page++;
                    getData(page, pageSize);

                }
            }
        });

        monthReturnAdapter = new MonthReturnAdapter(mContext);
        monthReturnAdapter.setData(dataAll);
        springList.setAdapter(monthReturnAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the pending callbacks in getData check
        // getView() before using them.
        ButterKnife.unbind(this);
    }

}
