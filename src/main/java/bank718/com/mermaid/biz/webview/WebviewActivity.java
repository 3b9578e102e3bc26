package bank718.com.mermaid.biz.webview;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * A web page loaded from a URL, with its title in the action bar. The extras are "title" and
 * "url" (push notifications start it with the same two).
 */
public class WebviewActivity extends NNFEActivity {

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent();
        intent.setClass(context, WebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return WebviewFragment.newInstance(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"), null);
    }
}
