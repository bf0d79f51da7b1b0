/*
 * Stateless session key with no fields. Instances are equal when the SharedKey.INSTANCE
 * self-comparison holds, and all of them hash to one constant.
 */
package app.auth.keys;

public final class SmsSentinelKey implements SessionKey {
    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SmsSentinelKey && SharedKey.INSTANCE.equals(SharedKey.INSTANCE));
    }

    @Override
    public int hashCode() {
        return -392316721;
    }

    @Override
    public String toString() {
        return "Sms(key=" + SharedKey.INSTANCE + ")";
    }
}
