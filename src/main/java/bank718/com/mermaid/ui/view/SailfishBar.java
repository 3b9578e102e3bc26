package bank718.com.mermaid.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrolin.xinyi.R;

/**
 * Bottom tab bar with the tabs 首页, 投资, 借款 and 我的, tagged "TAB0" to "TAB3". Showing a tab
 * hides the old tab's fragment and shows the new one through the listener; a tap also calls
 * toTAB, and a tap on the current tab calls refreshView.
 */
public class SailfishBar extends LinearLayout {

    public interface SailfishBarListener {
        void showFragment(String tag);

        void hideFragment(String tag);

        void refreshView(String tag);

        void toTAB(String tag);
    }

    private static final String[] LABELS = {"首页", "投资", "借款", "我的"};

    private final TextView[] tabs = new TextView[LABELS.length];
    private SailfishBarListener listener;
    private int current = -1;

    public SailfishBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(LABELS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == current) {
                        if (listener != null) listener.refreshView("TAB" + index);
                    } else {
                        showTab(index);
                    }
                    if (listener != null) listener.toTAB("TAB" + index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs[i] = tab;
        }
        paint();
    }

    public void setSailfishBarCallback(SailfishBarListener listener) {
        this.listener = listener;
    }

    /** Selects tab index: hides the previous tab's fragment and shows this one's. */
    public void showTab(int index) {
        if (index < 0 || index >= tabs.length) {
            return;
        }
        if (listener != null) {
            if (current != -1 && current != index) {
                listener.hideFragment("TAB" + current);
            }
            listener.showFragment("TAB" + index);
        }
        current = index;
        paint();
    }

    private void paint() {
        for (int i = 0; i < tabs.length; i++) {
            boolean on = i == current;
            tabs[i].setTextColor(ContextCompat.getColor(getContext(),
                    on ? R.color.view_tab_text_selected : R.color.view_tab_text_normal));
            tabs[i].setBackgroundColor(ContextCompat.getColor(getContext(),
                    on ? R.color.view_tab_bg_selected : R.color.view_tab_bg_normal));
        }
    }
}
