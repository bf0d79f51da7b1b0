/*
 * Stage of PIN entry; PinPresenter's initial state starts at FirstInput.
 */
package app.pin;

public enum InputStage {
    FirstInput,
    RepeatInput;

}
