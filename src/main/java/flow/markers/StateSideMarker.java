/*
 * Empty marker interface that adds no members to StateMarker.
 */
package flow.markers;

public interface StateSideMarker extends StateMarker {
}
