/*
 * Three states a flag can take: enabled, disabled, or undefined.
 */
package featureflags;

public enum FlagState {
    Enabled,
    Disabled,
    Undefined
}
