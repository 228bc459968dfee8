/*
 * Stand-in for one entry of a ListenerRegistry.
 */
package registry;

public final class ListenerEntry {
}
