/*
 * Three size levels, declared from Large down to Small.
 */
package app.ui.compose2;

public enum Magnitude {
    Large,
    Medium,
    Small
}
