/*
 * Submits the loan contract as soon as the host activity is created, then closes it. toContract
 * takes the application numbers from the arguments and the user's identity and bank details from
 * shared preferences, and puts them into one request map. Whatever the outcome, a long toast is
 * shown and the activity finishes. Only a status of 0 also posts "Finish_My_financing_list", so
 * MyFinancingDetailActivity closes too.
 */
package bank718.com.mermaid.biz.my_financing.myfinancingdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import com.velrolin.xinyi.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinancingApplyEndFragment extends NNFEActionBarFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request fires once per activity creation with no user action. The left action-bar
        // button is then hidden, and with back also blocked in the activity, the user waits for
        // the result.
        toContract();
        mActionBar.getLeftButton().setVisibility(View.INVISIBLE);
    }

    private void toContract() {
        // All four keys are set by FinancingApplyEndActivity from its launch extras; a missing
        // extra arrives here as null.
        String formNo = getArguments().getString("formNo");
        String applmt = getArguments().getString("applmt");
        String appLoanTerm = getArguments().getString("appLoanTerm");
        String appNo = getArguments().getString("appNo");

        Map<String, String> items = new HashMap<>();
        items.put("userCenterId", SharePrefUtil.getString(mContext, "userCenterId"));
        items.put("customerName", SharePrefUtil.getString(mContext, "name"));//客户姓名
        items.put("email", "admin@lender.example");//客户邮箱
        items.put("idNo", SharePrefUtil.getString(mContext, "id_number"));//身份证号码
        items.put("mobile", SharePrefUtil.getString(mContext, "mobile"));//手机号
        items.put("loanCode", "1101");//借款产品编号
        items.put("subroductd", "18");//子产品编号
        items.put("appNo", appNo);
        items.put("applyNo", formNo);//表单编号
        items.put("bankCardNbr", SharePrefUtil.getString(mContext, "bankcardnum"));// 银行卡号
        // Reuses the same "name" preference as customerName, so the account holder sent is always
        // the customer.
        items.put("bankCardName", SharePrefUtil.getString(mContext, "name"));//开户人姓名
        items.put("bankCode", SharePrefUtil.getString(mContext, "bankcode"));//银行名称代码
        items.put("loanAmt", applmt);//借款金额
        items.put("loanTerm", appLoanTerm);//借款期数
        Call<NNFEHttpResult> call = service.toContract(items);
        call.enqueue(new Callback<NNFEHttpResult>() {
            @Override
            public void onResponse(Call<NNFEHttpResult> call, Response<NNFEHttpResult> response) {
                if (response.isSuccess()) {
                    // A 2xx reply can still carry a non-zero status; only 0 counts as signed.
                    if (response.body().status == 0) {
                        ToastUtil.showLongToast(mContext, "签约成功");
                        // EventBus delivers this synchronously to MyFinancingDetailActivity's
                        // POSTING subscriber, which finishes that screen before this activity
                        // finishes itself.
                        EventBus.getDefault().post("Finish_My_financing_list");
                        // mContext must be an Activity here, since finish is called on it.
                        mContext.finish();
                    } else {
                        // Any other status shows the server's message. The "" prefix turns a null
                        // msg into the text "null" instead of throwing.
                        ToastUtil.showLongToast(mContext, "" + response.body().msg);
                        mContext.finish();
                    }
                } else {
                    ToastUtil.showLongToast(mContext, "系统或网路异常");
                    mContext.finish();
                }
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
                ToastUtil.showLongToast(mContext, "系统或网路异常");
                mContext.finish();
            }
        });
    }

    @Override
    public Object getTitleString() {
        return " ";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_faend;
    }
}
