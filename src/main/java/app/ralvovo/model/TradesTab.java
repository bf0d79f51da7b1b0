/*
 * The three trade list tabs: history, partners and now.
 */
package app.ralvovo.model;

public enum TradesTab {
    History,
    Partners,
    Now
}
