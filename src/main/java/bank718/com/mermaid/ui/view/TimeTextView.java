package bank718.com.mermaid.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Count-down label: shows the time left as "d天HH时mm分ss秒" followed by a label ("截止" or
 * "开始"), ticking each second down to zero. An ended state shows only its label ("已售完").
 */
public class TimeTextView extends TextView {

    private long millisLeft;
    private boolean ended;
    private String label = "";

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            show();
            if (millisLeft > 0) {
                millisLeft -= 1000;
                postDelayed(this, 1000);
            }
        }
    };

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimes(long millis) {
        millisLeft = Math.max(0, millis);
    }

    /** ended true stops the count and shows label alone; false makes label the count's suffix. */
    public void setLast(boolean ended, String label) {
        this.ended = ended;
        this.label = label;
        if (ended) {
            removeCallbacks(tick);
            setText(label);
        }
    }

    public void start() {
        removeCallbacks(tick);
        if (!ended) {
            tick.run();
        }
    }

    private void show() {
        long s = Math.max(0, millisLeft) / 1000;
        setText(String.format("%d天%02d时%02d分%02d秒", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60) + label);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
