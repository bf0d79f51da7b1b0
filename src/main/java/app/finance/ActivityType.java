/*
 * Declares six activity kinds; ordinals follow the declaration order.
 */
package app.finance;

public enum ActivityType {
    Trade,
    Copyright,
    Contest,
    Social,
    CQF,
    Dormant
}
