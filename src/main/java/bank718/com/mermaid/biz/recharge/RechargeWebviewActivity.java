package bank718.com.mermaid.biz.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值支付页面: the payment page in a web view. As it closes (the page returned to nnfe://back, or
 * the user left it) it posts the sticky "RechargeSucess", on which the recharge screens fetch the
 * funds again.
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

    @Override
    public void finish() {
        EventBus.getDefault().postSticky("RechargeSucess");
        super.finish();
    }
}
