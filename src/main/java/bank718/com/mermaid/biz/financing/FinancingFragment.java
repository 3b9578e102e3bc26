/*
 * Each time the tab becomes visible, refresh fires two independent requests. One loads the product
 * detail, which showProduct draws into the five text views. The other loads the enum tables, and
 * only while no AllEmums sticky event is held. Both ignore failures and keep what was shown
 * before. apply() runs only on a button press: it asks for the stored user's CashCreditLimit
 * status and hands the returned bean, with the mode getMode derives from it, to
 * FinancingApplyActivity.
 */
package bank718.com.mermaid.biz.financing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.credit.CreditQueryBean;
import bank718.com.mermaid.bean.response.credit.allemums.AllEmums;
import bank718.com.mermaid.bean.response.credit.product.ProductDetailBean;
import bank718.com.mermaid.biz.financing.FApply.FinancingApplyActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Borrow tab. It shows credit product 1101 and posts the enum tables as the sticky AllEmums that
 * the application screens wait for. Its button sends a logged-out user to the login screen and
 * otherwise opens FinancingApplyActivity in the mode that the user's credit status gives.
 */
public class FinancingFragment extends NNFEActionBarFragment {

    private TextView tv_name;
    private TextView tv_desc;
    private TextView tv_limit;
    private TextView tv_term;
    private TextView tv_rate;

    /**
     * Maps a credit status to a FinancingApplyActivity mode: "010" applying, "020" failed,
     * "030" granted, "040" documents wanted. No application (no bean, no appNo) and any other
     * code mean not applied.
     */
    public static int getMode(CreditQueryBean bean) {
        // A null or empty appNo wins over any status, so a bean with status "030" but no appNo
        // still opens in CODE_APPLY.
        if (bean == null || TextUtils.isEmpty(bean.appNo)) {
            return FinancingApplyActivity.CODE_APPLY;
        } else if ("010".equals(bean.status)) {
            return FinancingApplyActivity.CODE_APPLYING;
        } else if ("020".equals(bean.status)) {
            return FinancingApplyActivity.CODE_FAIL;
        } else if ("030".equals(bean.status)) {
            return FinancingApplyActivity.CODE_SUCCESS;
        } else if ("040".equals(bean.status)) {
            return FinancingApplyActivity.CODE_ADD;
        }
        // For example, status "050" or a null status ends here and counts as not applied.
        return FinancingApplyActivity.CODE_APPLY;
    }

    @Override
    public Object getTitleString() {
        return "借款";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_financing;
    }

    @Override
    public void initLeftButton(Button leftButton) {
        super.initLeftButton(leftButton);
        // A tab has nowhere to go back to.
        leftButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_desc = (TextView) rootView.findViewById(R.id.tv_desc);
        tv_limit = (TextView) rootView.findViewById(R.id.tv_limit);
        tv_term = (TextView) rootView.findViewById(R.id.tv_term);
        tv_rate = (TextView) rootView.findViewById(R.id.tv_rate);
        rootView.findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
        return rootView;
    }

    /**
     * Tabs are shown and hidden rather than resumed, so both the first show (onResume) and a
     * later one (onHiddenChanged) reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A tab resumed while hidden, such as when its activity returns with another tab showing,
        // skips the load. onHiddenChanged loads it when it is shown.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        // The views and the service exist only once onCreateView has run.
        if (getView() == null) {
            return;
        }
        getProductDetail();
        getAllEnums();
    }

    private void getProductDetail() {
        // The stored id_number goes along with the fixed product code "1101".
        Call<NNFEHttpResult<ProductDetailBean>> call = service.getCreditProductDetail("1101",
                SharePrefUtil.getString(mContext, "id_number"));
        call.enqueue(new Callback<NNFEHttpResult<ProductDetailBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<ProductDetailBean>> call, Response<NNFEHttpResult<ProductDetailBean>> response) {
                // getView is checked again because the reply can arrive after the view is
                // destroyed. Its text views would then belong to a discarded layout.
                if (response.isSuccess() && response.body().status == 0 && response.body().data != null
                        && getView() != null) {
                    showProduct(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<ProductDetailBean>> call, Throwable t) {
            }
        });
    }

    private void showProduct(ProductDetailBean bean) {
        tv_name.setText(bean.name);
        tv_desc.setText(bean.desc);
        // Prints the bounds as they come: minLimit 1000 and maxLimit 50000 read "额度: 1000 -
        // 50000元".
        tv_limit.setText("额度: " + bean.minLimit + " - " + bean.maxLimit + "元");
        if (bean.terms != null && !bean.terms.isEmpty()) {
            // Terms [3, 6, 12] give "期限: 3个月 / 6个月 / 12个月". With no terms the view keeps its
            // earlier text.
            tv_term.setText("期限: " + TextUtils.join("个月 / ", bean.terms) + "个月");
        }
        if (bean.rates != null && !bean.rates.isEmpty()) {
            // Prints the list's first element as the starting rate: rates [8.5, 12] give "利率: 8.5%
            // 起". The list is not sorted here, so the first element may not be the lowest rate.
            tv_rate.setText("利率: " + bean.rates.get(0) + "% 起");
        }
    }

    /**
     * The enum tables are fetched once and kept as a sticky event, which the application screens
     * receive when they register.
     */
    private void getAllEnums() {
        // Only an existing sticky copy stops the request. Two refreshes before the first reply
        // therefore both fetch, and the later post replaces the earlier copy.
        if (EventBus.getDefault().getStickyEvent(AllEmums.class) != null) {
            return;
        }
        service.getAllEnums().enqueue(new Callback<NNFEHttpResult<AllEmums>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<AllEmums>> call, Response<NNFEHttpResult<AllEmums>> response) {
                if (response.isSuccess() && response.body().status == 0 && response.body().data != null) {
                    // A sticky post reaches current subscribers and is also kept for subscribers
                    // that register later.
                    EventBus.getDefault().postSticky(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<AllEmums>> call, Throwable t) {
            }
        });
    }

    private void apply() {
        // A logged-out user goes to the login screen without any request being sent.
        if (!SharePrefUtil.getBoolean(mContext, "isLogin", false)) {
            LoginActivity.launch(mContext);
            return;
        }
        showProgress("加载中...");
        // Sends the stored userId, userCenterId, token and id_number with the credit type
        // "CashCreditLimit".
        Call<NNFEHttpResult<CreditQueryBean>> call = service.getCreditStatus(SharePrefUtil.getString(mContext, "userId"),
                SharePrefUtil.getString(mContext, "userCenterId"), SharePrefUtil.getString(mContext, "token"),
                "CashCreditLimit", SharePrefUtil.getString(mContext, "id_number"));
        call.enqueue(new Callback<NNFEHttpResult<CreditQueryBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<CreditQueryBean>> call, Response<NNFEHttpResult<CreditQueryBean>> response) {
                cancelProgress();
                if (!response.isSuccess()) {
                    ToastUtil.showShortToast(mContext, "系统或网络错误");
                } else if (response.body().status == 0) {
                    CreditQueryBean bean = response.body().data;
                    // The bean may be null when the user has never applied. getMode then yields
                    // CODE_APPLY, and the null bean is passed on as it is.
                    FinancingApplyActivity.launch(mContext, getMode(bean), bean);
                } else {
                    ToastUtil.showShortToast(mContext, response.body().msg);
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<CreditQueryBean>> call, Throwable t) {
                cancelProgress();
                // Network failures here use the net_error string resource; nonzero statuses show
                // the server's msg.
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.net_error));
            }
        });
    }
}
