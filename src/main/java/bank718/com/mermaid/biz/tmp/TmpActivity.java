/*
 * Shows whatever TmpFragment displays, building a new one on each getContentFragment call; launch
 * starts it with an explicit intent and no extras.
 */
package bank718.com.mermaid.biz.tmp;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class TmpActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TmpActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new TmpFragment();
    }
}
