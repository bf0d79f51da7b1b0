/*
 * Immutable value pairing a CameraKind with the PermissionState reported for it, with equality,
 * hashing and a readable text form.
 */
package app.permission;

public final class PermissionResult {
    public final CameraKind permission;
    public final PermissionState state;

    public PermissionResult(CameraKind permission, PermissionState state) {
        this.permission = permission;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionResult)) {
            return false;
        }
        PermissionResult permissionResult = (PermissionResult) obj;
        // Both fields are compared by reference, which is value equality for enum constants such
        // as PermissionState.
        return this.permission == permissionResult.permission && this.state == permissionResult.state;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as permission * 31 + state, consistent with equals; a null field
        // throws NullPointerException here.
        return this.state.hashCode() + (this.permission.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RequestPermissionsResult(permission=" + this.permission + ", state=" + this.state + ")";
    }
}
