/*
 * Lists the user's coupons of one of three types (REBATE, PRINCIPAL, INTEREST), fetched from the
 * service ten per page, with pull-to-refresh and load-more. onCreateView binds the views, builds a
 * header view and two adapters over the same couponList, then requests page 0 of REBATE. A tab
 * change or refresh clears couponList and bumps emptied, so replies to older requests are dropped,
 * while load-more raises page and appends. For REBATE, the first item of every reply is taken as
 * header totals rather than shown as a row.
 */
package bank718.com.mermaid.biz.coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.coupon.Coupon;
import bank718.com.mermaid.bean.response.coupon.CouponListBean;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.MathUtil;
import bank718.com.mermaid.utils.PhoneUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
类名   ：我的劵包   红包
描述   ：    注意折扣券  用不同的布局
*/
public class CouponFragment1 extends NNFEActionBarFragment {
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
    @Bind(R.id.listview)
    ListView listView;
    private String TAG = "CouponFragment";
    /**
     * Current tab's type, sent with every request; starts as REBATE to match rb_1 being the first
     * tab.
     */
    private String coupon_Type = "REBATE";
    /**
     * Adapter for the REBATE tab; couponAdapter_2 serves both PRINCIPAL and INTEREST, and both are
     * handed couponList, which is why both get notified after each reply.
     */
    private CouponAdapter couponAdapter;
    private CouponAdapter_Zengzhi_Jiaxi couponAdapter_2;
    /**
     * Zero-based page index passed to the service; reset to 0 on tab change and refresh, raised by
     * one per load-more.
     */
    private int page = 0;//分页用
    private View headerView;
    /**
     * Whether headerView is currently attached to listView, so changeHeaderStatus adds or removes
     * it only on a real change.
     */
    private boolean hasHeader;

    private TextView tvTotalNumUseable;
    private TextView tvTotalNumUsed;
    private List<CouponListBean> couponList;
    /**
     * Results of the last non-empty reply; onLoadmore reads its size to decide whether another
     * page exists.
     */
    private List responsedListResult;
    /**
     * Header item taken from the latest REBATE reply; its priv and actualAmount strings supply the
     * two totals.
     */
    private CouponListBean headerBean;
    private DecimalFormat mDecimalFormat;
    /**
     * Counts the times couponList was emptied (tab change, refresh): a reply to a request sent
     * before is dropped.
     */
    private int emptied;

    {
        // couponList is created once here and afterwards only cleared or appended to.
        couponList = new ArrayList<>();
    }

    public CouponFragment1() {
    }

    @Override
    public Object getTitleString() {
        return "我的红包";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_coupon1;
    }

    /**
     * Requests one page of ten coupons of the given type for the userId held in shared preferences
     * and appends the results to couponList. emptiedBefore snapshots the counter at send time so
     * the callbacks can tell whether the list was emptied in between.
     */
    private void getData(String coupon_Type, int page) {
        String userId = SharePrefUtil.getString(mContext, "userId");
        final int emptiedBefore = emptied;
        Call<Coupon> getCoupon = service.getCoupon(userId, coupon_Type, "", page, 10);
        getCoupon.enqueue(new Callback<Coupon>() {
            @Override
            public void onResponse(Call<Coupon> call, Response<Coupon> response) {
                // Example: sent while emptied is 2, the user switches tab (emptied becomes 3)
                // before the reply lands; 2 != 3, so the old tab's page is not appended to the new
                // tab's list. A null view means the fragment's views are gone.
                if (getView() == null || emptiedBefore != emptied) {
                    return;
                }
                if (response.isSuccess()) {
                    Coupon coupon = response.body();
                    // Only a non-empty page touches the list; an empty one hides the spring
                    // header, which onRefresh shows again.
                    if (coupon.results.size() > 0) {


                        responsedListResult = coupon.results;
                        // Compares the parameter captured at send time, not the field, so the
                        // header split follows the type that was requested.
                        if ("REBATE".equals(coupon_Type)) {
                            headerBean = (CouponListBean) responsedListResult.get(0);//用来作为头部的数据
                            responsedListResult.remove(0);
                        }

                        couponList.addAll(responsedListResult);//真正分页时 需要判断当前起始位置重新进行操作

                        couponAdapter.notifyDataSetChanged();
                        couponAdapter_2.notifyDataSetChanged();
                        changeHeaderStatus();
                    } else
                        springview.getHeaderView().setVisibility(View.GONE);//没有数据 把头部去了

                } else {
                    ToastUtil.showShortToast(mContext, "服务器异常╭(╯^╰)╮");

                }
                // Runs after success, empty page and server error alike, so the spring view always
                // stops its refresh or load animation.
                couponAdapter.notifyDataSetChanged();
                couponAdapter_2.notifyDataSetChanged();
                springview.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(Call<Coupon> call, Throwable t) {
                // Same staleness check as in onResponse; a dropped reply leaves the animation to
                // the request that replaced it.
                if (getView() == null || emptiedBefore != emptied) {
                    return;
                }
                ToastUtil.showShortToast(mContext, "网络异常╭(╯^╰)╮");
                couponAdapter.notifyDataSetChanged();
                couponAdapter_2.notifyDataSetChanged();
                springview.onFinishFreshAndLoad();
            }
        });
    }

    //根据类型动态改变头部显示状态
    private void changeHeaderStatus() {
        // Refreshes the header texts first, then attaches headerView only on the REBATE tab and
        // detaches it on the others.
        setHeaderData();

        if (coupon_Type == "REBATE" && hasHeader == false) {//不同状态动态改变头部
            listView.addHeaderView(headerView);
            hasHeader = true;
        } else if (coupon_Type != "REBATE" && hasHeader == true) {
            listView.removeHeaderView(headerView);
            hasHeader = false;
        }
    }

    //为头部赋值
    private void setHeaderData() {//避免数据没有时赋空值报错
        if (headerBean != null) {
            // Double.parseDouble throws NumberFormatException if priv or actualAmount is not a
            // number.
            double avaliable = Double.parseDouble(headerBean.priv);
            SpannableString spannableAcaliable = new SpannableString(MathUtil.double2String(avaliable) + "元");
            // Both spans cover only the last character, the appended 元: e.g. for a 9-character
            // string, range 8 to 9 gets 12dp size and its own color while the digits keep the
            // layout style.
            spannableAcaliable.setSpan(new AbsoluteSizeSpan(PhoneUtil.dip2px(12)), spannableAcaliable.length() - 1, spannableAcaliable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableAcaliable.setSpan(new ForegroundColorSpan(Color.parseColor("#FCF7C2")), spannableAcaliable.length() - 1, spannableAcaliable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            double used = Double.parseDouble(headerBean.actualAmount);
            SpannableString spannableUsed = new SpannableString(MathUtil.double2String(used) + "元");
            spannableUsed.setSpan(new AbsoluteSizeSpan(PhoneUtil.dip2px(12)), spannableUsed.length() - 1, spannableUsed.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableUsed.setSpan(new ForegroundColorSpan(Color.parseColor("#A51F1F")), spannableUsed.length() - 1, spannableUsed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvTotalNumUseable.setText(spannableAcaliable);
            tvTotalNumUsed.setText(spannableUsed);
        }
    }

    /**
     * Must run after ButterKnife.bind, because every line here uses bound views; headerView is
     * inflated once and reused for each add and remove.
     */
    private void initview() {
        headerView = View.inflate(mContext, R.layout.item_coupon_header1, null);
        tvTotalNumUseable = (TextView) headerView.findViewById(R.id.tv_total_num_useable);
        tvTotalNumUsed = (TextView) headerView.findViewById(R.id.tv_total_num_used);

        springview.setHeader(new DefaultHeader(mContext));
        couponAdapter = new CouponAdapter(mContext);
        couponAdapter_2 = new CouponAdapter_Zengzhi_Jiaxi(mContext);
        // At this point headerBean is still null and the type is REBATE, so the empty header is
        // attached and filled when the first reply arrives.
        changeHeaderStatus();//初次要不要加头部
        couponAdapter.setData(couponList);
        couponAdapter_2.setData(couponList);
        // The first tab is REBATE, so the list starts on its adapter.
        listView.setAdapter(couponAdapter);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        coupon_Type = "REBATE";
                        rb1.setChecked(true);

                        couponAdapter.setData(couponList);
                        listView.setAdapter(couponAdapter);
                        break;
                    case R.id.rb_2:
                        coupon_Type = "PRINCIPAL";
                        rb2.setChecked(true);
                        listView.setAdapter(couponAdapter_2);
                        break;
                    case R.id.rb_3:
                        coupon_Type = "INTEREST";
                        rb3.setChecked(true);
                        listView.setAdapter(couponAdapter_2);
                        break;
                }
                // A tab change starts over with page 0 and an emptied list, then fetches the newly
                // selected type; the footer hidden at the end of the last tab's pages comes back.
                page = 0;
                couponList.clear();
                emptied++;
                springview.getFooterView().setVisibility(View.VISIBLE);
                // Runs before the fetch, so the header is attached or removed for the new tab at
                // once, still showing the previous headerBean until a reply replaces it.
                changeHeaderStatus();
                getData(coupon_Type, page);
            }
        });

        //刷新与加载更多
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // An empty response hides this header and the end of the pages the footer, so a
                // refresh makes them visible again.
                springview.getHeaderView().setVisibility(View.VISIBLE);
                springview.getFooterView().setVisibility(View.VISIBLE);
                // Restarting from page 0 with an emptied list makes the reply replace, not extend,
                // what is shown.
                page = 0;
                couponList.clear();
                emptied++;
                getData(coupon_Type, page);
            }

            //个数小于10个时 不再加载
            @Override
            public void onLoadmore() {
                // Example: a last reply of 7 items ends paging with a toast and a hidden footer;
                // with 10 items page goes up by one and the next page is requested. Before any
                // non-empty reply the field is null and loading goes ahead.
                if (responsedListResult != null && responsedListResult.size() < 10) {//说明已经滑到底了 ，没有数据了
                    ToastUtil.showShortToast(mContext, "没有更多数据了");
                    springview.getFooterView().setVisibility(View.GONE);
                    springview.onFinishFreshAndLoad();
                } else {//数据个数正常，继续加载下一页
                    page++;
                    getData(coupon_Type, page);
                    // Finishes the animation right away; the request's callback calls
                    // onFinishFreshAndLoad again when its reply arrives.
                    springview.onFinishFreshAndLoad();

                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initview, which uses the bound views, and before the first
        // fetch of page 0.
        ButterKnife.bind(this, rootView);
        initview();
        getData(coupon_Type, page);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the fields are null; pending callbacks check getView() before touching
        // them.
        ButterKnife.unbind(this);
    }


}
