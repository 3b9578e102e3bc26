/*
 * Login screen. launch starts it with no extras, and getContentFragment returns a new
 * LoginFragment on each call.
 */
package bank718.com.mermaid.biz.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 登录页面
 */
public class LoginActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new LoginFragment();
    }
}
