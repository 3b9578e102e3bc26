/*
 * Opens the personal-center screen: launch starts this activity from any Context, and
 * getContentFragment gives the host a fresh PersonCenterFragment1, not PersonCenterFragment, as
 * its content.
 */
package bank718.com.mermaid.biz.my_center;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 个人中心
 */

public class PersonCenterActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PersonCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new PersonCenterFragment1();
    }
}
