/*
 * Hosts the final contract-signing step. launch packs four application strings into the intent,
 * and getContentFragment copies them under the same keys into the fragment's arguments, where
 * FinancingApplyEndFragment reads them.
 */
package bank718.com.mermaid.biz.my_financing.myfinancingdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class FinancingApplyEndActivity extends NNFEActivity {

    public static void launch(Context _context, String appNo, String formNo,
                              String applmt, String appLoanTerm) {
        Intent _intent = new Intent();
        _intent.setClass(_context, FinancingApplyEndActivity.class);
        _intent.putExtra("appNo", appNo);
        _intent.putExtra("formNo", formNo);
        _intent.putExtra("applmt", applmt);
        _intent.putExtra("appLoanTerm", appLoanTerm);
        _context.startActivity(_intent);
    }

    @Override
    public Fragment getContentFragment() {
        FinancingApplyEndFragment f =new FinancingApplyEndFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appNo",getIntent().getStringExtra("appNo"));
        bundle.putString("formNo",getIntent().getStringExtra("formNo"));
        bundle.putString("applmt",getIntent().getStringExtra("applmt"));
        bundle.putString("appLoanTerm",getIntent().getStringExtra("appLoanTerm"));
        f.setArguments(bundle);
        return f;
    }

    /**
     * The back key does nothing, so the screen closes only when the fragment finishes it, which it
     * does on every outcome of the signing request.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }
}
