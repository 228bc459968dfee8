/*
 * Stand-in for ShowcaseView's animation listeners (R8-merged): kind 8 runs its task when the
 * animation starts.
 */
package support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorHook extends AnimatorListenerAdapter {
    public final Runnable task;
    public final int kind;

    public AnimatorHook(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 8) {
            task.run();
        }
    }
}
