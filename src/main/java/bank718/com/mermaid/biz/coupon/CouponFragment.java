/*
 * Shows the signed-in user's coupons in one list with three tabs and pull-to-refresh paging. Each
 * tab sets the coupon type and adapter, clears the shared couponList, bumps emptied and asks for
 * page 0. Refresh does the same without switching tabs, and load-more asks for the next page until
 * a reply holds fewer than 10 rows. getData sends the request, and its callback appends the
 * results to couponList, which both adapters read, then updates the REBATE header and stops the
 * spring. onCreateView binds the views and reads the user id before initview and the first fetch.
 */
package bank718.com.mermaid.biz.coupon;

import android.os.Bundle;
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
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.widget.SpringView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponFragment extends NNFEActionBarFragment {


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
    @Bind(R.id.springview)
    SpringView springview;

    private TextView tvCouponFxInt;
    private TextView tvCouponFxDouble;
    private TextView tvCouponFxUsedInt;
    private TextView tvCouponFxUsedDouble;
    private String TAG = "CouponFragment";
    /**
     * Only ever assigned string literals, which changeHeaderStatus relies on when it compares with
     * ==.
     */
    private String coupon_Type = "REBATE";
    /**
     * Zero-based page index, sent with a page size of 10.
     */
    private int page = 0;
    private List<CouponListBean> couponList =new ArrayList<>();
    private DecimalFormat mDecimalFormat;
    /**
     * Last non-empty page, whose size load-more compares with 10; null until the first such reply.
     */
    private List responsedListResult;
    /**
     * First REBATE result, kept for the header totals.
     */
    private CouponListBean headerBean;
    private String userid;
    /**
     * Counts the times couponList was emptied (tab change, refresh): a reply to a request sent
     * before is dropped.
     */
    private int emptied;

    @Override
    public Object getTitleString() {
        return "我的红包";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_coupon;
    }

    private void getData(final String coupon_Type, int page) {
        // An empty user id, the default when none is stored, shows a login toast and closes the
        // activity instead of sending a request.
        if (!"".equals(userid)) {
        // Captured so the callbacks can tell whether the list was cleared after this request was
        // sent.
        final int emptiedBefore = emptied;
        Call<Coupon> getCoupon = service.getCoupon(userid, coupon_Type, "", page, 10);

        getCoupon.enqueue(new Callback<Coupon>() {
            @Override
            public void onResponse(Call<Coupon> call, Response<Coupon> response) {
                // After onDestroyView, getView() returns null and the bound views are gone, so the
                // reply is ignored.
                if (getView() == null || emptiedBefore != emptied) {
                    return;
                }
                if (response.isSuccess()) {

                    Coupon coupon = response.body();
                    // An empty page changes neither the list, the header nor responsedListResult.
                    if (coupon.results.size() > 0) {
                        responsedListResult = coupon.results;
                    // On REBATE the first result becomes the header summary and is removed before
                    // appending, so a REBATE page adds one row fewer than it holds.
                    if ("REBATE".equals(coupon_Type)) {
                        headerBean = (CouponListBean) responsedListResult.get(0);
                        responsedListResult.remove(0);
                    }
                    couponList.addAll(responsedListResult);
                        couponAdapter.notifyDataSetChanged();
                        // Both adapters read couponList, so both are told that it changed.
                        couponAdapter_2.notifyDataSetChanged();
                        changeHeaderStatus();
                    }
                } else {
                    ToastUtil.showShortToast(mContext, "服务器异常╭(╯^╰)╮");
                }
                couponAdapter.notifyDataSetChanged();
                couponAdapter_2.notifyDataSetChanged();

                // Ends the refresh or load animation whether or not data arrived.
                springview.onFinishFreshAndLoad();

            }

            @Override
            public void onFailure(Call<Coupon> call, Throwable t) {
                if (getView() == null || emptiedBefore != emptied) {
                    return;
                }
                //gg网络异常
                ToastUtil.showShortToast(mContext, "网络异常╭(╯^╰)╮");
                couponAdapter.notifyDataSetChanged();
                couponAdapter_2.notifyDataSetChanged();
                springview.onFinishFreshAndLoad();
            }
        });
    } else {
        ToastUtil.showLongToast(mContext,"请登录后查看");
        getActivity().finish();
    }
    }

    private CouponAdapter couponAdapter;
    private CouponAdapter_Zengzhi_Jiaxi couponAdapter_2;
    private View headerView;
    private boolean hasHeader;

    private void changeHeaderStatus() {
        setHeaderData();
        // Adds the header once for REBATE and removes it on the other tabs; hasHeader keeps
        // addHeaderView from running twice.
        if (coupon_Type == "REBATE" && !hasHeader) {
            listView.addHeaderView(headerView);
            hasHeader = true;
        } else if (coupon_Type != "REBATE" && hasHeader) {
            listView.removeHeaderView(headerView);
            hasHeader = false;
        }
    }

    private void setHeaderData() {
        if (headerBean != null) {
            // For example, priv "100" and actualAmount "30.5" give 69.5, formatted as "69.50" and
            // split into "69" and ".50"; the used amount splits the same way.
            mDecimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            double priv = Double.parseDouble(headerBean.priv);
            double actualAmount = Double.parseDouble(headerBean.actualAmount);

            double available = priv - actualAmount;
            String available_Dec = mDecimalFormat.format(available);
            String actualAmount_Dec = mDecimalFormat.format(actualAmount);
            int available_Length = available_Dec.length();
            int actualAmount_Length = actualAmount_Dec.length();

            // The last three characters of a "0.00" format are always the separator and two
            // decimals.
            tvCouponFxInt.setText(available_Dec.substring(0, available_Length - 3));
            tvCouponFxDouble.setText(available_Dec.substring(available_Length - 3, available_Length));

            tvCouponFxUsedInt.setText(actualAmount_Dec.substring(0, actualAmount_Length - 3));
            tvCouponFxUsedDouble.setText(actualAmount_Dec.substring(actualAmount_Length - 3, actualAmount_Length));
        }
    }

    private void initview() {
        // The header is built once and reused whenever the REBATE tab adds it back.
        headerView = View.inflate(mContext, R.layout.item_coupon_header, null);
        tvCouponFxInt = (TextView) headerView.findViewById(R.id.tv_coupon_fx_int);
        tvCouponFxDouble = (TextView) headerView.findViewById(R.id.tv_coupon_fx_double);
        tvCouponFxUsedInt = (TextView) headerView.findViewById(R.id.tv_coupon_fx_used_int);
        tvCouponFxUsedDouble = (TextView) headerView.findViewById(R.id.tv_coupon_fx_used_double);

        couponAdapter = new CouponAdapter(mContext);
        couponAdapter_2 = new CouponAdapter_Zengzhi_Jiaxi(mContext);
        // Runs before the first setAdapter call, so the REBATE header is in place when the list
        // first gets an adapter.
        changeHeaderStatus();
        couponAdapter.setData(couponList);
        couponAdapter_2.setData(couponList);
        listView.setAdapter(couponAdapter);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Tab one uses the REBATE row adapter; tabs two and three share the value-style
                // adapter.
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
                // Resets before the fetch: page 0, an empty list and a new emptied count, so
                // replies for the previous tab are dropped.
                page = 0;
                couponList.clear();
                emptied++;
                changeHeaderStatus();
                getData(coupon_Type, page);
            }
        });

        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as a tab change, keeping the current type and adapter.
                page = 0;
                couponList.clear();
                emptied++;
                getData(coupon_Type, page);

            }

            @Override
            public void onLoadmore() {
                // For example, a last page of 7 rows means there is no more data, while a page of
                // 10 rows requests page + 1.
                if ((responsedListResult != null) && (responsedListResult.size() < 10)) {
                    ToastUtil.showShortToast(mContext, "没有更多数据了");
                    springview.onFinishFreshAndLoad();
                } else {
                    page++;
                    getData(coupon_Type, page);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields must be bound before initview touches the list, the radio group and the spring
        // view.
        ButterKnife.bind(this, rootView);
        userid = SharePrefUtil.getString(mContext, "userId", "");
        initview();
        getData(coupon_Type, page);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; pending callbacks are stopped by the getView() check instead.
        ButterKnife.unbind(this);
    }
}
