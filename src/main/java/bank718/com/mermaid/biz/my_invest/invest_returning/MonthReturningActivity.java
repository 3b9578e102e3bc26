/*
 * Opens the current-month repayments screen: launch starts this activity from any context, and the
 * base activity hosts the fragment that getContentFragment returns.
 */
package bank718.com.mermaid.biz.my_invest.invest_returning;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class MonthReturningActivity extends NNFEActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, MonthReturningActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new MonthReturningFragment();
    }
}
