/*
 * Empty marker interface that adds no members to RootMarker.
 */
package flow.markers;

public interface RootSubMarker extends RootMarker {
}
