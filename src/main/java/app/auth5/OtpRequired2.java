/*
 * Auth outcome that carries just a session id; equality and hashing depend only on that id,
 * through AuthSessionId.hashLong.
 */
package app.auth5;

public final class OtpRequired2 implements AuthOutcome {

    public final long sessionId;

    public OtpRequired2(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public long getSessionId() {
        return sessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OtpRequired2)) return false;
        OtpRequired2 o = (OtpRequired2) other;
        return sessionId == o.sessionId;
    }

    @Override
    public int hashCode() {
        return AuthSessionId.hashLong(sessionId);
    }

    @Override
    public String toString() {
        String idStr = AuthSessionId.toDisplayString(sessionId);
        // The printed name drops the trailing 2, so the text reads OtpRequired(id=…).
        return "OtpRequired(id=" + idStr + ")";
    }
}
