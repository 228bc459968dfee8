/*
 * Stand-in for two merged click listeners (obfuscated name kept): kind 0 is NavigationUI's toolbar
 * button (open the drawer on a top-level destination, else go up); kind 2 is a Snackbar action
 * (run the action, then dismiss the bar).
 */
package a2;

import android.view.Gravity;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.AppBarConfiguration;
import com.google.android.material.snackbar.Snackbar;

public final class b_2 implements View.OnClickListener {
    private final int kind;
    private final Object a;
    private final Object b;

    public b_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((View.OnClickListener) b).onClick(view);
            ((Snackbar) a).dispatchDismiss(1);
            return;
        }
        NavController controller = (NavController) a;
        AppBarConfiguration configuration = (AppBarConfiguration) b;
        NavDestination current = controller.getCurrentDestination();
        if (current != null && configuration.isTopLevel(current.getId()) && configuration.openableLayout != null) {
            configuration.openableLayout.openDrawer(Gravity.START);
        } else {
            // A failed navigateUp ends here; NavigationUI then calls the configuration's fallback
            // up listener.
            controller.navigateUp();
        }
    }
}
