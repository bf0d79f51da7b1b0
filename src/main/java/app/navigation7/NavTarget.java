/*
 * Two setup steps; NavViewModel starts on Application, and next moves to Key.
 */
package app.navigation7;

public enum NavTarget {
    Application,
    Key;
}
