/*
 * A NotificationChannel2 with a shared INSTANCE; it prints as Generic and always returns one fixed
 * hash.
 */
package app.notification;

import app.ui2.NotificationChannel2;

public final class GenericLevel extends NotificationChannel2 {
    public static final GenericLevel INSTANCE = new GenericLevel();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every GenericLevel equals every other, since the class declares no fields of its own to
        // compare.
        if (!(obj instanceof GenericLevel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 949874711;
    }

    @Override
    public final String toString() {
        return "Generic";
    }
}
