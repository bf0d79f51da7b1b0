/*
 * Empty marker interface; implementing it adds no methods to a type.
 */
package app.auth.remote;

public interface SessionMarker {
}
