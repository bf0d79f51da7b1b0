/*
 * Combines Set with Kotlin's KMappedMarker and adds no members of its own.
 */
package app.collections.view;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.Set;

public interface PersistentSet extends Set, Collection, KMappedMarker {
}
