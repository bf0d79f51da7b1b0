/*
 * Stateless session key with no fields. Any two instances are equal when the SharedKey.INSTANCE
 * self-comparison holds, and they all share one fixed hash.
 */
package app.auth.keys;

public final class EmailPlaceholderKey implements SessionKey {
    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof EmailPlaceholderKey && SharedKey.INSTANCE.equals(SharedKey.INSTANCE));
    }

    @Override
    public int hashCode() {
        return -392316721;
    }

    @Override
    public String toString() {
        return "Email(key=" + SharedKey.INSTANCE + ")";
    }
}
