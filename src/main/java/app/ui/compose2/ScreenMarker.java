/*
 * Declares an empty interface, so implementing it adds no methods or state.
 */
package app.ui.compose2;

public interface ScreenMarker {
}
