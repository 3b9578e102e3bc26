/*
 * Registration screen. launch starts it with an explicit intent carrying no extras, and
 * getContentFragment returns a new RegisterFragment on each call.
 */
package bank718.com.mermaid.biz.register;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 注册页面
 */
public class RegisterActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new RegisterFragment();
    }
}
