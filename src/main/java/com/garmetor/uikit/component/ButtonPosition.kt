package com.garmetor.uikit.component

/**
 * The keys of a [NumericKeyboard] in the order they fill its rows of three: the digits as on a
 * phone keypad, then the left action, zero and the right action.
 */
enum class ButtonPosition {
    Digit1, Digit2, Digit3,
    Digit4, Digit5, Digit6,
    Digit7, Digit8, Digit9,
    LeftAction, Digit0, RightAction,
}
