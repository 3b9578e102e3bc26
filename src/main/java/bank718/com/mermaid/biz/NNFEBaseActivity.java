/*
 * Base for screens that host one fragment. onCreate inflates the layout from getContentView(), by
 * default activity_base, then adds the fragment from getContentFragment() to R.id.container,
 * tagged with its class's simple name. A subclass may change the layout only if the new one still
 * has a view with that container id.
 */
package bank718.com.mermaid.biz;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.velrolin.xinyi.R;

/**
 * Base of every screen: it sets the layout of getContentView() and puts the fragment of
 * getContentFragment() into its container. Fragments restored after a recreation are not added
 * again.
 */
public abstract class NNFEBaseActivity extends FragmentActivity {
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        Fragment fragment = getContentFragment();
        // After a recreation the fragment manager restores the old fragment by itself, so adding
        // the new one would stack a second copy; getContentFragment still runs and its result is
        // dropped.
        if (fragment != null && savedInstanceState == null) {
            add(R.id.container, fragment, fragment.getClass().getSimpleName());
        }
    }

    public abstract Fragment getContentFragment();

    public int getContentView() {
        return R.layout.activity_base;
    }

    public void add(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
        // Runs the queued add at once, so the fragment's view exists by the time onCreate returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void hide(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
}
