/*
 * Stand-in for R8-merged ShowcaseView lambdas over a view: kind 20 is a ViewTarget (the view's
 * centre), kind 18 the fade-in start task (makes the view visible).
 */
package tasks;

import android.graphics.Point;
import android.view.View;

import targets.TargetTypes;

public class ViewTask implements TargetTypes, Runnable {
    public final Object target;
    public final int kind;

    public ViewTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 20: the centre of the view in window coordinates. */
    @Override
    public Point getPoint() {
        if (kind != 20) {
            return null;
        }
        View view = (View) target;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }

    /** Kind 18: shows the view. */
    @Override
    public void run() {
        if (kind == 18) {
            ((View) target).setVisibility(View.VISIBLE);
        }
    }
}
