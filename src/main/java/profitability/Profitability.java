/*
 * Value wrapper around an Account2. Equality delegates to the account's equals, the hash code is
 * the hash of the account's id, and toString prints the account.
 */
package profitability;

import account.model.Account2;

public final class Profitability implements CountryCodeFormatter {
    public final Account2 account;
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof Profitability) {
                Profitability other = (Profitability) o;
                // A null account throws NullPointerException here unless o is this same instance.
                if (this.account.equals(other.account)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null account or a null id throws here.
        return this.account.id.hashCode();
    }

    @Override
    public final String toString() {
        return "Profitability(account=" + this.account + ")";
    }

    public Profitability(final Account2 account) {
        this.account = account;
    }
}
