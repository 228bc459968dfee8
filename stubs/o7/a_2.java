/*
 * Stand-in for AppCompat's ActionBar base class (obfuscated name kept).
 */
package o7;

public abstract class a_2 {
    /** Releases the action bar when it is replaced. */
    public void Z() {
    }
}
