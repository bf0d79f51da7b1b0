/*
 * Form-handler result carrying only the session id of an email change; equality and hashing depend
 * solely on that id, and because hashing uses AuthSessionId.hashLong, the hash equals that of an
 * AuthSessionId with the same value.
 */
package app.auth5;

import app.form3.FormHandler;

public final class ChangeEmailResult implements FormHandler {

    public final long sessionId;

    public ChangeEmailResult(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeEmailResult)) return false;
        ChangeEmailResult o = (ChangeEmailResult) other;
        return sessionId == o.sessionId;
    }

    @Override
    public int hashCode() {
        return AuthSessionId.hashLong(sessionId);
    }

    @Override
    public String toString() {
        String idStr = AuthSessionId.toDisplayString(sessionId);
        StringBuilder sb = new StringBuilder("ChangeEmailResult(sessionId=");
        sb.append(idStr);
        sb.append(")");
        return sb.toString();
    }
}
