/*
 * Opens the first password recovery step, whose content is a fresh FindpasswordFragmentFirst with
 * no arguments.
 */
package bank718.com.mermaid.biz.findpassword;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 功能：找回登录密码页面
 *
 */

public class FindPasswordActivityFirst extends NNFEActivity {


    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context,FindPasswordActivityFirst.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new FindpasswordFragmentFirst();
    }
}
