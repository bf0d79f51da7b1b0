/*
 * Immutable holder that carries an Account2 into the view-model factory, with equality decided by
 * that account.
 */
package app.copy;

import account.model.Account2;

public final class Profitability implements ViewAction {
    public final Account2 account;
 
    public Profitability(Account2 account) {
        this.account = account;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Profitability) {
                Profitability other2 = (Profitability) other;

                // Equality uses Account2.equals while hashCode reads only account.id; account must
                // be non-null for either method to return.
                if (this.account.equals(other2.account)) return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.account.id.hashCode();
    }

    @Override
    public String toString() {
        return "Profitability(account=" + this.account + ")";
    }
}
