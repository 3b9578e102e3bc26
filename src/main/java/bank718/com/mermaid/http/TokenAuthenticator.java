/*
 * When OkHttp reports an authentication failure, this asks the server synchronously to refresh the
 * stored token for the stored user. The status field of the reply then decides whether to retry,
 * log the user out, or give up.
 */
package bank718.com.mermaid.http;

import android.content.Context;
import android.content.Intent;

import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.global.App;
import bank718.com.mermaid.utils.LogUtil;
import bank718.com.mermaid.utils.SharePrefUtil;
import bank718.com.mermaid.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.greenrobot.eventbus.EventBus;

/**
 * @description token过期验证
 *
 */

public class TokenAuthenticator implements Authenticator {
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Context mContext = App.getContext();
        String token= SharePrefUtil.getString(App.getContext(),"token");
        String userid=SharePrefUtil.getString(App.getContext(), "userId");
        LogUtil.e("xyd","token失效，重新 refresh token");
        RetrofitInterface service = RetrofitSingleton.getService(mContext);
        // execute() blocks the OkHttp thread handling the failed call while this second request
        // runs through the same client.
        retrofit2.Response<NNFEHttpResult> refreshed=service.refToken(token,userid).execute();
        if(refreshed.isSuccess() && refreshed.body()!=null){
            //刷新成功
            if(refreshed.body().status == 0){
                LogUtil.e("xyd","token刷新成功");

                // Status 0: the unchanged original request is sent again.
                return response.request();
            }
            //失效，重新登录
            else if(refreshed.body().status == 1){
                LogUtil.e("xyd","token失效啦，需要重新登录");
                //清除所有sharepreffence
                SharePrefUtil.clear(mContext);
                EventBus.getDefault().post("unLogin");
                ToastUtil.showLongToast(mContext, "登录过期，请重新登录");
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
        // Reached for status 1, any other status, an unsuccessful HTTP reply or an empty body;
        // null makes OkHttp stop and deliver the original 401 response to the caller.
        return null;
    }
}
