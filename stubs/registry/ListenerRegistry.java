/*
 * Stand-in for a lock-guarded listener map of a kotlinx.coroutines-based registry, as a function
 * reference walks it.
 */
package registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class ListenerRegistry {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map<Object, ListenerEntry> listeners = new LinkedHashMap<>();
}
