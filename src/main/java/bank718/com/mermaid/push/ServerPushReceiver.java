/*
 * Receives broadcasts from the igexin push SDK, reads an integer action from the extras and
 * handles three cases. A payload is parsed and passed to the subclass's pushMsg, a client id is
 * stored and bound to the logged-in user on the server, and a receipt is only logged. Binding is
 * attempted both at startup through initGT and whenever a new client id arrives, and it needs a
 * saved token and client id.
 */
package bank718.com.mermaid.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.http.RetrofitInterface;
import bank718.com.mermaid.http.RetrofitSingleton;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.igexin.sdk.PushManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 个推 此类已经实现CID上传 透传消息传递
 * 接收透传消息的操作 实现pushMsg(PushMessage)方法 处理即可
 */
public abstract class ServerPushReceiver extends BroadcastReceiver {

    public static final String TAG = "hspush";

    /**
     * Serves both as the extras key for the client id and as the preference key it is saved under.
     */
    public static final String PUSH_CID = "clientid";

    /**
     * Set anew on every broadcast before pushMsg runs, so subclasses find both filled when
     * handling a message.
     */
    public Context mContext;
    protected NotificationManager mNotiManager;

    public static void initGT(Context context) {
        Log.d(TAG, "初始化个推服务!");
        PushManager.getInstance().initialize(context.getApplicationContext());
        bindClientId(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mNotiManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mContext = context;

        Bundle bundle = intent.getExtras();
        switch (bundle.getInt("action")) {

            case 10001:
                // 获取透传数据
                try {
                    byte[] payload = bundle.getByteArray("payload");
                    if (payload != null) {
                        // Decoded with the platform default charset, which is UTF-8 on Android.
                        String data = new String(payload);
                        Log.d(TAG, "data=[" + data + "]");
                        PushMessage msg = PushMessage.getNewMessage(data);
                        pushMsg(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "push err " + e.toString());
                }
                break;

            case 10002: {
                // 获取clientid
                String cid = bundle.getString("clientid");
                Log.d(TAG, "cid=[" + cid + "]");
                // Stored first because bindClientId reads the client id back from preferences.
                SharePrefUtil.saveString(mContext, PUSH_CID, cid);
                bindClientId(mContext);
                break;
            }

            case 10006: {
                // 第三方回执
                String appid = bundle.getString("appid");
                String taskid = bundle.getString("taskid");
                String actionid = bundle.getString("actionid");
                String result = bundle.getString("result");
                long timestamp = bundle.getLong("timestamp");
                Log.d(TAG, "appid:" + appid);
                Log.d(TAG, "taskid:" + taskid);
                Log.d(TAG, "actionid:" + actionid);
                Log.d(TAG, "result:" + result);
                Log.d(TAG, "timestamp:" + timestamp);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Returns early when either the token or the client id is empty, so a call before login binds
     * nothing; binding then waits for the next client-id broadcast or initGT call.
     */
    private static void bindClientId(Context context) {
        final String token=SharePrefUtil.getString(context, "token");
        String cid = SharePrefUtil.getString(context, PUSH_CID);
        if(TextUtils.isEmpty(token) || TextUtils.isEmpty(cid)){
            Log.d(TAG, "个推: cid:"+cid);
            return;
        }
        String userid = SharePrefUtil.getString(context, "userId");
        Retrofit retrofit = RetrofitSingleton.getRetrofit(context);
        // Creates its own service from the shared Retrofit rather than using getService. The
        // enqueued call runs asynchronously, so the receiver returns before the result arrives.
        RetrofitInterface service = retrofit.create(RetrofitInterface.class);
        Call<NNFEHttpResult> callbody = service.ucbind(userid, cid);
        callbody.clone().enqueue(new Callback<NNFEHttpResult>() {

            @Override
            public void onResponse(Call<NNFEHttpResult> call,
                                   Response<NNFEHttpResult> response) {
                // Called for any HTTP response code; the body is not inspected.
                Log.e(TAG, "绑定成功");
            }

            @Override
            public void onFailure(Call<NNFEHttpResult> call, Throwable t) {
            }
        });
    }

    protected abstract void pushMsg(PushMessage pushMessage);
}
