/*
 * Shows the clear icon only while the field is focused and not empty. updateIcon works this out
 * again after each text or focus change. An ACTION_UP in the icon's strip empties the text, and
 * that empty text passes back through onTextChanged and hides the icon.
 */
package bank718.com.mermaid.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.velrolin.xinyi.R;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text; a tap on the
 * icon empties the field.
 */
public class ClearEditText extends EditText {

    private Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, R.drawable.view_clear_icon);
        // setCompoundDrawables uses these bounds, so without them the icon would not show.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        updateIcon();
    }

    private void updateIcon() {
        // Called from the super constructor too, before clearIcon is set.
        if (clearIcon == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // Only the right slot changes; the other compound drawables are kept.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        updateIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is showing now, so taps in that strip on an
        // empty or unfocused field fall through to normal handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // The empty text triggers onTextChanged, which removes the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
