/*
 * Instrument categories, from commodities through crypto, plus Unknown.
 */
package app.ralvovo.model;

public enum InstrumentType {
    Commodities,
    Currency,
    Metals,
    Oil,
    Cfd,
    CfdEu,
    CfdNyse,
    CfdNasdaq,
    CfdHkex,
    Index,
    Crypto,
    Unknown
}
