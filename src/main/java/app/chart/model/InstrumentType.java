/*
 * Enumerates eight instrument types, ordered differently from InstrumentCategory, so ordinals
 * differ.
 */
package app.chart.model;

public enum InstrumentType {
    Currency,
    Crypto,
    Commodities,
    CfdNyse,
    CfdNasdaq,
    CfdHkex,
    Index, CfdEpa;

    InstrumentType() {
    }
}
