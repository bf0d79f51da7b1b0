/*
 * Two named edge positions, Leading and Trailing, with no fields or behavior.
 */
package app.ui.compose2;

public enum EdgePosition {
    Leading,
    Trailing
}
