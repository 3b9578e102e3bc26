/*
 * Hosts BorrowingDeatailFragment as its only content. launch starts the activity from a given
 * Context with an explicit intent.
 */
package bank718.com.mermaid.biz.borrowingdetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class BorrowingDetailActivity extends NNFEActivity {
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BorrowingDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new BorrowingDeatailFragment();
    }
}
