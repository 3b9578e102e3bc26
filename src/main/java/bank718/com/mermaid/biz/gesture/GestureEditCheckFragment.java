/*
 * Makes the user draw their existing gesture pattern again before it can be changed.
 * onActivityCreated shows the masked phone number and reads the stored gesture for the current
 * user id. It then builds a GestureContentView from that value, and the view's callbacks decide
 * the outcome. A match finishes the activity and sends two broadcasts, while each mismatch counts
 * down triesLeft. At zero the stored gesture and the preferences are cleared and the tab and login
 * screens are launched. The "forgot" link runs that same reset at once.
 */
package bank718.com.mermaid.biz.gesture;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.tab.TabActivity;
import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.ui.gestures.widget.GestureContentView;
import bank718.com.mermaid.ui.gestures.widget.GestureDrawline;
import bank718.com.mermaid.utils.BroadcastUtil;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.velrolin.xinyi.R;

public class GestureEditCheckFragment extends NNFEActionBarFragment implements View.OnClickListener {

    private TextView text_reset;
    private TextView erro;

    private GestureContentView mGestureContentView;
    private boolean mIsFirstInput = true; // 是否是首次输入密码
    private String mFirstPassword = null; // 第一次输入的密码
    private FrameLayout mGestureContainer;
    /**
     * Remaining attempts; it is a plain field starting at 5, so every new fragment instance begins
     * with a full count.
     */
    private int triesLeft = 5;

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_gesture_edit;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView view = (TextView) getView().findViewById(R.id.phonenum);
        String userphonenum = SharePrefUtil.getString(mContext, "mobile", "");
        // Keeps the first three and the last four of eleven characters, e.g. "12345678901" becomes
        // "123****8901"; the stored mobile must be at least 11 characters long, or substring
        // throws.
        String view_userphonenum = userphonenum.substring(0, 3) + "****" + userphonenum.substring(7, 11);
        view.setText(view_userphonenum);
        text_reset = (TextView) getView().findViewById(R.id.text_reset);
        text_reset.setOnClickListener(this);
        text_reset.setText("忘记手势密码？");
        view = (TextView) getView().findViewById(R.id.phonenum);


        erro = (TextView) getView().findViewById(R.id.erro);
        erro.setTextColor(0x666666);
        erro.setText(Html.fromHtml("<font color='#ffffff'>请输入解锁密码</font>"));
        erro.setVisibility(View.VISIBLE);
        RelativeLayout main_laytout = (RelativeLayout) getView().findViewById(R.id.layout1);
        // From and to scales are both 0.82 on each axis about the view's centre, so the layout is
        // held at a fixed 82% size rather than visibly animating.
        ScaleAnimation zoomAnimation=new ScaleAnimation(0.82f,0.82f,0.82f,0.82f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        zoomAnimation.setFillAfter(true);//设置动画结束后保持结束时的状态

        main_laytout.setAnimation(zoomAnimation);

        mGestureContainer = (FrameLayout) getView().findViewById(R.id.gesture_container);
        String userid = SharePrefUtil.getString(mContext, "userId", "");
        // The gesture is stored per user under "gpwd" plus the user id, the same key the set
        // screen writes the MD5 of a confirmed pattern to.
        String gpw = SharePrefUtil.getString(mContext, "gpwd" + userid, "");

        mGestureContentView = new GestureContentView(mContext, true, gpw, new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
            }

            @Override
            public void checkedSuccess() {
                LogUtil.e("dada", "11111");
                mGestureContentView.clearDrawlineState(0L);
                mContext.finish();
                // finish() only schedules the activity's end, so mContext can still send both
                // broadcasts right after it.
                BroadcastUtil.sendBroadcast(mContext, new Intent(), "TO_CHANGE_GPWD");
                BroadcastUtil.sendBroadcast(mContext, new Intent(), "TO_CHANGE_GEST_PWD");

            }

            @Override
            public void checkedFail() {
                System.out.println("false");
                mGestureContentView.clearDrawlineState(1300L);
                // Example: the first wrong pattern leaves 4 and the message reports 4 remaining;
                // the fifth wrong pattern brings it to 0 and takes the reset branch instead.
                triesLeft--;
                if (triesLeft == 0) {
                    // The user id is read before clear() so that the per-user gesture key can
                    // still be built and blanked.
                    String userid = SharePrefUtil.getString(mContext, "userId", "");
                    SharePrefUtil.saveString(mContext, "gpwd" + userid, "");
                    SharePrefUtil.clear(mContext);
                    TabActivity.launch(mContext);
                    LoginActivity.launch(mContext);
                } else {
                    erro.setText(Html.fromHtml("<font color='#e86D25'>密码错误，还可以再输入" + triesLeft + "次</font>"));
                    Animation shakeAnimation =
                            AnimationUtils.loadAnimation(mContext, R.anim.shake);
                    erro.startAnimation(shakeAnimation);

                }
            }
        });
        // 设置手势解锁视图的布局参数
        mGestureContentView.setParentView(mGestureContainer);
    }

    @Override
    public void onClick(View v) {
        // text_reset is the only view given this listener; it performs the same reset as running
        // out of tries.
        switch (v.getId()) {
            case R.id.text_reset:
                String userid = SharePrefUtil.getString(mContext, "userId", "");
                SharePrefUtil.saveString(mContext, "gpwd" + userid, "");
                SharePrefUtil.clear(mContext);
                TabActivity.launch(mContext);
                LoginActivity.launch(mContext);
                break;
        }
    }
}
