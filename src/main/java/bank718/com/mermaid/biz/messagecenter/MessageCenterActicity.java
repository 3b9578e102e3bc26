/*
 * Hosts MessageCenterFragment as its only content. lauch starts it from any Context with an
 * explicit intent.
 */
package bank718.com.mermaid.biz.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * 消息中心页面
 */

public class MessageCenterActicity extends NNFEActivity {

    public static void lauch(Context context) {
        Intent intent = new Intent(context, MessageCenterActicity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new MessageCenterFragment();
    }
}
