/*
 * Shows the help center by reusing the recharge web-view fragment, passing it the title "帮助中心" and
 * the address Url.API_HELP_CENTER as the arguments "title" and "url".
 */
package bank718.com.mermaid.biz.helpcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;
import bank718.com.mermaid.biz.recharge.RechargeWebviewFragment;
import bank718.com.mermaid.http.Url;

/**
 * 帮助中心: the help pages at Url.API_HELP_CENTER in a web view.
 */
public class HelpCenterActivity extends NNFEActivity {

    /**
     * Needs no extras; every value the page uses is fixed in getContentFragment.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        RechargeWebviewFragment fragment = new RechargeWebviewFragment();
        Bundle args = new Bundle();
        args.putString("title", "帮助中心");
        args.putString("url", Url.API_HELP_CENTER);
        fragment.setArguments(args);
        return fragment;
    }
}
