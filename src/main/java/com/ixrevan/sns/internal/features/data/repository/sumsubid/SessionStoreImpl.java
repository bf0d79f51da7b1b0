/*
 * Holds the current SessionState in a state holder that starts from an all-default state, and
 * exposes it both as the current value and through getStateFlow. reset, update and updateFlag each
 * read the current state, build a replacement and retry until the holder accepts it. update
 * replaces the session id and the rotated-document flag; updateFlag replaces the upload flag and
 * the required id types.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid;

import jb0.g1_2;
import jb0.i_2;
import jb0.u_2;
import jb0.z1_2;

public final class SessionStoreImpl implements SessionStore {
    /**
     * Kotlin default mask 15 (binary 1111) leaves all four SessionState fields at their defaults,
     * which is the same state reset restores.
     */
    public final g1_2 stateFlow = u_2.c(new SessionStore.SessionState(null, false, false, null, 15, null));

    @Override
    public SessionStore.SessionState getState() {
        return (SessionStore.SessionState) ((z1_2) this.stateFlow).getValue();
    }

    @Override
    public i_2 getStateFlow() {
        return this.stateFlow;
    }

    @Override
    public void reset() {
        z1_2 flow;
        Object current;
        // Retries until the state is swapped atomically.
        do {
            flow = (z1_2) this.stateFlow;
            current = flow.getValue();
        } while (!flow.n(current, new SessionStore.SessionState(null, false, false, null, 15, null)));
    }

    @Override
    public void update(String sessionId, boolean rejectRotatedDocument) {
        // Retries until the state is swapped atomically.
        while (true) {
            z1_2 flow = (z1_2) this.stateFlow;
            Object current = flow.getValue();
            SessionStore.SessionState state = (SessionStore.SessionState) current;
            // Copy mask 10 (binary 1010) keeps the second and fourth fields from the current
            // state, so only the session id and rotated-document flag change.
            if (flow.n(current, SessionStore.SessionState.copy$default(state, sessionId, false, rejectRotatedDocument, null, 10, null))) {
                return;
            }
        }
    }

    @Override
    public void updateFlag(boolean uploadEnable, String requiredIdsTypes) {
        // Retries until the state is swapped atomically.
        while (true) {
            z1_2 flow = (z1_2) this.stateFlow;
            Object current = flow.getValue();
            SessionStore.SessionState state = (SessionStore.SessionState) current;
            // Mask 5 (binary 0101) keeps the first and third fields, so the session id and
            // rotated-document flag survive; the false passed for the third field is ignored.
            if (flow.n(current, SessionStore.SessionState.copy$default(state, null, uploadEnable, false, requiredIdsTypes, 5, null))) {
                return;
            }
        }
    }
}
