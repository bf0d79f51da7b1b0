/*
 * Six tab constants; their ordinals follow the declaration order.
 */
package app.compose4;

public enum DetailTab {
    Portfolio,
    Overview,
    Information,
    Community,
    Extra,
    History
}
