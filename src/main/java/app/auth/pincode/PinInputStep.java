/*
 * Steps of PIN input; ViewState starts at CurrentInput, and StepTitle animates its title whenever
 * the step changes.
 */
package app.auth.pincode;

public enum PinInputStep{
    CurrentInput,
    NewFirstInput,
    NewRepeatInput;

}
