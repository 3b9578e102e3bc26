package bank718.com.mermaid.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * AlertDialog helpers: a message with one or two buttons, and a list to pick from.
 */
public class DialogUtil {

    /**
     * A message dialog. An empty negText leaves out the second button.
     */
    public static void showAlertDialog(Context context, String title, String msg, String posText,
                                       DialogInterface.OnClickListener posListener, String negText,
                                       DialogInterface.OnClickListener negListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(posText, posListener);
        if (!TextUtils.isEmpty(negText)) {
            builder.setNegativeButton(negText, negListener);
        }
        builder.show();
    }

    /**
     * A list of items; the listener gets the index of the tapped item.
     */
    public static void showAlertDialog(Context context, String title, String[] items,
                                       DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setItems(items, listener).show();
    }

    /**
     * The same list dialog for an ArrayList; which indexes items.
     */
    public static void showListDialog(Context context, String title, ArrayList<String> items,
                                      DialogInterface.OnClickListener listener) {
        showAlertDialog(context, title, items.toArray(new String[items.size()]), listener);
    }
}
