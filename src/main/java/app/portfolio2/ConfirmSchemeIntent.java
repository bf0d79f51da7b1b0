/*
 * A cache entry that wraps one ContactKey. Equality and hash code both come from the wrapped
 * scheme, so two intents holding equal keys count as the same entry.
 */
package app.portfolio2;

import app.auth.keys.ContactKey;

public final class ConfirmSchemeIntent implements CacheEntry {

    public final ContactKey scheme;

    public ConfirmSchemeIntent(ContactKey key) {
        this.scheme = key;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is always equal; otherwise only another ConfirmSchemeIntent whose
        // scheme is equal matches.
        if (this != obj) {
            if (obj instanceof ConfirmSchemeIntent) {
                ConfirmSchemeIntent other = (ConfirmSchemeIntent) obj;
                if (this.scheme.equals(other.scheme)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.scheme.hashCode();
    }

    @Override
    public final String toString() {
        return "Confirm(scheme=" + this.scheme + ")";
    }

}
