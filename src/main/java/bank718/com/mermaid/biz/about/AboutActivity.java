/*
 * Screen for the app version and the about-us page. launch needs no extras, and getContentFragment
 * returns a new AboutFragment on each call.
 */
package bank718.com.mermaid.biz.about;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 关于: the app version and the about-us page.
 */
public class AboutActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new AboutFragment();
    }
}
