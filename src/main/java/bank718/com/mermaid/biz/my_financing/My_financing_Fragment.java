/*
 * Shows the user's credit summary. onCreateView binds the views and requests the financing
 * figures, and initView lets pull-to-refresh request them again. Each successful response is
 * stored in bean and rendered by changUI. The total and available amounts come straight from the
 * server, and the used amount is their difference. Three buttons open list screens, and the back
 * icon closes the host activity.
 */
package bank718.com.mermaid.biz.my_financing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.myfinancing.MyFinancingInfor;
import bank718.com.mermaid.biz.my_financing.myfinancinglist.MyFinancingListActivity;
import bank718.com.mermaid.biz.my_financing.myfinancingtradelist.MyFinancingTradeActivity;
import bank718.com.mermaid.biz.my_financing.myrefundlist.MyRefundActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.MathUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class My_financing_Fragment extends NNFEActionBarFragment {

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_financing;
    }

    @Bind(R.id.springview)
    SpringView springview;
    @Bind(R.id.tv_total_borrow)
    TextView tvTotalBorrow;
    @Bind(R.id.tv_used_borrow)
    TextView tvUsedBorrow;
    @Bind(R.id.tv_avaliable_borrow)
    TextView tv_avaliable_borrow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // getDatas only enqueues the call, and Retrofit delivers the callback after onCreateView
        // returns, so initView has already set up springview by the time onFinishFreshAndLoad is
        // reached.
        getDatas();
        initView();
        return view;
    }

    private void initView() {
        springview.setHeader(new DefaultHeader(mContext));
        // Pulling down re-runs getDatas; load-more is left empty, so only the header refresh does
        // anything.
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

    /**
     * Latest figures from the server; replaced on each successful response and read only by
     * changUI.
     */
    private MyFinancingInfor bean;

    private void getDatas() {
        // Missing preference values default to "", and the request is still sent with those empty
        // strings.
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        String userCenterId = SharePrefUtil.getString(mContext, "userCenterId", "");
        String token = SharePrefUtil.getString(mContext, "token", "");
        Call<NNFEHttpResult<MyFinancingInfor>> call = service.getUserFinancingInfor(userId, userCenterId, token);
        call.enqueue(new Callback<NNFEHttpResult<MyFinancingInfor>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<MyFinancingInfor>> call, Response<NNFEHttpResult<MyFinancingInfor>> response) {
                // A null view means onDestroyView has already unbound the views, so a late
                // response is dropped instead of writing to null fields.
                if (getView() == null) {
                    return;
                }
                // Retrofit's isSuccess is true for HTTP 2xx codes; any other code shows the error
                // toast and leaves the previous figures on screen.
                if (response.isSuccess()) {
                    bean = response.body().data;
                    changUI();
                } else {
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
                }
                // Runs after both success and HTTP error, so the refresh header always collapses.
                springview.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<MyFinancingInfor>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                springview.onFinishFreshAndLoad();
                ToastUtil.showShortToast(mContext, "系统或网络错误");
            }
        });
    }

    /**
     * A missing or empty amount shows "0.00" rather than a blank label; a null bean leaves every
     * label unchanged.
     */
    private void changUI() {
        if (bean != null) {

            if (!TextUtils.isEmpty(bean.creditAmount)) {
                tvTotalBorrow.setText(MathUtil.string2String(bean.creditAmount));
            } else {
                tvTotalBorrow.setText("0.00");
            }

            if (!TextUtils.isEmpty(bean.availableAmount)) {
                tv_avaliable_borrow.setText(MathUtil.string2String(bean.availableAmount));
            } else {
                tv_avaliable_borrow.setText("0.00");
            }

            // Used is computed only when both strings are present, and both must parse as numbers
            // or parseDouble throws. Example: credit "5000" and available "1200" give 3800.0
            // before formatting.
            if (!TextUtils.isEmpty(bean.creditAmount) && !TextUtils.isEmpty(bean.availableAmount)) {
                double used = Double.parseDouble(bean.creditAmount) - Double.parseDouble(bean.availableAmount);
                LogUtil.e("xyd", " used:" + used);
                tvUsedBorrow.setText(MathUtil.double2String(used));
            } else {
                tvUsedBorrow.setText("0.00");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.bind in onCreateView; the bound fields are null from here on.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_my_financing_list, R.id.btn_my_refund, R.id.btn_financing_detail, R.id.tv_used_borrow, R.id.tv_avaliable_borrow})
    public void onClick(View view) {
        // The two amount labels are wired for clicks, but their cases do nothing, so tapping them
        // has no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.btn_my_financing_list:
                MyFinancingListActivity.launch(mContext);
                break;
            case R.id.btn_my_refund:
                MyRefundActivity.launch(mContext);
                break;
            case R.id.btn_financing_detail:
                MyFinancingTradeActivity.launch(mContext);
                break;
            case R.id.tv_used_borrow:
                break;
            case R.id.tv_avaliable_borrow:
                break;
        }
    }
}
