/*
 * Lets the user create a new gesture pattern by drawing it twice. onActivityCreated shows the
 * masked phone number, hides the link text, and builds a GestureContentView with false and an
 * empty value. Its onGestureCodeInput callback runs the two-step flow, while the check callbacks
 * only print. The state lives in mIsFirstInput and mFirstPassword: the first valid drawing is
 * remembered and the second must equal it. A match is stored as an MD5 under "gpwd" plus the user
 * id, and then the activity finishes. Clicking the link finishes the activity while mIsFirstInput
 * is true; otherwise it returns the screen to the first step.
 */
package bank718.com.mermaid.biz.gesture;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.ui.gestures.commen.Md5Util;
import bank718.com.mermaid.ui.gestures.widget.GestureContentView;
import bank718.com.mermaid.ui.gestures.widget.GestureDrawline;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.velrolin.xinyi.R;

public class GestureEditSetFragment extends NNFEActionBarFragment implements
        View.OnClickListener {

    private TextView text_reset;
    private TextView erro;

    private GestureContentView mGestureContentView;
    /**
     * Stays true until a valid first drawing is accepted; the link handler sets it back to true.
     */
    private boolean mIsFirstInput = true; // 是否是首次输入密码
    /**
     * Raw pattern code from the first step, compared with each later drawing; only the MD5 of a
     * confirmed code is saved.
     */
    private String mFirstPassword = null; // 第一次输入的密码
    private FrameLayout mGestureContainer;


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
        // Same masking as the check screen: an 11-character "12345678901" shows as "123****8901",
        // and a shorter stored mobile makes substring throw.
        String view_userphonenum = userphonenum.substring(0, 3) + "****" + userphonenum.substring(7, 11);
        view.setText(view_userphonenum);


        text_reset = (TextView) getView().findViewById(R.id.text_reset);
        text_reset.setOnClickListener(this);
        text_reset.setText("跳过");
        // Stays invisible until a first pattern is accepted, when it turns into the restart link.
        text_reset.setVisibility(View.INVISIBLE);



        erro = (TextView) getView().findViewById(R.id.erro);
        erro.setTextColor(0x666666);
        erro.setText(Html.fromHtml("<font color='#ffffff'>创建手势密码</font>"));
        erro.setVisibility(View.VISIBLE);
        RelativeLayout main_laytout = (RelativeLayout) getView().findViewById(R.id.layout1);
        ScaleAnimation zoomAnimation=new ScaleAnimation(0.82f,0.82f,0.82f,0.82f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        zoomAnimation.setFillAfter(true);//设置动画结束后保持结束时的状态

        main_laytout.setAnimation(zoomAnimation);

        mGestureContainer = (FrameLayout) getView().findViewById(R.id.gesture_container);
        mGestureContentView = new GestureContentView(mContext, false, "", new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
                System.out.println(">>>>>>>>>>   onGestureCodeInput");
                // A code that is too short returns before any state changes, so the user repeats
                // the same step.
                if (!isInputPassValidate(inputCode)) {
                    erro.setText(Html.fromHtml("<font color='#e86D25'>最少链接4个点, 请重新输入</font>"));
                    Animation shakeAnimation =
                            AnimationUtils.loadAnimation(mContext, R.anim.shake);
                    erro.startAnimation(shakeAnimation);
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }
                // Example: a first drawing of "1234" is remembered and the prompt asks again.
                // Drawing "1234" again saves md5("1234") and finishes. Drawing "1243" shows the
                // mismatch message and waits for another try against "1234".
                if (mIsFirstInput) {
                    mFirstPassword = inputCode;
                    erro.setText(Html.fromHtml("<font color='#ffffff'>请再次绘制手势密码</font>"));
                    mGestureContentView.clearDrawlineState(0L);
                    text_reset.setVisibility(View.VISIBLE);
                    text_reset.setText("点击此处重新开始");
                } else {
                    if (inputCode.equals(mFirstPassword)) {
                        Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT)
                                .show();
                        mGestureContentView.clearDrawlineState(0L);
                        String userid = SharePrefUtil.getString(mContext, "userId", "");
                        // The check screen reads this key as the stored gesture to compare
                        // against.
                        SharePrefUtil.saveString(mContext, "gpwd" + userid, Md5Util.md5(inputCode));
                        mContext.finish();
                    } else {
                        erro.setText(Html.fromHtml("<font color='#e86D25'>与上一次绘制不一致，请重新绘制</font>"));
                        Animation shakeAnimation =
                                AnimationUtils.loadAnimation(mContext, R.anim.shake);
                        erro.startAnimation(shakeAnimation);
                        mGestureContentView.clearDrawlineState(1000L);
                    }
                }
                // Reached after both steps. On a mismatch it is already false, so the next drawing
                // is again treated as a confirmation of mFirstPassword.
                mIsFirstInput = false;
            }

            @Override
            public void checkedSuccess() {
                System.out.println(">>>><<<<   checkedSuccess");
            }

            @Override
            public void checkedFail() {
                System.out.println(">????   checkedFail");
            }

        });
        // 设置手势解锁视图的布局参数
        mGestureContentView.setParentView(mGestureContainer);
    }

    /**
     * 输入的密码是否符合要求
     *
     * @param inputPassword
     * @return true表示符合要求
     */
    private boolean isInputPassValidate(String inputPassword) {
        // Measures the length of the code string: "123" is rejected and "1234" is accepted.
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.text_reset:
                if (mIsFirstInput) {
                    mContext.finish();
                } else {

                    // Restores the initial prompt and the hidden link. The next valid drawing then
                    // overwrites mFirstPassword as a new first pattern.
                    erro.setText(Html.fromHtml("<font color='#ffffff'>创建手势密码</font>"));
                    text_reset.setText("跳过");
                    text_reset.setVisibility(View.INVISIBLE);
                    mIsFirstInput = true;
                }
                break;

        }
    }
}
