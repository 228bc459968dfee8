/*
 * Stand-in for ShowcaseView's single-shot state: the app never sets a single-shot id, so the tour
 * has never been shown before.
 */
package tourstate;

public class ShotTracker {
    public boolean hasShot() {
        return false;
    }
}
