package bank718.com.mermaid.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 当调用分享之后，微信的应用界面会被调用启动
 * 回调所需要启动的 Activity ，属于固定写法
 * 父类是固定的！！！
 */
public class WXEntryActivity extends WXCallbackActivity {
}
