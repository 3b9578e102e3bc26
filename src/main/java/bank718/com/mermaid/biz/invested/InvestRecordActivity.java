/*
 * Opens the invested-records screen and hosts an InvestRecordFragment, passing it the user id and
 * an optional origin tag taken from the launching Intent. When the origin is
 * "CommitInvestFragment", a back-key press posts the string "InvestRecordFragment" on the default
 * EventBus before the normal back handling runs.
 */
package bank718.com.mermaid.biz.invested;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import bank718.com.mermaid.biz.NNFEActivity;

import org.greenrobot.eventbus.EventBus;

public class InvestRecordActivity extends NNFEActivity {

    private InvestRecordFragment fragment;

    public static void launch(Context context,String user_id) {
        Intent intent = new Intent();
        intent.setClass(context, InvestRecordActivity.class);
        intent.putExtra("id",user_id);
        context.startActivity(intent);
    }
    /**
     * Same as the two-argument launch, plus a "comeFrom" extra that onKeyDown and the fragment
     * both compare against "CommitInvestFragment".
     */
    public static void launch(Context context,String user_id,String comeFrom) {
        Intent intent = new Intent();
        intent.setClass(context, InvestRecordActivity.class);
        intent.putExtra("id",user_id);
        intent.putExtra("comeFrom",comeFrom);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // getRepeatCount() == 0 limits the post to the first key-down event, so holding the back
        // key does not post it again.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getRepeatCount() == 0) {
            if("CommitInvestFragment".equals(getIntent().getStringExtra("comeFrom"))){
                EventBus.getDefault().post("InvestRecordFragment");
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Fragment getContentFragment() {
        fragment = new InvestRecordFragment();

        Bundle args = new Bundle();
        args.putString("id",getIntent().getStringExtra("id"));
        args.putString("comeFrom",getIntent().getStringExtra("comeFrom"));
        fragment.setArguments(args);
        return fragment;
    }
}
