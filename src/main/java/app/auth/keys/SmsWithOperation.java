/*
 * Session key distinguished by its Operation alone. Equality needs the same class, the SharedKey
 * self-comparison and the identical enum constant, and the hash is the enum's hash plus a
 * constant, so a null operation throws NullPointerException.
 */
package app.auth.keys;

public final class SmsWithOperation implements SessionKey {
    public final Operation operation;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SmsWithOperation) && SharedKey.INSTANCE.equals(SharedKey.INSTANCE) && this.operation == ((SmsWithOperation) obj).operation;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.operation.hashCode() + 723083537;
    }

    @Override
    public String toString() {
        return "Sms(key=" + SharedKey.INSTANCE + ", operation=" + this.operation + ")";
    }

    public SmsWithOperation(Operation operation) {
        this.operation = operation;
    }
}
