/*
 * Declares fourteen plain constants with no fields, so their ordinals follow the declaration order
 * shown.
 */
package app.menu;

public enum AuthResult {
    NotFound,
    UnexpectedError,
    AccessDenied,
    UserBan,
    AccountsLimit,
    NotVerified,
    NeedUsername,
    UsernameAlreadySet,
    YouParticipant,
    UpdateApp,
    Home,
    CompleteRegistration,
    ProfileInactive,
    LoginCooldown;
}
