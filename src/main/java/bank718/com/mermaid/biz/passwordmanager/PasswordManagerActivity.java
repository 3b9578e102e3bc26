/*
 * Opens the password management screen: launch starts this activity from any Context, and the base
 * activity shows the fragment that getContentFragment creates.
 */
package bank718.com.mermaid.biz.passwordmanager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class PasswordManagerActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PasswordManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        // Each call returns a new fragment instance.
        return new PasswordManagerFragment1();
    }
}
