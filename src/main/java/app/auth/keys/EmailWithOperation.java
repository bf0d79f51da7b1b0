/*
 * Session key told apart only by its Operation. Equal instances need the same enum constant,
 * compared by identity, plus the SharedKey self-comparison, and the hash offsets the enum's hash
 * by a constant.
 */
package app.auth.keys;

public final class EmailWithOperation implements SessionKey {
    public final Operation operation;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EmailWithOperation) && SharedKey.INSTANCE.equals(SharedKey.INSTANCE) && this.operation == ((EmailWithOperation) obj).operation;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.operation.hashCode() + 723083537;
    }

    @Override
    public String toString() {
        return "Email(key=" + SharedKey.INSTANCE + ", operation=" + this.operation + ")";
    }

    public EmailWithOperation(Operation operation) {
        this.operation = operation;
    }
}
