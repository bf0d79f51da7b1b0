/*
 * Seven instrument categories, including Favorite and Unknown, without fields.
 */
package app.analytics3;

public enum InstrumentCategory {
    Currency,
    Crypto,
    Commodities,
    Stocks,
    Index,
    Favorite,
    Unknown
}
