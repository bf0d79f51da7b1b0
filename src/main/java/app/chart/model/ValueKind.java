/*
 * Enumerates three value kinds: Margin, PriceChange and Price, without state.
 */
package app.chart.model;

public enum ValueKind {
    Margin,
    PriceChange,
    Price;

    ValueKind() {
    }
}
