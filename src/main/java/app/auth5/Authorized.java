/*
 * Successful sign-in outcome holding the session id, the credentials and a flag for opening Google
 * two-factor, with value-based equality, hashing and printing built on the AuthSessionId helpers.
 */
package app.auth5;

import util.ComposeUtils;

public final class Authorized implements AuthOutcome {

    public final long sessionId;
    public final AuthCredentials credentials;
    public final boolean openGoogle2f;

    public Authorized(long sessionId, AuthCredentials credentials, boolean openGoogle2f) {
        this.sessionId = sessionId;
        this.credentials = credentials;
        this.openGoogle2f = openGoogle2f;
    }

    @Override
    public long getSessionId() {
        return sessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Authorized)) return false;
        Authorized o = (Authorized) other;
        // credentials must be non-null here and in hashCode, since both call methods on it.
        return sessionId == o.sessionId
                && credentials.equals(o.credentials)
                && openGoogle2f == o.openGoogle2f;
    }

    @Override
    public int hashCode() {
        int result = AuthSessionId.hashLong(sessionId);
        result = 31 * result + credentials.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + (openGoogle2f ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        // The id is printed through AuthSessionId.toDisplayString rather than as a bare number.
        String idStr = AuthSessionId.toDisplayString(sessionId);
        StringBuilder sb = new StringBuilder("Authorized(id=");
        sb.append(idStr).append(", credentials=").append(credentials).append(", openGoogle2f=");
        return ComposeUtils.appendBooleanAndString(sb, openGoogle2f, ")");
    }
}
