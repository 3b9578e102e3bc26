/*
 * Shows a paged list of loans in the "XSZX" category with pull-to-refresh and load-more. Each page
 * fetched by `getData` is appended to one list that the adapter shares. Refresh starts again from
 * page 0 with an empty list. Load-more asks for the next page unless the last page came back
 * short. Callbacks that arrive after the view is gone return without touching anything.
 */
package bank718.com.mermaid.biz.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.xszxloan.LoanXszx;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XszxFragment extends NNFEActionBarFragment {

    private XszxAdapter xszxAdapter;

    @Override
    public Object getTitleString() {
        return "新手专享";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_xszx;
    }

    /**
     * The index of the last page that arrived successfully, with 10 rows requested per page.
     */
    private int page = 0;
    private int pageSize = 10;


    /**
     * `loanXszxList` collects every loaded row and is the adapter's own list.
     * `responsedListResult` holds only the most recent page, for the end-of-data check.
     */
    private List<LoanXszx> loanXszxList = new ArrayList<>();
    private List<LoanXszx> responsedListResult = new ArrayList<>();
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.springview)
    SpringView springview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes first because `initView` and the callbacks use `listView` and
        // `springview`. Retrofit delivers callbacks on the main thread, so `initView` creates the
        // adapter before any response can reach `notifyDataSetChanged`.
        ButterKnife.bind(this, rootView);
        getData(page);
        initView();
        return rootView;
    }

    private void getData(int page) {

        // Page number and size go to the service as strings.
        Call<NNFEHttpResult<List<LoanXszx>>> xszx = service.getXSLoan("XSZX", page + "", pageSize + "");
        xszx.enqueue(new Callback<NNFEHttpResult<List<LoanXszx>>>() {

            @Override
            public void onResponse(Call<NNFEHttpResult<List<LoanXszx>>> call, Response<NNFEHttpResult<List<LoanXszx>>> response) {
                // Once the view is destroyed, unbind has nulled `springview` and `listView`, so a
                // late reply must stop here.
                if (getView() == null) {
                    return;
                }
                // `isSuccess` covers the HTTP result; a body `status` of 0 marks success for the
                // request itself.
                if(response.isSuccess()){
                    if (response.body().status == 0) {
                        // The page counter moves on only when its page has arrived, so a page
                        // that failed is asked for again on the next load-more.
                        XszxFragment.this.page = page;
                        responsedListResult = response.body().data;
                        loanXszxList.addAll(responsedListResult);
                    } else {
                        ToastUtil.showShortToast(mContext, response.body().msg);
                    }
                }else {
                    // A failed HTTP response may have no body, so the fallback text "系统或网络错误"
                    // (system or network error) is shown instead.
                    ToastUtil.showShortToast(mContext, response.body() != null ? response.body().msg : "系统或网络错误");
                }

                // The list refresh and the spinner stop run whatever the outcome, so the pull
                // indicator never stays open.
                xszxAdapter.notifyDataSetChanged();
                springview.onFinishFreshAndLoad();
            }


            @Override
            public void onFailure(Call<NNFEHttpResult<List<LoanXszx>>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                LogUtil.e("xyd", "新手专享标的的错误日志是: " + t.toString());
                ToastUtil.showShortToast(mContext, "系统或网络错误");
                xszxAdapter.notifyDataSetChanged();
                springview.onFinishFreshAndLoad();
            }
        });
    }


    private void initView() {
        xszxAdapter = new XszxAdapter(mContext);
        xszxAdapter.setData(loanXszxList);
        listView.setAdapter(xszxAdapter);

        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {          //刷新
                // Clearing the shared list before asking for page 0 keeps a refresh from appending
                // a second copy of the rows.
                page = 0;
                loanXszxList.clear();
                getData(page);

            }

            @Override
            public void onLoadmore() {
                // A last page shorter than a full page means nothing more is left to load.
                if (responsedListResult.size() < pageSize) {
                    ToastUtil.showShortToast(mContext, "没有更多数据了");
                    springview.onFinishFreshAndLoad();
                } else {
                    // Example: a last page of 10 rows asks for `page + 1`, while a page of 7 shows
                    // "没有更多数据了" (no more data).
                    getData(page + 1);
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both view fields, which is why the callbacks check `getView()` first.
        ButterKnife.unbind(this);
    }

}
