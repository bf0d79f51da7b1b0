/*
 * Adds no methods to StateMarker, so it only classifies implementing states by type.
 */
package app.trading2;

public interface ErrorState extends StateMarker {
}
