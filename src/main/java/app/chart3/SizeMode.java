/*
 * Two-value enum with the values Micro and Mini.
 */
package app.chart3;

public enum SizeMode {
    Micro,
    Mini
}
