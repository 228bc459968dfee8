/*
 * Stand-in for AppCompat's AlertController: the message and buttons of one CompatAlertDialog.
 */
package app.compat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

public final class DialogController {
    public CharSequence message;
    /** The message view, null until the dialog is shown. */
    public TextView messageView;
    private final AlertDialog dialog;

    public DialogController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Passes the button straight to the framework dialog; AlertController keeps the text and
     * listener itself.
     */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(which, text, listener);
    }
}
