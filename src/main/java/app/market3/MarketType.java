/*
 * A fixed set of eight market categories, declared in this ordinal order.
 */
package app.market3;

public enum MarketType {
    Currency,
    Crypto,
    Commodities,
    CfdNyse,
    CfdNasdaq,
    CfdHkex,
    Index,
    CfdEpa
}
