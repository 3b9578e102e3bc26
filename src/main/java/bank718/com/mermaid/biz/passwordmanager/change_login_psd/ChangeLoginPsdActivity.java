/*
 * Hosts the change-login-password form: lauch starts this activity with an explicit intent, and
 * the base activity displays the fragment that getContentFragment creates.
 */
package bank718.com.mermaid.biz.passwordmanager.change_login_psd;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class ChangeLoginPsdActivity  extends NNFEActivity{

    public static void lauch(Context mContent){
        Intent intent = new Intent(mContent, ChangeLoginPsdActivity.class);
        mContent.startActivity(intent);
    }
    @Override
    public Fragment getContentFragment() {
        return new ChangeLoginPsdFragment();
    }
}
