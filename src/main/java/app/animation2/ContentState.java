/*
 * Three values naming the states content can take: Empty, Filled and Error.
 */
package app.animation2;

public enum ContentState {
    Empty,
    Filled,
    Error;
}
