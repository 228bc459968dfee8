/*
 * Stand-in for androidx.appcompat.app.AlertDialog: the framework AlertDialog with the controller
 * the app reads its message from.
 */
package app.compat;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Extends the framework AlertDialog, while AppCompat's AlertDialog extends AppCompatDialog.
 */
public final class CompatAlertDialog extends AlertDialog {
    public final DialogController controller = new DialogController(this);

    public CompatAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setMessage(controller.message);
        super.onCreate(savedInstanceState);
        controller.messageView = findViewById(android.R.id.message);
    }
}
