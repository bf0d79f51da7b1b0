/*
 * Two kinds; WidgetConfigureState holds one and compares it by identity.
 */
package app.trading2;

public enum OrderKind {
    OnePair,
    PendingOrders
}
