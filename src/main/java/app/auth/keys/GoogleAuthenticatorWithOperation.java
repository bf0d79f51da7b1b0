/*
 * Session key whose identity is its Operation alone. Equality requires the same class, the
 * SharedKey self-comparison and the identical enum constant. The hash adds a constant to the
 * enum's hash, so a null operation makes hashCode throw NullPointerException.
 */
package app.auth.keys;

public final class GoogleAuthenticatorWithOperation implements SessionKey {
    public final Operation operation;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GoogleAuthenticatorWithOperation) && SharedKey.INSTANCE.equals(SharedKey.INSTANCE) && this.operation == ((GoogleAuthenticatorWithOperation) obj).operation;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.operation.hashCode() + 723083537;
    }

    @Override
    public String toString() {
        return "GoogleAuthenticator(key=" + SharedKey.INSTANCE + ", operation=" + this.operation + ")";
    }

    public GoogleAuthenticatorWithOperation(Operation operation) {
        this.operation = operation;
    }
}
