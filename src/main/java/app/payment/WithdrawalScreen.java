/*
 * Names two withdrawal screens: account withdrawal and method selection.
 */
package app.payment;

public enum WithdrawalScreen {
    AccountWithdrawal,
    MethodSelection
}
