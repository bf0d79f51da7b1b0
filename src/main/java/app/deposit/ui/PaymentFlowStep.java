/*
 * Enum of two payment flow steps, with no fields or behavior.
 */
package app.deposit.ui;

public enum PaymentFlowStep {
    AccountReplenishment,
    MethodSelection;

    PaymentFlowStep() {}
}
