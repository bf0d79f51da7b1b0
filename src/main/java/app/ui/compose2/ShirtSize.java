/*
 * Five sizes from S to XXL in ascending declared order; ContentLambda2 variant 0 casts its third
 * capture to this type.
 */
package app.ui.compose2;

public enum ShirtSize {
    S,
    M,
    L,
    XL,
    XXL
}
