/*
 * A member-less tag type; mapToTag returns one of five INSTANCE values typed as it, or null.
 */
package app.screens2;

public interface OverviewItem {
}
