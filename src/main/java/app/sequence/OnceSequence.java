/*
 * Lets a wrapped sequence be iterated at most once.
 */
package app.sequence;

import errors.Errors;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements Sequence {
    public final AtomicReference sourceRef;

    public OnceSequence(IterableSequence iterableSequence) {
        this.sourceRef = new AtomicReference(iterableSequence);
    }

    @Override
    public final Iterator iterator() {
        // getAndSet swaps in null atomically, so even with concurrent callers only the first
        // iterator() call receives the source; every later call finds null and goes to
        // Errors.fail.
        Sequence source = (Sequence) this.sourceRef.getAndSet((Object) null);
        if (source != null) {
            return source.iterator();
        }
        Errors.fail("This sequence can be consumed only once.");
        return null;
    }
}
