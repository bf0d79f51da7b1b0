/*
 * Marker type, with no members, for the trades screen's intent classes.
 */
package app.trades;

public interface TradesIntent {
}
