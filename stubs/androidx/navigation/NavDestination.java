/*
 * Stand-in for androidx.navigation.NavDestination: one fragment screen of the graph.
 */
package androidx.navigation;

import java.util.HashMap;
import java.util.Map;

public final class NavDestination {
    public final int id;
    public final String className;
    public final CharSequence label;
    /** Action id to destination id. */
    public final Map<Integer, Integer> actions = new HashMap<>();

    public NavDestination(int id, String className, CharSequence label) {
        this.id = id;
        this.className = className;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public CharSequence getLabel() {
        return label;
    }
}
