/*
 * Builds the dialog's content in the constructor and sends the two button clicks and the dismiss
 * event to one listener that is set later through setUpdateOnClickListener. Each callback reads
 * listener when the event happens, so a listener set after construction still gets the events, and
 * nothing is sent while it is null. Neither button dismisses the dialog by itself.
 */
package bank718.com.mermaid.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velrolin.xinyi.R;

/**
 * Prompt dialog with a title, a message and a yes and a cancel button. The buttons only report to
 * the UpdateOnclickListener; the caller decides whether to dismiss.
 */
public class PrompfDialog extends Dialog {

    public interface UpdateOnclickListener {
        /** The dialog was dismissed. */
        void dismiss();

        void BtnYesOnClickListener(View v);

        void BtnCancleOnClickListener(View v);
    }

    private UpdateOnclickListener listener;

    public PrompfDialog(Context context, int themeRes, String yesText, String cancelText,
                        String content, String title) {
        super(context, themeRes);
        // The content view must be set before the findViewById calls below, or they have no views
        // to find.
        setContentView(R.layout.view_prompf_dialog);
        ((TextView) findViewById(R.id.view_prompf_title)).setText(title);
        ((TextView) findViewById(R.id.view_prompf_content)).setText(content);
        Button yes = (Button) findViewById(R.id.view_prompf_yes);
        Button cancel = (Button) findViewById(R.id.view_prompf_cancel);
        yes.setText(yesText);
        cancel.setText(cancelText);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.BtnYesOnClickListener(v);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.BtnCancleOnClickListener(v);
            }
        });
        // Runs on any dismissal, including one that comes from a cancel.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) listener.dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops all three callbacks.
     */
    public void setUpdateOnClickListener(UpdateOnclickListener listener) {
        this.listener = listener;
    }
}
