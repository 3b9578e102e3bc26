/*
 * A plain stand-in for the Umeng social SDK's WeChat callback activity
 * (com.umeng.socialize.weixin.view), written from the app's caller (WXEntryActivity extends it).
 * There is no WeChat here: the callback screen simply closes when started.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen that WeChat starts to hand back the outcome of a share; it finishes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
