/*
 * Opens the trading-password screen: either launch method starts this activity, the second also
 * carrying a "mode" extra, and getContentFragment copies that extra into a
 * SetDealPasswordFragment's arguments.
 */
package bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class SetDealPasswordActivity extends NNFEActivity {
    /**
     * Puts no mode extra, so getContentFragment falls back to SET.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SetDealPasswordActivity.class);
        context.startActivity(intent);
    }
    
    //mode = 1设置交易密码   mode = 2修改交易密码 
    public static void launch(Context context,int mode) {
    	Intent intent = new Intent();
    	intent.setClass(context, SetDealPasswordActivity.class);
    	intent.putExtra("mode", mode);
    	context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        SetDealPasswordFragment fragment = new SetDealPasswordFragment();
        Bundle bundle = new Bundle();
        // Read with SET as the default, so launch(context) and launch(context, 1) both open the
        // fragment in set mode.
        bundle.putInt("mode", getIntent().getIntExtra("mode", SetDealPasswordFragment.SET));
        fragment.setArguments(bundle);
        return fragment;
    }
    
}
