/*
 * Navigation configuration for the account replenishment screen, holding the payment flow step to
 * open at. PaymentFlowViewModel creates it for top-up screens, and ReplenishmentStateFilter swaps
 * it into a configuration list.
 */
package app.cabinet.ui;

public final class AccountReplenishmentState implements PaymentFlowScreen {
    public final app.deposit.ui.PaymentFlowStep initialState;

    public AccountReplenishmentState(app.deposit.ui.PaymentFlowStep initialState) {
        this.initialState = initialState;
    }

    @Override
    public final int hashCode() {
        return initialState.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountReplenishmentState)) {
            return false;
        }
        // Steps are compared by identity, while hashCode relies on the step's own hashCode.
        return initialState == ((AccountReplenishmentState) other).initialState;
    }

    @Override
    public final String toString() {
        return "AccountReplenishment(initialState=" + initialState + ")";
    }
}
