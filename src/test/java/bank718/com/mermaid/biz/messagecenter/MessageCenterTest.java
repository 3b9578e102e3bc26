/*
 * Drives MessageCenterActicity for a logged-in user whose messages are posted to TestBackend
 * through backoffice calls. The messages helper reads back the backend's own list, which is how
 * the read marking is verified. The screen's ListView is shared by the tabs, and each pull on the
 * SpringView either appends a page or replaces the rows. scrollTo must come before a pull so that
 * the pull is taken at the right edge.
 */
package bank718.com.mermaid.biz.messagecenter;

import bank718.com.mermaid.AppTest;
import static bank718.com.mermaid.TestBackend.enc;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.webview_content.WebviewContentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.liaoinstan.springview.widget.SpringView;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The message center: the user's messages, page by page, the read ones, and reading one. */
public class MessageCenterTest extends AppTest {

    private static final String MOBILE = "13911112222";

    @Test
    public void opensAMessageAndMarksItRead() {
        // Opened with no login, the screen only shows a login toast.
        start(MessageCenterActicity.class);
        waitForToast("请登录后再进行访问");

        loggedIn(MOBILE, "abc12345", null, null);
        // The title and content go into the query string, so enc encodes them.
        TestBackend.call("POST", "backoffice/message?mobile=" + MOBILE + "&title=" + enc("还款提醒") + "&content=" + enc("<p>明日到期</p>"));
        MessageCenterActicity a = start(MessageCenterActicity.class);
        final ListView list = (ListView) a.findViewById(R.id.listview);
        // The user already has other messages, and the newly posted one sorts first, with its
        // unread mark visible.
        waitForRows(list, 3);
        View row = row(list, 0);
        assertEquals("还款提醒", text(row, R.id.tv_message_title));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_message_unread).getVisibility());
        // Tapping a row opens the web content screen with the message's title and its HTML content
        // as extras.
        list.performItemClick(row, 0, 0);
        Intent page = started(a);
        assertEquals(WebviewContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("还款提醒", page.getStringExtra("title"));
        assertEquals("<p>明日到期</p>", page.getStringExtra("content"));
        // The read mark is sent asynchronously, so the test waits until the backend shows READ.
        // The next message stays NEW, which shows that only the tapped one changed.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "READ".equals(messages().get(0).getAsJsonObject().get("status").getAsString());
            }
        });
        assertEquals("NEW", messages().get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void loadsMorePagesAndStopsTheSpinner() {
        loggedIn(MOBILE, "abc12345", null, null);
        // 21 messages are posted. With the user's existing messages there are 23, so the first
        // page shows 20 and load-more adds the last 3.
        for (int i = 1; i <= 21; i++) {
            TestBackend.call("POST", "backoffice/message?mobile=" + MOBILE + "&title=m" + i + "&content=c" + i);
        }
        MessageCenterActicity a = start(MessageCenterActicity.class);
        ListView list = (ListView) a.findViewById(R.id.listview);
        SpringView spring = (SpringView) a.findViewById(R.id.springview);
        waitForRows(list, 20);
        // The list goes to its last row so that the pull up counts as load-more.
        scrollTo(list, 19);
        pull(spring, false);
        waitForRows(list, 23);
        assertEquals("上拉加载", text(spring.getFooterView()));
        scrollTo(list, 0);
        pull(spring, true);
        // The refresh drops back to the first page of 20 rows, and both indicators return to their
        // idle texts.
        waitForRows(list, 20);
        assertEquals("下拉刷新", text(spring.getHeaderView()));
    }

    @Test
    public void readTabShowsOnlyTheReadMessagesAndRefreshesThem() {
        loggedIn(MOBILE, "abc12345", null, null);
        // The backoffice call returns the new message's id, which setMessage2Read then marks as
        // read.
        String read = TestBackend.call("POST", "backoffice/message?mobile=" + MOBILE + "&title=r&content=c");
        TestBackend.call("POST", "backoffice/message?mobile=" + MOBILE + "&title=n&content=c");
        execute(service().setMessage2Read(read));
        // Index 3 is the oldest of the four messages, newest first, so two messages end up read:
        // "r" and the oldest.
        execute(service().setMessage2Read(messages().get(3).getAsJsonObject().get("id").getAsString()));
        MessageCenterActicity a = start(MessageCenterActicity.class);
        ListView list = (ListView) a.findViewById(R.id.listview);
        final SpringView spring = (SpringView) a.findViewById(R.id.springview);
        waitForRows(list, 4);
        // The second tab lists only the two read messages, newest first.
        click(a, R.id.rb_2);
        waitForRows(list, 2);
        assertEquals("r", rowText(list, 0, R.id.tv_message_title));
        assertEquals("欢迎注册薪毅", rowText(list, 1, R.id.tv_message_title));
        pull(spring, true);
        // Right after the pull the header shows its refreshing text. After the reply it goes back
        // to idle, and the read tab still has its two rows.
        assertEquals("正在刷新", text(spring.getHeaderView()));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "下拉刷新".equals(text(spring.getHeaderView()));
            }
        });
        assertEquals(2, list.getAdapter().getCount());
    }

    /** Scrolls the list to a row; the new layout comes with the next frame. */
    private static void scrollTo(ListView list, int row) {
        list.setSelection(row);
        // Idling the looper for 100 ms lets the list lay out the newly selected row before the
        // next pull.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The user's messages as the stand-in holds them, newest first. */
    private static JsonArray messages() {
        return new Gson().fromJson(TestBackend.call("GET", "backoffice/messages?mobile=" + MOBILE), JsonArray.class);
    }
}
