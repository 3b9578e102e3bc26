package bank718.com.mermaid.biz.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;

import com.velrolin.xinyi.R;

/**
 * A web page under the action bar, shared by the web view activities. The arguments are "title",
 * and either "url" (a page to load) or "content" (an HTML string to show).
 */
public class WebviewFragment extends NNFEActionBarFragment {

    public static WebviewFragment newInstance(String title, String url, String content) {
        WebviewFragment fragment = new WebviewFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        WebView webview = (WebView) rootView.findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        webview.setWebViewClient(new WebViewClient());
        String url = getArguments().getString("url");
        if (url != null) {
            webview.loadUrl(url);
        } else {
            String content = getArguments().getString("content");
            webview.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
        }
        return rootView;
    }

    @Override
    public Object getTitleString() {
        return getArguments().getString("title");
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_mywebview;
    }
}
