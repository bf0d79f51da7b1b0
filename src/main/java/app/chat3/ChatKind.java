/*
 * Tells an ordinary chat apart from a channel. ChatScope declares the same two constants.
 */
package app.chat3;

public enum ChatKind {
    Chat,
    Channel
}
