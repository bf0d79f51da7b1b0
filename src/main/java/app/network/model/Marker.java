/*
 * Declares no members, so implementing it adds only a type tag.
 */
package app.network.model;

public interface Marker {
}
