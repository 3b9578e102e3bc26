/*
 * Lists the user's refunds on a spring-view base fragment. getCall builds the refund-list request
 * from stored user values, success passes the returned data to onRefreshComplete, and getAdapter
 * supplies the MyRefundAdapter that renders it. The right action-bar button opens a help page in a
 * web view.
 */
package bank718.com.mermaid.biz.my_financing.myrefundlist;

import android.view.View;
import android.widget.Button;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.biz.webview.WebviewActivity;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.ui.fragment.NNFESpringViewFragment;
import bank718.com.mermaid.utils.SharePrefUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyRefundFragment extends NNFESpringViewFragment{



    @Override
    public Object getTitleString() {
        return "我的还款";
    }

    @Override
    public Call getCall() {
        // userId falls back to an empty string when not stored; the centre id and token are read
        // without an explicit default.
        String userId = SharePrefUtil.getString(mContext,"userId","");
        return service.getRefundList(userId,
                SharePrefUtil.getString(mContext,"userCenterId"),SharePrefUtil.getString(mContext,"token"));
    }

    @Override
    public void success(Response<NNFEHttpResult> response) {
        // The response data is taken as a raw List, so its element type must match what
        // MyRefundAdapter expects.
        onRefreshComplete((List) response.body().data);
    }

    @Override
    public NNFEBaseAdapter getAdapter() {
        return new MyRefundAdapter(mContext);
    }


    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("还款帮助");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebviewActivity.launch(mContext, "还款帮助", "https://www.repay-portal.example/html/repayHelp.html");
            }
        });
    }
}
