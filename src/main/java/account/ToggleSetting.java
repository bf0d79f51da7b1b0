/*
 * ToggleItem pairing a NotificationChannel2 id with an enabled flag, and both take part in
 * equality and hashing.
 */
package account;

public final class ToggleSetting implements ToggleItem {
    public final NotificationChannel2 id;
    public final boolean enabled;

    public ToggleSetting(NotificationChannel2 id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleSetting)) {
            return false;
        }
        ToggleSetting toggleSetting = (ToggleSetting) obj;
        // Enum ids are compared by reference, which is exact for enum constants.
        if (this.id != toggleSetting.id) {
            return false;
        }
        return this.enabled == toggleSetting.enabled;
    }

    @Override
    public final NotificationChannel2 getId() {
        return this.id;
    }

    public final int hashCode() {
        // Channel hash times 31, plus 1231 when enabled or 1237 when not; id must be non-null, and
        // enum hashes can differ between runs.
        return (this.id.hashCode() * 31) + (this.enabled ? 1231 : 1237);
    }

    public final String toString() {
        return "Toggle(id=" + this.id + ", enabled=" + this.enabled + ")";
    }
}
