/*
 * Hosts the gesture setup screen. launch starts it from any context, the content is a new
 * GestureEditSetFragment, and the empty back handler keeps the back key from leaving the screen.
 */
package bank718.com.mermaid.biz.gesture;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class GestureEditSetActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GestureEditSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new GestureEditSetFragment();
    }

    @Override
    public void onBackPressed() {
    }
}
