package bank718.com.mermaid.ui.gestures.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Square holder of the gesture lock: it wraps a GestureDrawline and puts itself, centred, into the
 * container that the gesture screens give it.
 */
public class GestureContentView extends FrameLayout {

    private final GestureDrawline drawline;

    public GestureContentView(Context context, boolean isVerify, String md5Pwd,
                              GestureDrawline.GestureCallBack callBack) {
        super(context);
        drawline = new GestureDrawline(context, isVerify, md5Pwd, callBack);
        addView(drawline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Adds this view, centred, to parent. */
    public void setParentView(FrameLayout parent) {
        parent.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Clears the drawn line after delayMs; input waits until then. */
    public void clearDrawlineState(long delayMs) {
        drawline.clearDrawlineState(delayMs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: the width, or the height when that is smaller and known.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }
}
