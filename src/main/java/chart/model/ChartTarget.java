/*
 * Enum of three chart targets: Instrument, Profile and Trader.
 */
package chart.model;

public enum ChartTarget {
    Instrument,
    Profile,
    Trader
}
