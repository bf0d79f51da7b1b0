/*
 * Captures a repository's sessionFlow once, at construction, and exposes it as the final job
 * field.
 */
package app.account3;

import app.coroutines.UserRepository;

import jb0.i_2;

public final class ScopeHolder {
    public final i_2 job;

    public ScopeHolder(UserRepository component) {
        this.job = component.sessionFlow;
    }

}
