/*
 * Enumerates two order types, Limit and Stop, carrying no data.
 */
package app.chart.model;

public enum OrderType {
    Limit,
    Stop;

    OrderType() {
    }
}
