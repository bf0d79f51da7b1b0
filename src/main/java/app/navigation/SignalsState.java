/*
 * Empty marker interface that Signals in this package implements.
 */
package app.navigation;

public interface SignalsState {}
