/*
 * Hosts DelCardFragment: launch starts this activity from any Context with an explicit intent, and
 * getContentFragment supplies a new fragment on each call.
 */
package bank718.com.mermaid.biz.cardmanager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class DelCardActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent i = new Intent();
        i.setClass(context, DelCardActivity.class);
        context.startActivity(i);
    }

    @Override
    public Fragment getContentFragment() {
        return new DelCardFragment();
    }


}
