/*
 * Dispatches one Function1 call to one of three behaviours chosen by kind, each acting on the
 * bound receiver. Kind 0 takes an AdvertisingStatus and shows the matching summary string on the
 * advertising-status preference of a SettingsFragment. Kind 1 cancels a CancellableTask with the
 * given Throwable. Any other kind copies the listeners of a ListenerRegistry under its lock and
 * then walks that copy. Each branch that returns yields Unit.INSTANCE.
 */
package app.listeners;

import androidx.preference.Preference;

import com.renlanex.android.wordcounter.R;
import com.renlanex.android.wordcounter.ui.SettingsFragment;

import app.ads.AdvertisingStatus;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import coroutines.CancellableTask;
import kotlin.jvm.functions.Function1;
import refs.MethodReference;
import registry.ListenerEntry;
import registry.ListenerRegistry;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NoWhenBranchMatchedException;

public final class SettingsCallback extends MethodReference implements Function1 {
    public SettingsCallback(int arity, Object receiver, Class ownerClass, String name, String signature, int flags1, int flags2, int kind) {
        super(arity, receiver, ownerClass, name, signature, flags1, flags2);
        // Selects the branch that invoke runs, so the receiver passed to the superclass must be of
        // the type that branch casts it to.
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                AdvertisingStatus status = (AdvertisingStatus) value;
                SettingsFragment settingsFragment = (SettingsFragment) this.receiver;
                Preference preference = settingsFragment.findPreference(settingsFragment.getString(R.string.pref_advertising_status));
                // Maps ordinals 0 to 3 to the same index into
                // pref_list_advertising_status_summaries, so ordinal 2 picks the third summary.
                // Any other ordinal throws NoWhenBranchMatchedException, and the array needs at
                // least four entries for ordinal 3.
                int ordinal = status.ordinal();
                int statusIndex = 3;
                if (ordinal != 0) {
                    statusIndex = 1;
                    if (ordinal != 1) {
                        statusIndex = 2;
                        if (ordinal != 2) {
                            statusIndex = 3;
                            if (ordinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                    }
                } else {
                    statusIndex = 0;
                }
                // A missing preference is tolerated, and the summary update is simply skipped.
                if (preference != null) {
                    preference.setSummary(settingsFragment.requireContext().getResources()
                            .getStringArray(R.array.pref_list_advertising_status_summaries)[statusIndex]);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((CancellableTask) this.receiver).cancel((Throwable) value);
                return Unit.INSTANCE;
            }
            default: {
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.receiver;
                ReentrantLock reentrantLock = listenerRegistry.lock;
                // The listener values are copied to a list while the lock is held, and the finally
                // block releases the lock before iteration, so the walk runs over a fixed snapshot
                // without holding the lock.
                reentrantLock.lock();
                Iterable entries;
                try {
                    entries = CollectionsKt.toList(listenerRegistry.listeners.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator it = entries.iterator();
                if (it.hasNext()) {
                    ((ListenerEntry) it.next()).getClass();
                    throw null;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
