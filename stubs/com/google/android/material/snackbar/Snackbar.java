/*
 * Stand-in for Material's Snackbar: a bar with a message and an optional action, shown at the
 * bottom of the activity's content view until its duration ends or it is dismissed.
 */
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    /** The bar; its child 0 is the SnackbarContentLayout. */
    public final ViewGroup view;
    /** Whether the bar has an action. */
    public boolean hasAction;
    private final ViewGroup parent;
    private final int duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> dispatchDismiss(2);

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        FrameLayout bar = new FrameLayout(parent.getContext());
        bar.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        SnackbarContentLayout content = new SnackbarContentLayout(parent.getContext());
        content.getMessageView().setText(text);
        bar.addView(content);
        this.view = bar;
    }

    /** Makes a bar for the content view that holds the anchor. */
    public static Snackbar make(View anchor, CharSequence text, int duration) {
        // Ignores CoordinatorLayout and falls back to any ViewGroup; Material's make() uses the
        // first CoordinatorLayout met and falls back only to a FrameLayout.
        View view = anchor;
        ViewGroup fallback = null;
        while (view != null) {
            if (view.getId() == android.R.id.content && view instanceof ViewGroup) {
                return new Snackbar((ViewGroup) view, text, duration);
            }
            if (view instanceof ViewGroup) {
                fallback = (ViewGroup) view;
            }
            ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(fallback, text, duration);
    }

    /** Shows the bar. -1 is short, 0 long, -2 until dismissed, any other value milliseconds. */
    public void show() {
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            // Added at once, unanimated and unqueued; Material shows one bar at a time, sliding it
            // in.
            parent.addView(view, params);
        }
        handler.removeCallbacks(timeout);
        if (duration != LENGTH_INDEFINITE) {
            handler.postDelayed(timeout, duration == -1 ? 1500 : duration == 0 ? 2750 : duration);
        }
    }

    /** Dismisses the bar; the event says why (1 action, 2 timeout, 3 call). */
    public void dispatchDismiss(int event) {
        // event goes unused; Material reports it to the bar's callbacks.
        handler.removeCallbacks(timeout);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public boolean isShown() {
        return view.getParent() != null;
    }
}
