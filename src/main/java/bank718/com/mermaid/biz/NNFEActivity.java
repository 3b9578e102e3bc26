/*
 * Base activity that asks for the gesture password again when the app comes back to the
 * foreground. onStop stores in preferences as "isrestart" whether another package's activity is
 * now on top. onRestart reads that flag and, if a gesture password is stored for the current
 * userId, launches GestureEditCheckActivity. A receiver registered in onCreate and removed in
 * onDestroy runs the same check on screen unlock. When the SHOWPWD preference, which defaults to
 * true, is false, both paths do nothing.
 */
package bank718.com.mermaid.biz;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import bank718.com.mermaid.biz.gesture.GestureEditCheckActivity;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;

import java.util.List;

public abstract class NNFEActivity extends NNFEBaseActivity {
    private boolean show = true;
    public static final String SHOWPWD = "com.SHOWPWD";
    /**
     * Set while an unlock is being handled and cleared about one second later on a worker thread,
     * so further unlock broadcasts in that window are ignored by this receiver.
     */
    private boolean isCanShow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册广播
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, filter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(screenReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the empty catch keeps teardown going in that case.
            try{
                unregisterReceiver(screenReceiver);
            }catch(Exception ex){
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try{
            show = SharePrefUtil.getBoolean(mContext,SHOWPWD, true);
            if(show){
                // true only if the last onStop found another package on top, as after pressing
                // Home; moving between this app's own activities stores false, so no check is
                // shown.
                boolean isrestart = SharePrefUtil.getBoolean(mContext,"isrestart", false);
                System.out.println("isrestart>>>"+isrestart);
                LogUtil.e("pwd","从>>>>>>开始");
                if(isrestart){
                    SharePrefUtil.getString(mContext, "token");
                    String uid = SharePrefUtil.getString(mContext, "userId");
                    // The gesture password is kept per user under "gpwd" plus the userId; an empty
                    // or null value means no gesture is set, so nothing is launched.
                    String pwd = SharePrefUtil.getString(mContext, "gpwd"+uid);
                    if(!TextUtils.isEmpty(pwd)){
                        GestureEditCheckActivity.launch(mContext);
                        System.out.println("从后台切换到前台......");
                        LogUtil.e("pwd", "从后台切换到前台......22222");
                    }
                }
            }
        }catch(Exception ex){

        }
    }


    //停止时记录应用是否已切到后台
    @Override
    protected void onStop() {
        try{
            super.onStop();
            // The pause runs before the check, so the task stack is read about half a second after
            // this activity stopped.
            Thread.sleep(500);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean inBackground = isApplicationBroughtToBackground(getApplicationContext());
                    System.out.println("onStop>>"+inBackground);
                    SharePrefUtil.saveBoolean(getApplicationContext(),"isrestart", inBackground);
                }
            }).start();
        }catch(Exception ex){
            System.out.println("erro");
        }

    }

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            show = SharePrefUtil.getBoolean(mContext,SHOWPWD, true);
            if(show){
                LogUtil.e("pwd",isCanShow+">>");
                // Only ACTION_USER_PRESENT gets past this; ACTION_SCREEN_ON is received but does
                // nothing, and a second unlock while isCanShow is set is skipped.
                if((!isCanShow)&&Intent.ACTION_USER_PRESENT.equalsIgnoreCase(action)) {
                    //屏幕关上后重新获得权限--不要过度刷新
                    isCanShow = true;
                    boolean inBackground = isApplicationBroughtToBackground(mContext);
                    System.out.println("isoK:"+inBackground);
                    // The check is launched only when this app is in the foreground at unlock; if
                    // another package is on top, nothing happens.
                    if(!inBackground){
                        String uid = SharePrefUtil.getString(mContext, "userId");
                        String pwd = SharePrefUtil.getString(mContext, "gpwd"+uid);
                        if(!TextUtils.isEmpty(pwd)){
                            GestureEditCheckActivity.launch(mContext);
                            System.out.println("从后台切换到前台......");
                            LogUtil.e("pwd", "从后台切换到前台......11111");
                        }
                    }

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                isCanShow = false;
                            } catch (Exception e) {
                            }
                        }
                    }).start();

                }
            }
        }
    };
    //判断是否在后台
    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most the top task; an empty list falls through to false.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            // For example, after Home the top activity belongs to the launcher's package, which
            // differs from this app's package, so the method returns true.
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
