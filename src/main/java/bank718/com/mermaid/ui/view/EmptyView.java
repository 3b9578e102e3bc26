package bank718.com.mermaid.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Placeholder page of the list screens: a spinner while loading, otherwise an image and a text
 * (no data, or a failed request).
 */
public class EmptyView extends LinearLayout {

    private final ProgressBar progress;
    private final ImageView image;
    private final TextView text;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        text = new TextView(context);
        text.setText("暂时没有数据");
        addView(progress);
        addView(image);
        addView(text);
        setLoadingData(true);
    }

    /** true shows the spinner, false the empty page. */
    public void setLoadingData(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        image.setVisibility(loading ? View.GONE : View.VISIBLE);
        text.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    public void setEmptyImage(int drawableRes) {
        image.setImageResource(drawableRes);
    }

    public void setEmptyText(String emptyText) {
        text.setText(emptyText);
    }
}
