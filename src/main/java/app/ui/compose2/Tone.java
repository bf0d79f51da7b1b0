/*
 * Lists five tones, with ordinals from 0 for PrimaryAccent to 4 for Negative.
 */
package app.ui.compose2;

public enum Tone {
    PrimaryAccent,
    Accent,
    Positive,
    Warning,
    Negative;

    private Tone() {
    }
}
