/*
 * A small stand-in for the SpringView pull-to-refresh library (com.liaoinstan.springview), written
 * from the app's callers: only the members the app calls, with a plain working drag.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;

/**
 * Pull-to-refresh container around the one child that its layout gives it (a ListView or a
 * ScrollView). The header lies just above the child and the footer just below it, both out of
 * sight until pulled in. Pulling down while the child is at its top, and letting go once the
 * header is fully in view, calls {@link OnFreshListener#onRefresh()}; pulling up at the child's
 * bottom past the footer calls {@link OnFreshListener#onLoadmore()}. The header or footer then
 * stays in view, busy, until {@link #onFinishFreshAndLoad()}.
 * <p>
 * A default header and footer are in place from the start. A header or footer taken out with
 * removeView turns its pull off.
 */
public class SpringView extends ViewGroup {

    /** What a finished pull asks for. */
    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private final int touchSlop;
    private View content;
    private DefaultHeader header;
    private DefaultFooter footer;
    private OnFreshListener listener;

    /** Shift of the child from its place: above 0 the header shows, below 0 the footer. */
    private int offset;
    private boolean refreshing;
    private boolean loading;

    private boolean dragging;
    private boolean pullingDown;
    private float downY;
    private float lastY;
    private float pulled;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child from the layout is the content; header and footer are added after it.
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        setHeader(new DefaultHeader(getContext()));
        setFooter(new DefaultFooter(getContext()));
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Puts the header in place of the current one. */
    public void setHeader(DefaultHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Puts the footer in place of the current one. */
    public void setFooter(DefaultFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getHeaderView() {
        return header == null ? null : header.getView();
    }

    public View getFooterView() {
        return footer == null ? null : footer.getView();
    }

    /** Ends a refresh or a load: header and footer go back out of sight. */
    public void onFinishFreshAndLoad() {
        refreshing = false;
        loading = false;
        if (header != null) {
            header.showPull(false);
        }
        if (footer != null) {
            footer.showPull(false);
        }
        if (!dragging) {
            moveContent(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Header and footer are measured even when hidden, so their height stays the threshold.
        int edgeWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int edgeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) {
            header.getView().measure(edgeWidth, edgeHeight);
        }
        if (footer != null) {
            footer.getView().measure(edgeWidth, edgeHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        int width = getMeasuredWidth();
        if (content != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop() + offset;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (isAttached(getHeaderView())) {
            View view = header.getView();
            view.layout(0, offset - view.getMeasuredHeight(), width, offset);
        }
        if (isAttached(getFooterView())) {
            View view = footer.getView();
            int top = getMeasuredHeight() + offset;
            view.layout(0, top, width, top + view.getMeasuredHeight());
        }
    }

    /**
     * Shifts the child, header and footer without laying them out again, so that a layout the
     * child has asked for (a ListView's new rows) still happens at the next layout pass.
     */
    private void moveContent(int newOffset) {
        int dy = newOffset - offset;
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(dy);
        }
        invalidate();
    }

    private boolean isAttached(View view) {
        return view != null && view.getParent() == this;
    }

    private int headerHeight() {
        return header.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footer.getView().getMeasuredHeight();
    }

    private boolean canPullDown() {
        return !refreshing && isAttached(getHeaderView()) && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return !loading && isAttached(getFooterView()) && content != null && !content.canScrollVertically(1);
    }

    /** Where the child rests when no finger holds it: the busy header or footer stays in view. */
    private int restingOffset() {
        if (refreshing && isAttached(getHeaderView())) {
            return headerHeight();
        }
        if (loading && isAttached(getFooterView())) {
            return -footerHeight();
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    drag(ev.getY());
                } else {
                    startDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    drag(ev.getY());
                    dragging = false;
                    release(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release(false);
                }
                break;
        }
        return true;
    }

    /** Starts a pull once the finger has moved past the touch slop in a direction that may pull. */
    private void startDrag(float y) {
        float dy = y - downY;
        if (Math.abs(dy) <= touchSlop) {
            return;
        }
        boolean down = dy > 0;
        if (down ? !canPullDown() : !canPullUp()) {
            return;
        }
        dragging = true;
        pullingDown = down;
        // The whole move since the finger went down counts.
        lastY = downY;
        pulled = 0;
        drag(y);
    }

    private void drag(float y) {
        pulled += y - lastY;
        lastY = y;
        // The child follows the finger at half its speed.
        int next = (int) (pulled / 2);
        if (pullingDown) {
            next = Math.max(0, next);
            header.showPull(next > 0 && next >= headerHeight());
        } else {
            next = Math.min(0, next);
            footer.showPull(next < 0 && -next >= footerHeight());
        }
        moveContent(next);
    }

    /** The finger let go: a pull past the header or footer starts a refresh or a load. */
    private void release(boolean mayAct) {
        if (mayAct && pullingDown && offset > 0 && offset >= headerHeight()) {
            refreshing = true;
            header.showBusy();
            moveContent(headerHeight());
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (mayAct && !pullingDown && offset < 0 && -offset >= footerHeight()) {
            loading = true;
            footer.showBusy();
            moveContent(-footerHeight());
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            if (pullingDown) {
                header.showPull(false);
            } else {
                footer.showPull(false);
            }
            moveContent(restingOffset());
        }
    }
}
