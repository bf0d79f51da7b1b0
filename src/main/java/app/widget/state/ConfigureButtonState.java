/*
 * Three button states: add a widget, save changes, or saving unavailable.
 */
package app.widget.state;

public enum ConfigureButtonState {
    AddWidget,
    SaveChanges,
    SaveUnavailable
}
