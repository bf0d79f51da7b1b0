/*
 * Empty abstract class with no members, so it can never be instantiated directly.
 */
package app.menu;

public abstract class MenuMarker {}
