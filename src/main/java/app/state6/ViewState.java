/*
 * Five states; declaration order fixes ordinal(), from 0 for Loading to 4 for Empty.
 */
package app.state6;

public enum ViewState {
    Loading,
    Content,
    LoggedOut,
    Error,
    Empty
}
