/*
 * Hosts a tabbed screen whose SailfishBar calls back into showFragment and hideFragment, which
 * create tab fragments on first use, add them to the tab_content container under tags "TAB0" to
 * "TAB3" and show or hide them. The current tab number lives in index, which is taken from the
 * "index" intent extra on launch or a new intent, set by showFragment, and saved and restored
 * across recreation. On creation, and on a sticky "gpwd" string event, stored gesture-password
 * settings decide whether the gesture set or check screen is launched. Back must be pressed twice
 * within 2 seconds to finish.
 */
package bank718.com.mermaid.biz.tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import bank718.com.mermaid.biz.NNFEActivity;
import bank718.com.mermaid.biz.NNFEBaseActivity;
import bank718.com.mermaid.biz.financing.FinancingFragment;
import bank718.com.mermaid.biz.gesture.GestureEditCheckActivity;
import bank718.com.mermaid.biz.gesture.GestureEditSetActivity;
import bank718.com.mermaid.biz.home.HomeFragment2;
import bank718.com.mermaid.biz.investlist.InvestListFragment;
import bank718.com.mermaid.biz.more.MoreFragment1;
import bank718.com.mermaid.biz.my.MyFragment;
import bank718.com.mermaid.ui.view.SailfishBar;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabActivity extends NNFEActivity implements SailfishBar.SailfishBarListener {

    /**
     * Bundle key under which the current tab number is saved and read back on recreation.
     */
    private static final String CHECKED_INDEX = "checked_index";

    private SailfishBar mSailfishBar;

    private HomeFragment2 homeFragment;
    private InvestListFragment investmentFragment;
    private FinancingFragment financingFragment;
    private MyFragment centerFragment;
    private MoreFragment1 moreFragment;

    /**
     * Stays 0 when no "index" extra arrives, so a plain launch shows tab 0.
     */
    private int index = 0;

    /**
     * Sends no "index" extra, so onCreate falls back to the current index value.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TabActivity.class);
        context.startActivity(intent);
    }

    /**
     * The tab number travels as the "index" extra, which onCreate and onNewIntent read back
     * through getIndexFromIntentSetting.
     */
    public static void launch(Context context, int tabNum) {
        Intent intent = new Intent();
        intent.putExtra("index", tabNum);
        intent.setClass(context, TabActivity.class);
        context.startActivity(intent);
    }


    /**
     * Only the home fragment is built up front; showFragment creates the other tab fragments the
     * first time they are needed.
     */
    public TabActivity() {
        homeFragment = new HomeFragment2();
    }


    /**
     * Tab fragments are added by showFragment instead, so no single content fragment is supplied.
     */
    @Override
    public Fragment getContentFragment() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The gesture check runs before the tab bar is wired, so a gesture screen may be launched
        // on top before any tab is shown.
        checkGesture();
        mSailfishBar = (SailfishBar) findViewById(R.id.fragment_sailfishbar);
        mSailfishBar.setSailfishBarCallback(this);
        // A fresh start takes the tab from the intent extra, keeping 0 if it is absent; a
        // recreation shows the tab saved under CHECKED_INDEX.
        if (savedInstanceState == null) {
            getIndexFromIntentSetting(getIntent());
            mSailfishBar.showTab(index);
        } else {
            int checkedIndex = savedInstanceState.getInt(CHECKED_INDEX);
            mSailfishBar.showTab(checkedIndex);
        }
        // Both subscribers are sticky, so the last sticky String event already posted is delivered
        // as soon as this registers.
        EventBus.getDefault().register(this);
    }

    /**
     * "gpwd" is matched case-sensitively and reruns the gesture check; "INDEX_2" is matched in any
     * case and switches to tab 2.
     */
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    public void pwd(String event) {
        if (event.equals("gpwd")) {
            checkGesture();
        }
        if (event.equalsIgnoreCase("INDEX_2")) {
            showTabByIndex(2);
        }
    }

    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    public void ChangeTab(String s) {

    }

    /**
     * The gesture password is stored per user under "gpwd" plus the user id, e.g. "gpwd42" for id
     * 42. With no password, the set screen opens only if the shared isFirst flag is still false
     * and a token exists. With a password, the check screen opens on every call.
     */
    private void checkGesture() {
        String uid = SharePrefUtil.getString(mContext, "userId", "");
        String gpwd = SharePrefUtil.getString(mContext, "gpwd" + uid, "");
        boolean isFirst = SharePrefUtil.getBoolean(mContext, "isFirst", false);
        LogUtil.e("dada", isFirst + " " + gpwd+" "+uid);
        if (TextUtils.isEmpty(gpwd)) {
            String token = SharePrefUtil.getString(mContext, "token", "");
            if (!(isFirst) && !TextUtils.isEmpty(token)) {
                // The flag is saved before launching, so the set prompt is not repeated while
                // isFirst stays true.
                SharePrefUtil.saveBoolean(mContext, "isFirst", true);
                GestureEditSetActivity.launch(mContext);
            }
        } else {
            GestureEditCheckActivity.launch(mContext);
            System.out.println("从后台切换到前台......");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onKeyDown calls onDestroy directly before finish, so this can run twice; any exception
        // from unregister is swallowed.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns -1 and leaves index unchanged for a null intent, a missing extra or an extra of -1;
     * otherwise stores the extra in index and returns it, e.g. launch(context, 3) yields 3.
     */
    private int getIndexFromIntentSetting(Intent intent) {
        if (intent == null || intent.getIntExtra("index", -1) == -1) {
            return -1;
        }
        index = intent.getIntExtra("index", -1);
        return index;
    }

    public void showTabByIndex(int intentIndex) {
        // -1 means no tab was requested; the null check covers calls before onCreate has found the
        // bar.
        if (intentIndex != -1 && mSailfishBar != null) {
            mSailfishBar.showTab(intentIndex);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tab switches only when the new intent carries an index; setIntent makes later
        // getIntent calls return this newest intent.
        showTabByIndex(getIndexFromIntentSetting(intent));
        setIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab last set by showFragment or read from an intent.
        outState.putInt(CHECKED_INDEX, index);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so index again matches the tab onCreate showed from the same
        // bundle.
        index = savedInstanceState.getInt(CHECKED_INDEX);
    }

    @Override
    public void showFragment(String fragmentName) {
        // Looking the tag up first reuses fragments the FragmentManager already holds, such as
        // those restored after recreation, instead of adding duplicates.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (fragment == null) {
            // "TAB0" must match exactly, while the other tags match in any case; any other tag
            // returns without showing anything or changing index.
            if (fragmentName.equals("TAB0")) {
                fragment = homeFragment;
            } else if (fragmentName.equalsIgnoreCase("TAB1")) {
                if (investmentFragment == null) {
                    investmentFragment = new InvestListFragment();
                }
                fragment = investmentFragment;
            } else if (fragmentName.equalsIgnoreCase("TAB2")) {
                if (financingFragment == null) {
                    financingFragment = new FinancingFragment();
                }
                fragment = financingFragment;
            } else if (fragmentName.equalsIgnoreCase("TAB3")) {
                if (centerFragment == null) {
                    centerFragment = new MyFragment();
                }
                fragment = centerFragment;
            } else {
                return;
            }
            // The home fragment, created in the constructor, may already be attached, so it is
            // added only once.
            if (!fragment.isAdded()) {
                add(R.id.tab_content, fragment, fragmentName);
            }
            if (fragment != null && fragment.getActivity() != null && fragment.getActivity() instanceof NNFEBaseActivity) {
            }
        }
        // The tab shown is the one onSaveInstanceState keeps.
        index = Integer.parseInt(fragmentName.substring(3));
        show(fragment);
    }

    @Override
    public void hideFragment(String fragmentName) {
        // Unknown or never-shown tags are ignored.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (fragment != null) {
            hide(fragment);
        }
    }

    @Override
    public void refreshView(String fragmentName) {

    }

    @Override
    public void toTAB(String tab) {
        System.out.println("tab:" + tab);
        if (tab.equalsIgnoreCase("TAB1")) {
            try {
                investmentFragment.resetUi();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // E.g. a press at 10000 ms shows the hint and records the time; a press at 11500 ms
            // (1500 ms later) finishes; a press at 12500 ms (2500 ms later) would show the hint
            // again. Back is always consumed.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtil.showLongToast(mContext, "再按一次退出程序");
            } else {
                onDestroy();
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
