/*
 * Why a flow was closed: a plain dismissal or a logout.
 */
package app.flow.ui;

public enum DismissReason {
    Dismissed,
    Logout,
}
