/*
 * Root of the method-less state interfaces; five marker subtypes extend it.
 */
package app.trading2;

public interface StateMarker {
}
