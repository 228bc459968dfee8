/*
 * Stand-in for ShowcaseView's Target: what the tour points at.
 */
package targets;

import android.graphics.Point;

public interface TargetTypes {
    /** No target: the tour shows no cut-out. */
    TargetTypes NONE = () -> null;

    /** The target's point in window coordinates, or null for none. */
    Point getPoint();
}
