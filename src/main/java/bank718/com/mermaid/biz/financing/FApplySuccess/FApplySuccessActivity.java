/*
 * Shows an FApplySuccessFragment and copies the optional integer "mode" extra from the launching
 * intent into that fragment's arguments.
 */
package bank718.com.mermaid.biz.financing.FApplySuccess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class FApplySuccessActivity extends NNFEActivity {

    /**
     * Without a mode extra, getContentFragment passes the default 0.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FApplySuccessActivity.class);
        context.startActivity(intent);
    }

    public static void launch(Context context, int mode) {
        Intent intent = new Intent(context, FApplySuccessActivity.class);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        FApplySuccessFragment fragment = new FApplySuccessFragment();
        Bundle args = new Bundle();
        // The fragment reads the mode from its arguments, not from the intent.
        args.putInt("mode", getIntent().getIntExtra("mode", 0));
        fragment.setArguments(args);
        return fragment;
    }
}
