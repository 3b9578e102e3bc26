package bank718.com.mermaid.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The WheelView of the bottom choice dialog, which also sets how many rows show and reads the
 * selected row.
 */
public class WheelView_add extends WheelView {

    public WheelView_add(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemNumber(int number) {
        itemNumber = number;
        requestLayout();
    }

    public int getSelected() {
        return selected;
    }
}
