/*
 * Opens the second password recovery step. launch carries the phone number and SMS code as extras,
 * and getContentFragment hands both to a new FindpasswordFragmentSecond as string arguments.
 */
package bank718.com.mermaid.biz.findpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 功能：找回登录密码页面
 *
 */

public class FindPasswordActivitySecond extends NNFEActivity {


    public static void launch(Context context,String number,String captcha) {
        Intent intent = new Intent();
        intent.setClass(context,FindPasswordActivitySecond.class);
        intent.putExtra("captcha",captcha);
        intent.putExtra("phoneNum",number);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        FindpasswordFragmentSecond fragment = new FindpasswordFragmentSecond();
        Bundle bundle = new Bundle();
        // The keys "captcha" and "phoneNum" must match those in launch; a missing extra becomes a
        // null argument.
        bundle.putString("captcha",getIntent().getStringExtra("captcha"));
        bundle.putString("phoneNum",getIntent().getStringExtra("phoneNum"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
