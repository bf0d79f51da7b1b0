/*
 * The two kinds of stop order: take profit and stop loss.
 */
package app.ralvovo.model;

public enum StopOrderType {
    TakeProfit,
    StopLoss
}
