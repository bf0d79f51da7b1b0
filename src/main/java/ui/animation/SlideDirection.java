/*
 * Two directions; Backward has ordinal 0 and Forward has ordinal 1.
 */
package ui.animation;

public enum SlideDirection {
    Backward,
    Forward;

    SlideDirection() {
    }
}
