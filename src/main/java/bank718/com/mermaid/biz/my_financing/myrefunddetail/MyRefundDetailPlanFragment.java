/*
 * Shows a repayment plan as a list. onCreateView binds the views, initdata copies the bean's
 * repaymentPlanList from the "datas" argument into dataList, and initview hands that list to a
 * MyRefundDetailAdapter set on the listview. Binding must run before initview, which uses
 * listview.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import bank718.com.mermaid.bean.response.myrefunddetail.MyRefundDetailBean;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

import java.util.ArrayList;
import java.util.List;

public class MyRefundDetailPlanFragment extends NNFEActionBarFragment {


    private List dataList = new ArrayList();
    private MyRefundDetailBean bean;
    private MyRefundDetailAdapter adapter;

    @Bind(R.id.listview)
    ListView listview;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,rootView);
        // initdata runs first, so the adapter receives a list that already holds the plan entries.
        initdata();
        initview();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound listview once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public Object getTitleString() {
        return "还款计划";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_refund_detail_plan;
    }

    private void initdata() {
        bean = (MyRefundDetailBean) getArguments().getSerializable("datas");
        // A missing bean or plan list leaves dataList empty, so the screen shows no rows instead
        // of failing.
        if (bean != null && bean.repaymentPlanList != null) {
            dataList.addAll(bean.repaymentPlanList);
        }
    }

    private void initview() {
        adapter = new MyRefundDetailAdapter(mContext);
        adapter.setData(dataList);
        LogUtil.e("xyd","长度是："+dataList.size());
        listview.setAdapter(adapter);
    }
}
