/*
 * An immutable pair of a main session and a list of active sessions, with value equality over both
 * fields. Because equals and hashCode dereference both fields, a null field throws
 * NullPointerException.
 */
package app.session.model;

import java.util.ArrayList;

public final class UserSessions {
    public final ArrayList active;
    public final UserSession main;

    public UserSessions(UserSession main, ArrayList active) {
        this.main = main;
        this.active = active;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UserSessions)) {
                return false;
            }
            UserSessions userSessions = (UserSessions) obj;
            return this.main.equals(userSessions.main) && this.active.equals(userSessions.active);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the main hash times 31 plus the active hash; for example, hashes 2 and 5
        // give 67.
        return this.active.hashCode() + this.main.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "UserSessions(main=" + this.main + ", active=" + this.active + ")";
    }
}
