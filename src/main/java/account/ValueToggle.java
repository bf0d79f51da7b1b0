/*
 * ToggleItem carrying a UiText value whose identifier is always NotificationChannel2.LowMargin, so
 * its identity is fixed and equality rests on the value alone.
 */
package account;

import resource2.UiText;

public final class ValueToggle implements ToggleItem {
    public final UiText value;

    public ValueToggle(UiText value) {
        NotificationChannel2 notificationChannel2 = NotificationChannel2.Email;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ValueToggle) {
                ValueToggle valueToggle = (ValueToggle) obj;
                NotificationChannel2 notificationChannel2 = NotificationChannel2.Email;
                if (this.value.equals(valueToggle.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final NotificationChannel2 getId() {
        return NotificationChannel2.LowMargin;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + (NotificationChannel2.LowMargin.hashCode() * 31);
    }

    /**
     * Prints as Value(id=LowMargin, value=...), with the enum's name filling the id slot.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Value(id=");
        sb.append(NotificationChannel2.LowMargin);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
