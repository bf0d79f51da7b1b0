/*
 * Form-handler result holding a single session id; two results are equal exactly when their ids
 * are equal, and hashCode and toString go through AuthSessionId's static helpers, so the hash
 * matches an AuthSessionId with the same value.
 */
package app.auth5;

import app.form3.FormHandler;

public final class EmailFormResult implements FormHandler {

    public final long sessionId;

    public EmailFormResult(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmailFormResult)) return false;
        EmailFormResult o = (EmailFormResult) other;
        return sessionId == o.sessionId;
    }

    @Override
    public int hashCode() {
        return AuthSessionId.hashLong(sessionId);
    }

    @Override
    public String toString() {
        String idStr = AuthSessionId.toDisplayString(sessionId);
        StringBuilder sb = new StringBuilder("EmailFormResult(sessionId=");
        sb.append(idStr);
        sb.append(")");
        return sb.toString();
    }
}
