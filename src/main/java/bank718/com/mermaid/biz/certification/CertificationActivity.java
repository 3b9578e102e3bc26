/*
 * Opens the certification flow: launch starts this activity without extras, and getContentFragment
 * supplies a new CertificationFragment1 as its content each time it is called.
 */
package bank718.com.mermaid.biz.certification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class CertificationActivity extends NNFEActivity {
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CertificationActivity.class);
        context.startActivity(intent);
    }


    @Override
    public Fragment getContentFragment() {
        return new CertificationFragment1();
    }
}
