/*
 * Shows the title bar and a button leading to the billing period list for a settled loan (mode 2
 * in MyRefundDetailActivity). onCreateView binds the layout and stores the contract number from
 * the arguments. getData holds the same detail request as the other two fragments, storing the
 * reply in bean and then calling changUI.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.bean.response.myrefunddetail.MyRefundDetailBean;
import bank718.com.mermaid.biz.my_financing.myrefunddatelist.MyRefundDateActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyRefundDetailFragment_over extends NNFEActionBarFragment {


    @Override
    public Object getTitleString() {
        return "我要还款";
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("还款账期");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // contrNbr is read at tap time, so it carries the argument that initData stored in
                // onCreateView.
                MyRefundDateActivity.launch(mContext,contrNbr);
            }
        });
    }

    @Override
    public int getContentView() {
        // Uses the shared fragment_my_refund_detail layout rather than a mode-specific one.
        return R.layout.fragment_my_refund_detail;
    }



    private String contrNbr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        initData();
        initView();
        return view;
    }

    private void initData() {
        // The key must match the one MyRefundDetailActivity uses when it builds the arguments
        // bundle.
        contrNbr = getArguments().getString("contrNbr");
    }

    private void initView() {
    }

    private void getData() {
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        Call<NNFEHttpResult<MyRefundDetailBean>> refundDetail = service.getRefundDetail(userId, SharePrefUtil.getString(mContext, "userCenterId"), SharePrefUtil.getString(mContext, "token"), contrNbr);
        refundDetail.enqueue(new Callback<NNFEHttpResult<MyRefundDetailBean>>() {
            @Override
            public void onResponse(Call<NNFEHttpResult<MyRefundDetailBean>> call, Response<NNFEHttpResult<MyRefundDetailBean>> response) {
                // Status 0 replaces bean with the returned data and status 1 shows the server
                // message; changUI follows in both cases, while a response that is not an HTTP
                // success is ignored.
                if (response.isSuccess()) {
                    if (response.body().status == 0) {
                        bean = response.body().data;
                    } else if (response.body().status == 1) {
                        ToastUtil.showShortToast(mContext, response.body().msg);
                    }
                    changUI();
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult<MyRefundDetailBean>> call, Throwable t) {
                // A failed call leaves bean as it was before changUI runs.
                changUI();
            }
        });
    }
    private MyRefundDetailBean bean = new MyRefundDetailBean();

    private void changUI() {
        // The null check covers a status 0 reply whose data is null.
        if (bean != null){

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
