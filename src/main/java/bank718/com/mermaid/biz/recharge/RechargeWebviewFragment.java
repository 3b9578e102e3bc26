package bank718.com.mermaid.biz.recharge;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.LogUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class RechargeWebviewFragment extends NNFEActionBarFragment {
    @Bind(R.id.webview)
    WebView webview;
    private String url;
    private String title = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() must be non-null and hold "url". Both values are stored before
        // super.onCreate runs.
        url = getArguments().getString("url");
        title = getArguments().getString("title");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        setweb();
        // Replaces the argument title with whatever title the WebView reports right after loadUrl
        // is issued, while the page is still loading asynchronously.
        title=webview.getTitle();
        return rootView;
    }

    private void setweb() {
        WebSettings webSettings = webview.getSettings();
        //设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        //设置字体
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        //设置是否支持viewport属性，这个属性是关联<meta>里的内容的
        webSettings.setUseWideViewPort(true);
        //设置是否使用预览模式加载界面。
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true);   //支持缩放

        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {



            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.e("dev", "捕获到的url是：" + url);
                //支付完成后的回跳地址，关闭页面
                if (url.startsWith("nnfe://back")) {
                    mContext.finish();
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }


            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //隐藏网页自带的导航栏
                try {
                    // Uses evaluateJavascript on KitKat and later and a javascript: URL before
                    // that. Both rely on the page providing the $ function, and any exception is
                    // swallowed so page loading carries on.
                    if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                        webview.evaluateJavascript("javascript: $('.nav').css('display','none'); $('.nav-wrap').css('display','none'); ", null);
                    } else {
                        webview.loadUrl("javascript: $('.nav').css('display','none'); $('.nav-wrap').css('display','none'); ");
                    }
                } catch (Exception e) {
                }
            }
        });
       webview.setVerticalScrollBarEnabled(false);
        webview.setClickable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public Object getTitleString() {
        return title;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_mywebview;
    }

    /**
     * The action bar's left button closes the whole hosting activity rather than going back
     * through the web history.
     */
    @Override
    public void onLeftButtonClick() {
        mContext.finish();
    }
}
