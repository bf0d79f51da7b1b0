/*
 * Stateless AuthKey with no fields. Equality depends only on the type and the SharedKey.INSTANCE
 * self-comparison, and hashCode returns a constant.
 */
package app.auth.keys;

public final class EmailSentinelKey implements AuthKey {
    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof EmailSentinelKey && SharedKey.INSTANCE.equals(SharedKey.INSTANCE));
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
