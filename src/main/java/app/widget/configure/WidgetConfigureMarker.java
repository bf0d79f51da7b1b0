/*
 * Marker interface with no members, implemented by WidgetKindHolder.
 */
package app.widget.configure;

public interface WidgetConfigureMarker {
}
