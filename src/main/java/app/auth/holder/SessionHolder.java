/*
 * Wraps a SessionRepository as a TokenProvider, holding it in the final source field that only the
 * constructor sets.
 */
package app.auth.holder;

import app.auth.remote.SessionRepository;

import network2.TokenProvider;

public final class SessionHolder implements TokenProvider {

    public final SessionRepository source;

    public SessionHolder(SessionRepository source) {
        this.source = source;
    }
}
