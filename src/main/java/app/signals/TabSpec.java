/*
 * Marker interface for how the signals tab is specified. DefinedTabSpec is the variant that names
 * a TabType.
 */
package app.signals;

public interface TabSpec {
}
