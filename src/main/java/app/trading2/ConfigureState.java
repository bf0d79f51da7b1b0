/*
 * Adds no methods to StateMarker; WidgetConfigureState implements it.
 */
package app.trading2;

public interface ConfigureState extends StateMarker {
}
