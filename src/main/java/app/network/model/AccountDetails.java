/*
 * Value holder for an account description and its list of entries. Equality, hashing and the text
 * form all use both fields. Two instances are equal when their descriptions are equal and their
 * entry lists are equal element by element.
 */
package app.network.model;

import java.util.ArrayList;

public final class AccountDetails implements AccountDetailsContract {
    public final String description;
    public final ArrayList entries;

    public AccountDetails(String str, ArrayList arrayList) {
        this.description = str;
        this.entries = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AccountDetails) {
                AccountDetails accountDetails = (AccountDetails) obj;
                // Both fields must be non-null, since equals and hashCode call methods on them
                // directly.
                if (this.description.equals(accountDetails.description) && this.entries.equals(accountDetails.entries)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode() + (this.description.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AccountDetails(description=" + this.description + ", entries=" + this.entries + ')';
    }
}
