/*
 * Calculation is the initial mode set by CalculatorViewModel; setInputMode switches between the
 * modes.
 */
package app.limits;

public enum InputMode {
    Calculation,
    Input;
}
