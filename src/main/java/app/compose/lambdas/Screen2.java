/*
 * Remembers which screen the Changing phase was entered from, so going back restores the matching
 * Phase.
 */
package app.compose.lambdas;

public enum Screen2 {
    Application,
    Status
    }
