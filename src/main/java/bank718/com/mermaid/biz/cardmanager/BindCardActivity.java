/*
 * Screen for binding a bank card. launch starts it with no extras, and getContentFragment returns
 * a new BindCardFragment1 on each call.
 */
package bank718.com.mermaid.biz.cardmanager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 绑定银行卡页面
 */
public class BindCardActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BindCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new BindCardFragment1();
    }
}
