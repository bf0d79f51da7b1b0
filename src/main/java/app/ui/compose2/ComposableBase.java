/*
 * Empty abstract base type with no state or behavior of its own.
 */
package app.ui.compose2;

public abstract class ComposableBase {}
