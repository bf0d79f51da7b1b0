/*
 * Enum of three exit outcomes, in declaration order Dismissed, Logout, ResumeRegistration.
 */
package app.session;

public enum ExitAction {
    Dismissed,
    Logout,
    ResumeRegistration;
}
