/*
 * Stand-in for AppCompat's Toolbar: the framework Toolbar plus the back-callback switch it adds.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    private boolean backInvokedCallbackEnabled;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackInvokedCallbackEnabled(boolean enabled) {
        // Only stored; AppCompat's Toolbar also registers a back callback.
        backInvokedCallbackEnabled = enabled;
    }
}
