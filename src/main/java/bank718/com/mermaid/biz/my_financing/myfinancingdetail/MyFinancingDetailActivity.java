/*
 * Shows one financing application's details. launch passes form number, term and amount as extras,
 * and getContentFragment copies them into MyFinancingDetailFragment's arguments. The activity also
 * listens on EventBus from onCreate to onDestroy and closes itself when FinancingApplyEndFragment
 * reports a successful signing.
 */
package bank718.com.mermaid.biz.my_financing.myfinancingdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的融资-单笔融资详情
 */
public class MyFinancingDetailActivity extends NNFEActivity {

    public static void launch(Context _context, String formNo, String term, String amount) {
        Intent _intent = new Intent();
        _intent.setClass(_context, MyFinancingDetailActivity.class);
        _intent.putExtra("formNo", formNo);
        _intent.putExtra("term", term);
        _intent.putExtra("amount", amount);
        _context.startActivity(_intent);
    }

    @Override
    public Fragment getContentFragment() {
        MyFinancingDetailFragment f = new MyFinancingDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("formNo", getIntent().getStringExtra("formNo"));
        bundle.putString("term", getIntent().getStringExtra("term"));
        bundle.putString("amount", getIntent().getStringExtra("amount"));
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * This overload receives every String posted on the default bus. Because it is sticky, a
     * sticky String posted earlier is delivered when the activity registers. POSTING runs it on
     * the poster's thread.
     */
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    public void finish(String event) {
        if (event.equals("Finish_My_financing_list")) {
            // Calls the no-argument Activity.finish, not this String overload.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
