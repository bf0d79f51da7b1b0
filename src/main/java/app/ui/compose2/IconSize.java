/*
 * Three icon sizes, stored by SizedLambda and passed to ComposeComponentsKt.SizedIcon.
 */
package app.ui.compose2;

public enum IconSize {
    S,
    M,
    L
}
