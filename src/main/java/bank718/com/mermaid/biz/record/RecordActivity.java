/*
 * Transaction record screen. launch starts it with an explicit intent carrying no extras, and
 * getContentFragment returns a new RecordFragment1 on each call.
 */
package bank718.com.mermaid.biz.record;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 交易记录页面
 */
public class RecordActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new RecordFragment1();
    }
}
