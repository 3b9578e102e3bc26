package bank718.com.mermaid.biz.passwordmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.biz.gesture.GestureEditCheckActivity;
import bank718.com.mermaid.biz.gesture.GestureEditSetActivity;
import bank718.com.mermaid.biz.passwordmanager.change_login_psd.ChangeLoginPsdActivity;
import bank718.com.mermaid.biz.passwordmanager.forget_deal_psd.FindDealPasswordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordFragment;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.BroadcastUtil;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.velrolin.xinyi.R;

/**
 * 密码管理: change the login password, set or change the deal password, reset a forgotten deal
 * password, and change the gesture. The gesture is changed in two steps: the old one is checked
 * on GestureEditCheckActivity, whose success broadcasts "TO_CHANGE_GEST_PWD", and then
 * GestureEditSetActivity asks for the new one.
 */
public class PasswordManagerFragment1 extends NNFEActionBarFragment implements View.OnClickListener {
    private TextView tvDealPsd;
    /**
     * The check screen also runs when the app comes back from the background and broadcasts on
     * every success, so only a check that this screen asked for leads to the set screen.
     */
    private boolean changingGesture;

    /**
     * Registered from onCreate to onDestroy: the broadcast comes while the check screen is on top
     * and this one is stopped.
     */
    private final BroadcastReceiver changeGestureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (changingGesture) {
                changingGesture = false;
                GestureEditSetActivity.launch(mContext);
            }
        }
    };

    @Override
    public Object getTitleString() {
        return "密码管理";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_password_manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BroadcastUtil.registerReceiver(mContext, changeGestureReceiver, "TO_CHANGE_GEST_PWD");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        tvDealPsd = (TextView) v.findViewById(R.id.tv_deal_psd);
        v.findViewById(R.id.tv_change_login_psd).setOnClickListener(this);
        tvDealPsd.setOnClickListener(this);
        v.findViewById(R.id.tv_forget_deal_psd).setOnClickListener(this);
        v.findViewById(R.id.tv_change_gesture).setOnClickListener(this);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the deal password elsewhere turns this item into a change.
        tvDealPsd.setText(hasDealPsd() ? "修改交易密码" : "设置交易密码");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterReceiver(mContext, changeGestureReceiver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_login_psd:
                ChangeLoginPsdActivity.lauch(mContext);
                break;
            case R.id.tv_deal_psd:
                // mode 1 sets the deal password, mode 2 changes it
                SetDealPasswordActivity.launch(mContext, hasDealPsd() ? SetDealPasswordFragment.CHANGE : SetDealPasswordFragment.SET);
                break;
            case R.id.tv_forget_deal_psd:
                FindDealPasswordActivity.launch(mContext);
                break;
            case R.id.tv_change_gesture:
                String userId = SharePrefUtil.getString(mContext, "userId", "");
                // Without a stored gesture there is nothing to check: set one directly.
                if (TextUtils.isEmpty(SharePrefUtil.getString(mContext, "gpwd" + userId, ""))) {
                    GestureEditSetActivity.launch(mContext);
                } else {
                    changingGesture = true;
                    GestureEditCheckActivity.launch(mContext);
                }
                break;
        }
    }

    private boolean hasDealPsd() {
        return SharePrefUtil.getBoolean(mContext, "hasDealPsd", false);
    }
}
