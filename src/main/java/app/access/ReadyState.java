/*
 * Two-state flag, Ready or NotReady, used by AccessParameters for each of its conditions.
 */
package app.access;

public enum ReadyState {
    Ready,
    NotReady
}
