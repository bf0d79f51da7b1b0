/*
 * Two-value enum with the values Expand and Collapse.
 */
package app.chart3;

public enum ExpandState {
    Expand,
    Collapse
}
