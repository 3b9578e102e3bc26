package bank718.com.mermaid.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrolin.xinyi.R;

/**
 * Title bar of fragment_base: a back button on the left, the title, and a right button that is
 * hidden until a screen shows it. A null title hides the whole bar.
 */
public class ActionBarView extends RelativeLayout {

    /** Hooks of the two buttons; NNFEActionBarFragment implements them. */
    public interface ActionBarListener {
        void onLeftButtonClick();

        void onRightButtonClick();

        void initLeftButton(Button leftButton);

        void initRightButton(Button rightButton);
    }

    private final Button leftButton;
    private final Button rightButton;
    private final TextView title;

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_actionbar, this, true);
        leftButton = (Button) findViewById(R.id.view_actionbar_left);
        rightButton = (Button) findViewById(R.id.view_actionbar_right);
        title = (TextView) findViewById(R.id.view_actionbar_title);
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public Button getRightButton() {
        return rightButton;
    }

    /** Shows the bar with obj as its title, or hides the bar when obj is null. */
    public void setTitle(Object obj) {
        if (obj == null) {
            setVisibility(GONE);
        } else {
            title.setText(obj.toString());
            setVisibility(VISIBLE);
        }
    }
}
