/*
 * Stand-in for androidx.navigation.ui.AppBarConfiguration: the top-level
 * destinations and the drawer that the toolbar button opens on them.
 */
package androidx.navigation.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Set;

public final class AppBarConfiguration {
    public final Set<Integer> topLevelDestinations;
    public final DrawerLayout openableLayout;

    /**
     * kind is ignored; the real class is built only through its Builder.
     */
    public AppBarConfiguration(int kind, Set<Integer> topLevelDestinations, DrawerLayout openableLayout) {
        this.topLevelDestinations = topLevelDestinations;
        this.openableLayout = openableLayout;
    }

    public boolean isTopLevel(int destinationId) {
        return topLevelDestinations.contains(destinationId);
    }
}
