package bank718.com.mermaid.biz.webview_content;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;
import bank718.com.mermaid.biz.webview.WebviewFragment;

/**
 * Shows a whole HTML page given as a string, such as the payment form that the server returns.
 */
public class WebviewContentFormatActivity extends NNFEActivity {

    public static void launch(Context context, String title, String html) {
        Intent intent = new Intent();
        intent.setClass(context, WebviewContentFormatActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("html", html);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        return WebviewFragment.newInstance(getIntent().getStringExtra("title"), null, getIntent().getStringExtra("html"));
    }
}
