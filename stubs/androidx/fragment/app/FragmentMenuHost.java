/*
 * Stand-in for the fragment manager's own menu provider, which MenuHandler forwards to for kinds
 * other than 0 to 3. The app never creates such a handler.
 */
package androidx.fragment.app;

public interface FragmentMenuHost {
    void dispatchCreateMenu();

    void dispatchPrepareMenu();

    boolean dispatchMenuItemSelected();
}
