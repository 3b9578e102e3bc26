/*
 * Opens a screen that hosts an XszxFragment and passes it the title given to launch.
 */
package bank718.com.mermaid.biz.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class XszxActivity extends NNFEActivity {
    public static void launch(Context context,String title) {
        Intent intent = new Intent();
        intent.setClass(context, XszxActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragment() {
        XszxFragment fragment = new XszxFragment();
        Bundle bundle = new Bundle();
        // The title moves from the intent extra to the fragment's arguments under the same key
        // "title"; a missing extra gives a null title.
        bundle.putString("title",getIntent().getStringExtra("title"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
