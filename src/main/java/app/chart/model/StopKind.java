/*
 * Enumerates two stop kinds, TakeProfit and StopLoss, with no fields.
 */
package app.chart.model;

public enum StopKind {
    TakeProfit,
    StopLoss;

    StopKind() {
    }
}
