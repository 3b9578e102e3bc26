package bank718.com.mermaid.biz.webview_content;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;
import bank718.com.mermaid.biz.webview.WebviewFragment;

/**
 * Shows an HTML content string, such as a notice or an agreement. A content that is an http(s)
 * URL is loaded as a page instead.
 */
public class WebviewContentActivity extends NNFEActivity {

    public static void launch(Context context, String title, String content) {
        Intent intent = new Intent();
        intent.setClass(context, WebviewContentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
            return WebviewFragment.newInstance(title, content, null);
        }
        return WebviewFragment.newInstance(title, null, content);
    }
}
