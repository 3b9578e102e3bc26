package bank718.com.mermaid.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrolin.xinyi.R;

/**
 * SeekBar with a label (id txt_seekbar_indicated_progress) above it. min, max and value count
 * steps of STEP yuan; the label shows value * STEP + "元". The minimum is kept here as an offset,
 * since SeekBar.setMin needs API 26.
 */
public class SeekBarIndicated extends LinearLayout {

    /** Yuan per step. */
    private static final int STEP = 5000;

    private final SeekBar seekBar;
    private final TextView label;
    private SeekBar.OnSeekBarChangeListener listener;
    private int min = 0;
    private int max = 20;
    private int value = 0;

    public SeekBarIndicated(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_seekbar_indicated, this, true);
        label = (TextView) findViewById(R.id.txt_seekbar_indicated_progress);
        seekBar = (SeekBar) findViewById(R.id.view_seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                value = min + progress;
                showLabel();
                if (listener != null) listener.onProgressChanged(bar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) listener.onStartTrackingTouch(bar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) listener.onStopTrackingTouch(bar);
            }
        });
        apply();
    }

    public void setMin(int min) {
        this.min = min;
        apply();
    }

    public void setMax(int max) {
        this.max = max;
        apply();
    }

    /** Moves the bar to value, within min and max. */
    public void setValue(int value) {
        this.value = value;
        apply();
    }

    /** Receives the bar's events after the label has been updated. */
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private void apply() {
        // value is kept as asked, so a later setMin/setMax can still reach it.
        int wanted = value;
        seekBar.setMax(Math.max(0, max - min));
        seekBar.setProgress(Math.max(0, wanted - min));
        value = wanted;
        showLabel();
    }

    private void showLabel() {
        label.setText((min + seekBar.getProgress()) * STEP + "元");
    }
}
