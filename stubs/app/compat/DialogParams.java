/*
 * Stand-in for AppCompat's AlertController.AlertParams: what an AlertDialogBuilder collects.
 */
package app.compat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class DialogParams {
    /** The themed context of the dialog. */
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public View view;

    public DialogParams(Context context) {
        this.context = context;
    }
}
