/*
 * Stages of the sign-in screen; Changing is left back to Application or Status according to the
 * recorded Screen2.
 */
package app.compose.lambdas;

public enum Phase {
    Application,
    Status,
    Changing
}
