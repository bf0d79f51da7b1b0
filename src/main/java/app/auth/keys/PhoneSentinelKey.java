/*
 * Stateless ContactKey with no fields. Equality depends only on the type and the SharedKey
 * self-comparison, and the hash is a constant.
 */
package app.auth.keys;

public final class PhoneSentinelKey implements ContactKey {
    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PhoneSentinelKey && SharedKey.INSTANCE.equals(SharedKey.INSTANCE));
    }

    @Override
    public int hashCode() {
        return -392316721;
    }

    @Override
    public String toString() {
        return "Phone(key=" + SharedKey.INSTANCE + ")";
    }
}
