/*
 * Stand-in for androidx.appcompat.app.AlertDialog.Builder: collects the params, then creates the
 * dialog.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import app.compat.CompatAlertDialog;
import app.compat.DialogParams;

public final class AlertDialogBuilder {
    public final DialogParams params;
    private final int theme;

    public AlertDialogBuilder(Context context) {
        this(context, 0);
    }

    public AlertDialogBuilder(Context context, int theme) {
        this.theme = theme;
        // Theme 0 keeps the plain context here, whereas the AndroidX builder resolves 0 to the
        // alertDialogTheme attribute and always wraps the context in a ContextThemeWrapper.
        this.params = new DialogParams(theme == 0 ? context : new ContextThemeWrapper(context, theme));
    }

    public CompatAlertDialog create() {
        CompatAlertDialog dialog = new CompatAlertDialog(params.context, theme);
        dialog.setTitle(params.title);
        dialog.controller.message = params.message;
        if (params.view != null) {
            dialog.setView(params.view);
        }
        if (params.positiveText != null) {
            dialog.controller.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            dialog.controller.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        dialog.setCancelable(true);
        return dialog;
    }
}
