/*
 * Enum of four profile-related events, carrying no fields or behavior.
 */
package app.deposit.ui;

public enum ProfileEvent {
    Dismissed,
    NavigateToRoot,
    ProfileRequested,
    VerifyProfileRequested;

    ProfileEvent() {}
}
