/*
 * Two marker values; drawBar compares the ordinal to detect a change.
 */
package app.ui.compose2;

public enum MinMax {
    Min,
    Max
}
