/*
 * Marker type with no members for actions the view-model factory dispatches on.
 */
package app.copy;

public interface ViewAction {
}
