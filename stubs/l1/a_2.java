/*
 * Stand-in for androidx.navigation.ui.AppBarConfiguration (obfuscated name kept): the top-level
 * destinations and the drawer that the toolbar button opens on them.
 */
package l1;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Set;

public final class a_2 {
    public final Set<Integer> topLevelDestinations;
    public final DrawerLayout openableLayout;

    public a_2(int kind, Set<Integer> topLevelDestinations, DrawerLayout openableLayout) {
        this.topLevelDestinations = topLevelDestinations;
        this.openableLayout = openableLayout;
    }

    public boolean isTopLevel(int destinationId) {
        return topLevelDestinations.contains(destinationId);
    }
}
