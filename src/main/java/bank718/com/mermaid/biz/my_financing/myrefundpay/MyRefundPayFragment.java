/*
 * Supplies only a title and the fragment_my_refund_pay layout to the action-bar base fragment; it
 * has no data loading or click handling of its own.
 */
package bank718.com.mermaid.biz.my_financing.myrefundpay;

import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;

import com.velrolin.xinyi.R;

public class MyRefundPayFragment extends NNFEActionBarFragment {
    @Override
    public Object getTitleString() {
        return "我要还款";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_refund_pay;
    }
}
