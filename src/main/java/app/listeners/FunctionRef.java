/*
 * Dispatches a no-argument call by a kind number instead of by reflection: invoke switches on kind
 * and calls the method directly on the stored receiver.
 */
package app.listeners;

import com.renlanex.android.wordcounter.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import refs.MethodReference;

/**
 * Reference to a method without arguments, picked by kind. Kind 2 is
 * MainActivity.processLoadAdBanner, so its receiver must be the MainActivity.
 */
public final class FunctionRef extends MethodReference implements Function0 {
    public final int kind;

    /**
     * The first seven arguments go to MethodReference unchanged; only kind decides what invoke
     * does.
     */
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags1, int flags2, int kind) {
        super(arity, receiver, owner, name, signature, flags1, flags2);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                ((MainActivity) this.receiver).processLoadAdBanner();
                return Unit.INSTANCE;
            default:
                // Any kind other than 2 fails when invoked, not when constructed.
                throw new IllegalStateException("Unknown function reference kind " + kind);
        }
    }
}
