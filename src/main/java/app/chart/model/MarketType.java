/*
 * Enumerates six market types, from Forex to ForexNoLeverage, without state.
 */
package app.chart.model;

public enum MarketType {

    Forex,
    Futures,
    Cfd,
    CfdIndex,
    CfdLeverage,
    ForexNoLeverage;

    MarketType() {
    }
}
