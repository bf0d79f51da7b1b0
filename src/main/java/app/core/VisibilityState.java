/*
 * Three-valued visibility status with no behaviour of its own.
 */
package app.core;

public enum VisibilityState {
    Hidden,
    Visible,
    Handled
}
