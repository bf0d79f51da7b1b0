/*
 * Adds no methods to StateMarker; MainScreen implements it.
 */
package app.trading2;

public interface ContentState extends StateMarker {
}
