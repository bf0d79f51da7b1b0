/*
 * Session outcomes that PinComponent.sendEvent receives from the session actions and coroutines.
 */
package app.login;

public enum SessionEvent {
    ResetSession,
    Success
}
