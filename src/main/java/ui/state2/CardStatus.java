/*
 * Three states of a card: idle, copied, or an error.
 */
package ui.state2;

public enum CardStatus {
    Idle,
    Copied,
    Error
}
