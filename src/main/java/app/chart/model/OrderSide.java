/*
 * Enumerates two order sides; Selling comes first with ordinal zero.
 */
package app.chart.model;

public enum OrderSide {
    Selling,
    Buying;

    OrderSide() {
    }
}
