/*
 * FilterRenderer switches on the ordinal, so this order (0, 1, 2) matters.
 */
package app.filter2;

public enum FilterPage {
    Conditions,
    Detail,
    Filter;
}
