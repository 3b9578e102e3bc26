package bank718.com.mermaid.biz.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import bank718.com.mermaid.http.Url;
import bank718.com.mermaid.utils.SharePrefUtil;

/**
 * 分享: offers an invite text through the system's share sheet and closes at once. The text
 * names the user's mobile, which a friend enters as the referrer (推荐人手机号) when registering.
 */
public class ShareActivity extends Activity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mobile = SharePrefUtil.getString(this, "mobile", "");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "我在用薪毅，邀请你一起来！注册时推荐人手机号填写" + mobile + "，下载地址：" + Url.HOST_BASE);
        startActivity(Intent.createChooser(send, "分享"));
        finish();
    }
}
