/*
 * A marker interface with no members, implemented by the trader actions such as FilterIntent and
 * CurrentPrizeCompanion.
 */
package app.filters.ui;

public interface TraderAction {
}
