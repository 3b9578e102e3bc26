/*
 * Collects a gesture as the finger moves over the dots and reports it when the finger lifts.
 * onTouchEvent feeds each touch point to pick, which records any dot under it in picked, and
 * report turns picked into the code on ACTION_UP. onDraw repaints purely from the shared state:
 * picked, failed, drawing and the last touch point. clearDrawlineState locks input and then resets
 * that state, either at once or later through clearTask.
 */
package bank718.com.mermaid.ui.gestures.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import bank718.com.mermaid.ui.gestures.commen.Md5Util;

import com.velrolin.xinyi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the 3x3 dots of the gesture lock and the line the finger joins them with. When the finger
 * lifts, the code (one char '1'..'9' per dot, in drawing order) is reported: in verify mode its
 * MD5 is compared with the stored one, otherwise it goes to onGestureCodeInput. The drawing stays
 * until clearDrawlineState.
 */
public class GestureDrawline extends View {

    public interface GestureCallBack {
        void onGestureCodeInput(String inputCode);

        void checkedSuccess();

        void checkedFail();
    }

    private final boolean isVerify;
    private final String md5Pwd;
    private final GestureCallBack callBack;
    /**
     * Dot indices 0..8 in drawing order, each at most once. Index i sits at column i%3 and row
     * i/3.
     */
    private final List<Integer> picked = new ArrayList<Integer>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX, touchY;
    private boolean drawing;
    /**
     * Set by a failed verify, it paints picked dots and lines in the error colour until the next
     * touch down or clear.
     */
    private boolean failed;
    /**
     * While this is true, onTouchEvent consumes every event without acting, so a shown result
     * cannot be overdrawn before the delayed clear.
     */
    private boolean locked;

    private final Runnable clearTask = new Runnable() {
        @Override
        public void run() {
            picked.clear();
            drawing = false;
            failed = false;
            locked = false;
            invalidate();
        }
    };

    public GestureDrawline(Context context, boolean isVerify, String md5Pwd, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.md5Pwd = md5Pwd;
        this.callBack = callBack;
    }

    /**
     * Clears the drawn line after delayMs. Input is ignored until then.
     */
    public void clearDrawlineState(long delayMs) {
        // Cancels any pending clear, so a new call replaces the earlier delay instead of an old
        // clear unlocking input early.
        removeCallbacks(clearTask);
        if (delayMs <= 0) {
            // A delay of zero or less resets at once and never locks.
            clearTask.run();
        } else {
            locked = true;
            postDelayed(clearTask, delayMs);
        }
    }

    private float cell() {
        // Uses the smaller side so the grid stays square; a 900x1200 view gives a cell of 300.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int i) {
        // With cell 300, index 5 (column 2, row 1) is centred at (750, 450).
        return (i % 3 + 0.5f) * cell();
    }

    private float centerY(int i) {
        return (i / 3 + 0.5f) * cell();
    }

    /** The dot within reach of (x, y), or -1. */
    private int dotAt(float x, float y) {
        // Each hit box is a square with a half-side of 0.35 cell, or 105 with cell 300. Boxes
        // never overlap, and the gaps between them pick nothing.
        float reach = cell() * 0.35f;
        for (int i = 0; i < 9; i++) {
            if (Math.abs(x - centerX(i)) < reach && Math.abs(y - centerY(i)) < reach) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return true;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a fresh gesture and drops the earlier error colour.
                picked.clear();
                failed = false;
                drawing = true;
                pick();
                break;
            case MotionEvent.ACTION_MOVE:
                pick();
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                // A touch that hit no dot reports nothing.
                if (!picked.isEmpty()) {
                    report();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void pick() {
        int dot = dotAt(touchX, touchY);
        if (dot != -1 && !picked.contains(dot)) {
            picked.add(dot);
        }
    }

    private void report() {
        StringBuilder code = new StringBuilder();
        for (int dot : picked) {
            // dot + 1 appends as an int, so picks 0, 4, 8 give "159".
            code.append(dot + 1);
        }
        if (isVerify) {
            // A null md5Pwd never equals the hash, so that case reports failure.
            if (Md5Util.md5(code.toString()).equals(md5Pwd)) {
                callBack.checkedSuccess();
            } else {
                failed = true;
                callBack.checkedFail();
            }
        } else {
            callBack.onGestureCodeInput(code.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lineColor = ContextCompat.getColor(getContext(),
                failed ? R.color.view_gesture_error : R.color.view_gesture_selected);
        // With cell 300 the radius is 66 and the stroke width is 16.5.
        float radius = cell() * 0.22f;
        paint.setStrokeWidth(radius / 4);
        for (int i = 0; i < 9; i++) {
            boolean on = picked.contains(i);
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? lineColor : ContextCompat.getColor(getContext(), R.color.view_gesture_normal));
            canvas.drawCircle(centerX(i), centerY(i), radius, paint);
        }
        paint.setColor(lineColor);
        for (int k = 1; k < picked.size(); k++) {
            int a = picked.get(k - 1), b = picked.get(k);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint);
        }
        // The trailing segment from the last dot to the finger is drawn only while the finger is
        // down.
        if (drawing && !picked.isEmpty()) {
            int last = picked.get(picked.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }
}
