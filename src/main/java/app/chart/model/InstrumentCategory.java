/*
 * Enumerates ten instrument categories; Favorite and Unknown are absent from InstrumentType.
 */
package app.chart.model;

public enum InstrumentCategory {
    Currency,
    Crypto,
    Commodities,
    CfdNyse,
    CfdHkex,
    CfdNasdaq,
    Index,
    CfdEpa,
    Favorite,
    Unknown;

    InstrumentCategory() {
    }
}
