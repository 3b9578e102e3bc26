/*
 * Keeps a shown flag, and setShown keeps the transformation method and the right-hand icon matched
 * to it. The constructor starts in the hidden state, and each ACTION_UP inside the icon strip
 * flips the flag.
 */
package bank718.com.mermaid.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.velrolin.xinyi.R;

/**
 * Password field with a toggle icon at its right end: a tap on it shows or hides the password.
 */
public class CanSeeEditText extends EditText {

    private final Drawable shownIcon;
    private final Drawable hiddenIcon;
    private boolean shown;

    public CanSeeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        shownIcon = ContextCompat.getDrawable(context, R.drawable.view_eye_shown);
        hiddenIcon = ContextCompat.getDrawable(context, R.drawable.view_eye_hidden);
        // setCompoundDrawables uses a drawable's current bounds, unlike the WithIntrinsicBounds
        // variant, so the bounds must be set here or the icons take no space.
        shownIcon.setBounds(0, 0, shownIcon.getIntrinsicWidth(), shownIcon.getIntrinsicHeight());
        hiddenIcon.setBounds(0, 0, hiddenIcon.getIntrinsicWidth(), hiddenIcon.getIntrinsicHeight());
        setShown(false);
    }

    private void setShown(boolean show) {
        shown = show;
        setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character once the transformation has been swapped.
        setSelection(length());
        Drawable[] d = getCompoundDrawables();
        // Only the right slot changes; the left, top and bottom drawables from the layout are
        // kept.
        setCompoundDrawables(d[0], d[1], show ? shownIcon : hiddenIcon, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - shownIcon.getBounds().width()) {
            setShown(!shown);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
