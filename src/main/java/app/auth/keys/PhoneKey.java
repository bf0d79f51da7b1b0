/*
 * Key that wraps a UserId object rather than a raw long, and compares by UserId.equals.
 */
package app.auth.keys;

public final class PhoneKey implements UserIdKey {
    public final UserId userId;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PhoneKey) && this.userId.equals(((PhoneKey) obj).userId);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the wrapped value the same way UserId.hashCode does, which matches equals; a null
        // userId throws NullPointerException here.
        return UserId.hashValue(this.userId.value);
    }

    @Override
    public String toString() {
        return "Phone(key=" + this.userId + ")";
    }

    public PhoneKey(UserId userId) {
        this.userId = userId;
    }
}
