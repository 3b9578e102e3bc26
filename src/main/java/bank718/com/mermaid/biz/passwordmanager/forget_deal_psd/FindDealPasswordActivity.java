/*
 * Screen for resetting a forgotten deal password. launch starts it with an explicit intent
 * carrying no extras, and getContentFragment returns a new FindDealPasswordFragment1 on each call.
 */
package bank718.com.mermaid.biz.passwordmanager.forget_deal_psd;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 忘记交易密码: resets the deal password with an SMS code.
 */
public class FindDealPasswordActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FindDealPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new FindDealPasswordFragment1();
    }
}
