package bank718.com.mermaid.biz.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 充值支付页面: the payment page in a web view.
 */
public class RechargeWebviewActivity extends NNFEActivity {

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent();
        intent.setClass(context, RechargeWebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        RechargeWebviewFragment fragment = new RechargeWebviewFragment();
        Bundle args = new Bundle();
        args.putString("title", getIntent().getStringExtra("title"));
        args.putString("url", getIntent().getStringExtra("url"));
        fragment.setArguments(args);
        return fragment;
    }
}
