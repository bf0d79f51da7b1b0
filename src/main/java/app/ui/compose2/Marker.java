/*
 * Declares no members, so implementing it adds only a type tag.
 */
package app.ui.compose2;

public interface Marker {
}
