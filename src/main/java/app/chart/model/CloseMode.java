/*
 * Enumerates ten close modes, starting with Disabled, with no fields or behaviour.
 */
package app.chart.model;

public enum CloseMode {
    Disabled,
    Point,
    BaseCurrency,
    MarginCurrency,
    GroupCurrency,
    PercentCurrent,
    PercentOpen,
    ReopenByClose,
    ReopenByBid,
    ProfitCurrency;

    CloseMode() {
    }
}
