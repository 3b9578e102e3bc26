/*
 * Displays a questionnaire web page and reacts to the results the page reports back. After binding
 * views, initView reads the URL from the arguments, and setWeb configures the WebView, loads the
 * URL, shows JavaScript alerts as native dialogs and exposes a JsInterface to the page as
 * AndroidWebView. When the page calls showCode, code "1" saves the supplied priv value and "3"
 * sets CommitInvestFragment1's static skip flag; both close the activity, as does the left button.
 */
package bank718.com.mermaid.biz.commit_invest;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;
import bank718.com.mermaid.utils.SharePrefUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class SurveyFragment extends NNFEActionBarFragment {


    @Bind(R.id.web_container)
    WebView webContainer;

    private String weburl;

    @Override
    public Object getTitleString() {
        return "问卷调查";
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_survey;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        initView();

        return view;
    }


    private void initView() {
        Bundle bundle = getArguments();
        // The two-argument getString returns the empty-string default when the key was never put
        // into the bundle.
        weburl = bundle.getString("surVeyUrl", "");

        setWeb();

    }

    private void setWeb() {
        WebSettings settings = webContainer.getSettings();
        // LOAD_NO_CACHE makes each visit fetch the survey from the network rather than from the
        // WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportMultipleWindows(true);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        webContainer.loadUrl(weburl);
        webContainer.setVerticalScrollBarEnabled(false);
        webContainer.setClickable(true);

        webContainer.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                //复写javascript中的alert()
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle("温馨提示");
                b.setMessage(message);
                b.setPositiveButton("确定", null);
                AlertDialog dialog = b.create();
                dialog.show();
                // Confirming the JsResult at once lets the page's script continue without waiting
                // for the dialog. Returning true tells the WebView the alert was handled, so its
                // own default dialog is not shown.
                result.confirm();
                return true;
            }
        });

        //调用JS方法.安卓版本大于17,加上注解 @JavascriptInterface
        settings.setJavaScriptEnabled(true);
        // Script reaches this object as window.AndroidWebView, and only methods annotated with
        // JavascriptInterface, here showCode, can be called from the page.
        webContainer.addJavascriptInterface(new JsInterface(getActivity()), "AndroidWebView");
    }

    @Override
    public void initLeftButton(Button mLeftButton) {
        super.initLeftButton(mLeftButton);
        // Replaces the base fragment's left-button behavior: a tap closes the host activity
        // directly.
        mLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void showCode(String password, String priv) {
            // The WebView calls this from its JavaScript bridge thread, not the UI thread.
            if (password.equalsIgnoreCase("3")) {
                // The static flag is shared by all CommitInvestFragment1 instances and keeps its
                // value after this screen closes.
                CommitInvestFragment1.isJumpOverSurvey = true;
                getActivity().finish();
            } else if (password.equalsIgnoreCase("2")) {


            } else if (password.equalsIgnoreCase("4")) {

            } else if (password.equalsIgnoreCase("1")) {//完成风险评测
                // The priv value supplied by the page is saved to preferences before closing, so
                // it outlives this screen.
                SharePrefUtil.saveString(mContext, "priv", priv);
                getActivity().finish();
            }

        }
    }
}
