package bank718.com.mermaid.biz.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velrolin.xinyi.MainActivity;
import com.velrolin.xinyi.R;

/**
 * Start screen: shows the app name briefly, then opens the tab screen and finishes. No ad is
 * fetched or shown.
 */
public class AdActicity extends Activity {

    /**
     * How long the start screen stays, in milliseconds.
     */
    private static final long DELAY = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable toMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(AdActicity.this, MainActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(toMain, DELAY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the start screen early (back key) opens nothing.
        handler.removeCallbacks(toMain);
    }
}
