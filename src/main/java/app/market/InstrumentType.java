/*
 * Lists the nine instrument categories, Favorite through Index, as enum constants.
 */
package app.market;

public enum InstrumentType {
    Favorite,
    Crypto,
    Currency,
    Commodities,
    CfdNyse,
    CfdNasdaq,
    CfdEu,
    CfdHkex,
    Index,
}
