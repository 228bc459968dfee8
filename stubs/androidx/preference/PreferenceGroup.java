/*
 * Stand-in for androidx.preference.PreferenceGroup: a preference holding other preferences in
 * order. Hiding the group hides its children's rows.
 */
package androidx.preference;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context) {
        super(context);
    }

    public void addPreference(Preference preference) {
        // Appends without the library's checks: the same preference can be added twice, and a
        // child added to an already attached group is not attached to its manager.
        children.add(preference);
        preference.parent = this;
    }

    /** The preference with this key among the children, searching nested groups too; null if none. */
    @SuppressWarnings("unchecked")
    public <T extends Preference> T findPreference(CharSequence key) {
        // Never matches the group itself, while the library returns the group when its own key
        // matches.
        String wanted = key.toString();
        for (Preference child : children) {
            if (wanted.equals(child.getKey())) {
                return (T) child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);
        for (Preference child : children) {
            child.onAttachedToHierarchy(preferenceManager);
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        for (Preference child : children) {
            child.onDetached();
        }
    }

    /** Updates this group's row and the children's rows, whose visibility follows the group. */
    @Override
    public void notifyChanged() {
        super.notifyChanged();
        for (Preference child : children) {
            child.notifyChanged();
        }
    }

    /** Adds a bound row for each child to the list, in order, nested groups followed by their children. */
    public void addRows(ViewGroup list) {
        for (Preference child : children) {
            LinearLayout childRow = child.createRow(list.getContext());
            list.addView(childRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            child.row = childRow;
            child.bindRow(childRow);
            if (child instanceof PreferenceGroup) {
                ((PreferenceGroup) child).addRows(list);
            }
        }
    }
}
