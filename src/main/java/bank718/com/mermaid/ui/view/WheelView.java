/*
 * Keeps the items in data, the selected index, and a drag offset in pixels that shifts the drawn
 * column. onTouchEvent changes selected and offset, and onDraw places each row from those two
 * values alone. While dragging, offset stays within half a row of zero, and it goes back to zero
 * on lift, so the selected row settles in the middle band. setDefault moves the selection without
 * calling the listener; touch changes call it.
 */
package bank718.com.mermaid.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velrolin.xinyi.R;

import java.util.ArrayList;

/**
 * Scrollable picker: the items are drawn in a column and the one in the middle row is selected.
 * Dragging reports each new middle item through selecting, and lifting the finger reports the
 * final one through endSelect.
 */
public class WheelView extends View {

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    protected ArrayList<String> data = new ArrayList<String>();
    protected int selected;
    /** Number of rows shown. */
    protected int itemNumber = 5;
    private OnSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height, 40dp in pixels, fixed at construction and used for measuring, drag steps and
     * drawing.
     */
    private final float itemHeight;
    /**
     * Pixel shift of the column from its resting place; a positive value means dragged down.
     */
    private float offset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows list, keeping the selected row where it still exists. */
    public void setData(ArrayList<String> list) {
        // Copies the list, so later changes to the caller's list do not show.
        data = new ArrayList<String>(list);
        // A selection past the new end falls back to the first row.
        if (selected >= data.size()) {
            selected = 0;
        }
        invalidate();
    }

    /** Replaces the items and selects the first one. */
    public void resetData(ArrayList<String> list) {
        selected = 0;
        setData(list);
    }

    /** Selects row index without reporting it. */
    public void setDefault(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is itemNumber rows, so 5 rows at density 2 give 400 px; the parent's
        // spec can override it.
        int height = resolveSize((int) (itemHeight * itemNumber), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false on empty data, so the gesture is not consumed and data.get is never
        // reached.
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by half a row moves the selection up by one, and the reverse.
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                    if (listener != null) listener.selecting(selected, data.get(selected));
                }
                // Example with a row of 80 px: a 130 px upward drag makes offset -130, one step
                // gives -50, which is still below -40, so a second step gives 30. That moves the
                // selection two rows.
                while (offset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                    if (listener != null) listener.selecting(selected, data.get(selected));
                }
                // At the first or last item the loops stop, so this clamp is what limits pulling
                // past the end to half a row.
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lift or cancel snaps the column back and reports the final selection once.
                offset = 0;
                invalidate();
                if (listener != null) listener.endSelect(selected, data.get(selected));
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.view_wheel_line));
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        // Half of ascent plus descent moves the baseline so that the text is centered on y.
        float textShift = -(paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            // Row i sits (i - selected) rows away from the center, plus the drag offset.
            float y = centerY + (i - selected) * itemHeight + offset;
            // Rows lying more than a row outside the view are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(ContextCompat.getColor(getContext(),
                    i == selected ? R.color.view_wheel_selected : R.color.view_wheel_normal));
            canvas.drawText(data.get(i), x, y + textShift, paint);
        }
    }
}
