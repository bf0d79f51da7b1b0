/*
 * Marker for the catalog's current selection; the switches here handle only Widgets and
 * AmountLabelLambda.
 */
package app.catalog;

public interface SelectionState {
}
