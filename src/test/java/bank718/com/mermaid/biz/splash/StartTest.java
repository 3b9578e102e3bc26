/*
 * Follows app launch. SplashActivity, after a delay, starts MainActivity and finishes. The home
 * tab then fills its loan title and notice from TestBackend's replies. Every text on the home
 * screen is printed with a [start] prefix for reading in the test output.
 */
package bank718.com.mermaid.biz.splash;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import bank718.com.mermaid.AppTest;

import com.velrolin.xinyi.MainActivity;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start of the app (README: run alone with -Dtest=StartTest): the launcher SplashActivity,
 * then the tab screen MainActivity, whose home tab shows what the backend stand-in serves; the
 * texts it shows are printed.
 */
public class StartTest extends AppTest {

    @Test
    public void splashLeadsToTheHomeTab() {
        Activity splash = start(SplashActivity.class);
        // The splash's hand-off is delayed, so the main looper is run 1500 ms forward before
        // started looks for the intent.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = started(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        final Activity main = start(MainActivity.class, next);
        final TextView title = (TextView) main.findViewById(R.id.tv_loan_title);
        final TextView notice = (TextView) main.findViewById(R.id.tv_message_1);
        // Both views start empty and fill when their replies arrive, so the wait covers both
        // before their texts are compared.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return title.getText().length() > 0 && notice.getText().length() > 0;
            }
        });
        assertEquals("新手专享", title.getText().toString());
        assertEquals("关于春节期间提现安排的公告", notice.getText().toString());
        System.out.println("[start] the home tab shows:");
        for (String text : texts(main.getWindow().getDecorView())) {
            System.out.println("[start]   " + text);
        }
    }
}
