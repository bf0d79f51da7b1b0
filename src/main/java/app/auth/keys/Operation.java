/*
 * Two-state value, On or Off, carried by the WithOperation session keys.
 */
package app.auth.keys;

public enum Operation {
    On,
    Off
}
