/*
 * Starts each web page host the way its static launch does and checks what ends up in the web
 * view. Every launch is made from the plain Activity held in from. opened reads the last intent
 * started, resolves its target class by name and starts it with that intent. It then checks the
 * action bar title and returns the web view's shadow. URLs are compared through getLastLoadedUrl
 * and HTML strings through getLastLoadDataWithBaseURL.
 */
package bank718.com.mermaid.biz.webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.biz.webview_content.WebviewContentActivity;
import bank718.com.mermaid.biz.webview_content.WebviewContentFormatActivity;

import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;

/** The web page hosts, each started as its launch(...) starts it: title in the action bar, a URL or an HTML string in the page. */
public class WebPagesTest extends AppTest {

    /**
     * The screen every launch comes from; it must be set before opened runs, since opened reads
     * the intents started from it.
     */
    private Activity from;

    /** Opens the screen that the launch just asked for; gives its web view's shadow and checks its title. */
    private ShadowWebView opened(String title) {
        Intent launched = started(from);
        // Starting the named class with the launched intent gives the host the extras that launch
        // put in.
        Activity a = start(classOf(launched), launched);
        assertEquals(title, text(a, R.id.view_actionbar_title));
        return Shadows.shadowOf((WebView) a.findViewById(R.id.webview));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class becomes an unchecked IllegalStateException, so callers declare no
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void eachHostShowsItsTitleAndLoadsItsUrlOrHtml() {
        from = start(Activity.class);
        WebviewActivity.launch(from, "借款协议", "http://www.lender.example/html/servAgree.html");
        assertEquals("http://www.lender.example/html/servAgree.html", opened("借款协议").getLastLoadedUrl());

        // The last argument picks the mode. As the two checks show, 1 loads the string as a URL
        // and 2 loads it as HTML data.
        WebviewActivity01.launch(from, "项目描述", "http://www.lender.example/fish/htm/description.html", 1);
        assertEquals("http://www.lender.example/fish/htm/description.html", opened("项目描述").getLastLoadedUrl());
        WebviewActivity01.launch(from, "关于我们", "<p>关于</p>", 2);
        assertEquals("<p>关于</p>", opened("关于我们").getLastLoadDataWithBaseURL().data);

        // This host takes both kinds of string: the checks show HTML loaded as data and an https
        // string loaded as a URL.
        WebviewContentActivity.launch(from, "公告", "<p>春节</p>");
        assertEquals("<p>春节</p>", opened("公告").getLastLoadDataWithBaseURL().data);
        WebviewContentActivity.launch(from, "用户注册协议", "https://www.lender.example/agreement.html");
        assertEquals("https://www.lender.example/agreement.html", opened("用户注册协议").getLastLoadedUrl());

        WebviewContentFormatActivity.launch(from, "京东支付", "<html><form></form></html>");
        assertEquals("<html><form></form></html>", opened("京东支付").getLastLoadDataWithBaseURL().data);
    }
}
