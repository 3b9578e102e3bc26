/*
 * Hosts the bank-card deletion screen: launch starts this activity from any context without
 * extras, and the base activity shows the fresh DelCard_2_Fragment that getContentFragment returns
 * on each call.
 */
package bank718.com.mermaid.biz.cardmanager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class DelCard_2_Activity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context,DelCard_2_Activity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new DelCard_2_Fragment();
    }
}
