/*
 * Four one-off outcomes: dismissal, returning to root, or a profile or verification request.
 */
package app.payment;

public enum WithdrawalEffect {
    Dismissed,
    NavigateToRoot,
    ProfileRequested,
    VerifyProfileRequested
}
