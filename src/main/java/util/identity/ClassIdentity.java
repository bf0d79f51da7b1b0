package util.identity;

/**
 * Stateless identity type: every ClassIdentity equals every other one and shares the class's hash
 * code.
 */
public final class ClassIdentity {
    public final String className = ClassIdentity.class.getName();

    public boolean equals(Object object) {
        return object instanceof ClassIdentity;
    }

    public int hashCode() {
        return ClassIdentity.class.hashCode();
    }
}
