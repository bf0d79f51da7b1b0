/*
 * Sentiment scale with None kept apart from the Negative, Neutral and Positive values.
 */
package app.chat3;

public enum Sentiment {
    None,
    Negative,
    Neutral,
    Positive
}
