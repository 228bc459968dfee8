/*
 * Steps a tour over the count screen: the listener shares the fragment's pendingCount and
 * showcaseView fields, advancing the counter on each click and retargeting the showcase until it
 * hides it. Kind 1 casts owner to CountFragment and root to View, so it must be built with those.
 */
package clicks;

import android.view.View;

import com.renlanex.android.wordcounter.R;
import com.renlanex.android.wordcounter.ui.CountFragment;

import tasks.ViewTask;

/**
 * Click listeners of the count screen's demo (merged by kind).
 * Kind 1: the tour's "Next" button. Each click moves the tour to the next count row (characters,
 * then spaces), counted in CountFragment.pendingCount; the click after the last row ends the tour.
 */
public final class DemoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object root;

    public DemoClickListener(int kind, Object owner, Object root) {
        this.kind = kind;
        this.owner = owner;
        this.root = root;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                CountFragment fragment = (CountFragment) owner;
                View rootView = (View) root;
                // Incremented before the checks, so the first click gives 1 and targets
                // characters, and the third gives 3 and ends the tour.
                fragment.pendingCount++;
                if (fragment.pendingCount == 1) {
                    showRow(fragment, rootView.findViewById(R.id.characters), R.string.characters);
                } else if (fragment.pendingCount == 2) {
                    showRow(fragment, rootView.findViewById(R.id.spaces), R.string.spaces);
                } else {
                    fragment.showcaseView.hide();
                    // Clearing the field drops the fragment's reference to the hidden showcase.
                    fragment.showcaseView = null;
                }
                return;
            default:
                return;
        }
    }

    private static void showRow(CountFragment fragment, View row, int labelId) {
        fragment.showcaseView.setTarget(new ViewTask(row, 20));
        fragment.showcaseView.setContentTitle(fragment.getString(labelId));
        // Clears the text left from the previous step, so only the title names the row.
        fragment.showcaseView.setContentText("");
    }
}
