/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.chart.model;

public interface TradeTag {
}
