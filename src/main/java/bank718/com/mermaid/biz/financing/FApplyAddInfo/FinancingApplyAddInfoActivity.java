/*
 * Starts a screen whose content is a FinancingApplyAddInfoFragment; launch starts it with an
 * explicit intent carrying no extras.
 */
package bank718.com.mermaid.biz.financing.FApplyAddInfo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEBaseActivity;

public class FinancingApplyAddInfoActivity extends NNFEBaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, FinancingApplyAddInfoActivity.class);
        context.startActivity(intent);
    }


    @Override
    public Fragment getContentFragment() {
        // Each call builds a fresh fragment instance rather than reusing one.
        return new FinancingApplyAddInfoFragment();
    }
}
