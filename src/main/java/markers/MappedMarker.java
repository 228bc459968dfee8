package markers;

/**
 * Marker for read-only collection types.
 */
public interface MappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
