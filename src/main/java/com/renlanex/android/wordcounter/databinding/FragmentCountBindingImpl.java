/*
 * Maps the count layout's view ids to fixed indexes and keeps the root scroll view; rebinding has
 * no values to compute.
 */
package com.renlanex.android.wordcounter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.renlanex.android.wordcounter.R;

public class FragmentCountBindingImpl extends FragmentCountBinding {
    /** View id -> index in the mapped views (0 is the root NestedScrollView). */
    public static final SparseIntArray viewIds;

    static {
        // Built once at class load and shared by all instances; each id gets a distinct index from
        // 1 to 9.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.words_title, 1);
        viewIds.put(R.id.words, 2);
        viewIds.put(R.id.characters_title, 3);
        viewIds.put(R.id.characters, 4);
        viewIds.put(R.id.spaces_title, 5);
        viewIds.put(R.id.spaces, 6);
        viewIds.put(R.id.text, 7);
        viewIds.put(R.id.play_text, 8);
        viewIds.put(R.id.word_list, 9);
    }

    /**
     * Bit set of pending changes; requestRebind resets it to zero.
     */
    public long dirtyFlags;
    public final NestedScrollView scrollView;

    public FragmentCountBindingImpl(View root, NestedScrollView scrollView) {
        super(root);
        this.scrollView = scrollView;
    }

    /** The layout has no variables, so a rebind only clears the dirty flags. */
    public void requestRebind() {
        // Locking the binding makes the reset visible to other threads that also lock it before
        // reading dirtyFlags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
