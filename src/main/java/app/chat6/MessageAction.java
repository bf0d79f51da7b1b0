/*
 * Five message actions: Answer, Copy, Save, Complain and Delete, as plain constants.
 */
package app.chat6;

public enum MessageAction {
    Answer,
    Copy,
    Save,
    Complain,
    Delete
}
