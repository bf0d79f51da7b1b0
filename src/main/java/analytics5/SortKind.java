/*
 * Two sort modes; the screen's initial state uses Period.
 */
package analytics5;

public enum SortKind {
   Period,
   Sort;
}
