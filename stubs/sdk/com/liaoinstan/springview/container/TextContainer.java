/*
 * A small stand-in for the SpringView pull-to-refresh library (com.liaoinstan.springview), written
 * from the app's callers: the shared part of DefaultHeader and DefaultFooter.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A header or footer of SpringView: one line of text, built in code, that tells the person what a
 * pull does now (pull further, release, or busy).
 */
public abstract class TextContainer {

    private final TextView view;
    private final String pullText;
    private final String releaseText;
    private final String busyText;

    protected TextContainer(Context context, String pullText, String releaseText, String busyText) {
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.busyText = busyText;
        view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.DKGRAY);
        view.setText(pullText);
    }

    /** The view that SpringView places above or below its child. */
    public View getView() {
        return view;
    }

    /** Shows the text of a pull in progress: released now, the pull would act or not. */
    public void showPull(boolean pastThreshold) {
        view.setText(pastThreshold ? releaseText : pullText);
    }

    /** Shows the text of a refresh or load in progress. */
    public void showBusy() {
        view.setText(busyText);
    }
}
