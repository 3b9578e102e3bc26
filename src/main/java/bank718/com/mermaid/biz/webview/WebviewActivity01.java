/*
 * launch puts title, data and type into the intent. getContentFragment reads them back and hands
 * data to WebviewFragment either as a URL to load or as HTML to render.
 */
package bank718.com.mermaid.biz.webview;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

/**
 * A web page given either as a URL (type 1) or as an HTML string (type 2).
 */
public class WebviewActivity01 extends NNFEActivity {

    public static void launch(Context context, String title, String data, int type) {
        Intent intent = new Intent();
        intent.setClass(context, WebviewActivity01.class);
        intent.putExtra("title", title);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        String title = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");
        // A missing type reads as 1, so any type other than 2 treats data as a URL.
        if (getIntent().getIntExtra("type", 1) == 2) {
            return WebviewFragment.newInstance(title, null, data);
        }
        return WebviewFragment.newInstance(title, data, null);
    }
}
