/*
 * Dialog button handler chosen by mode: 0 cancels the dialog so its cancel listener also runs, 1
 * ignores the click, and any other value dismisses a non-null dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.mode) {
            case 0: {
                dialog.cancel();
                break;
            }case 1: {
                break;
            }
            default: {
                if(dialog != null) {
                    dialog.dismiss();
                    break;
                }
            }
        }
    }

    private final void ignoreClick(DialogInterface dialog, int which) {
    }
}
