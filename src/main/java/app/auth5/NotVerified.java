/*
 * Verification state that carries a session id, unlike the stateless Verified; equality and
 * hashing depend only on that id, and the hash and the text come from AuthSessionId's helpers.
 */
package app.auth5;

public final class NotVerified implements VerificationState {

    public final long sessionId;

    public NotVerified(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotVerified)) return false;
        NotVerified o = (NotVerified) other;
        return sessionId == o.sessionId;
    }

    @Override
    public int hashCode() {
        return AuthSessionId.hashLong(sessionId);
    }

    @Override
    public String toString() {
        String idStr = AuthSessionId.toDisplayString(sessionId);
        StringBuilder sb = new StringBuilder("NotVerified(sessionId=");
        sb.append(idStr);
        sb.append(")");
        return sb.toString();
    }
}
