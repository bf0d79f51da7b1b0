/*
 * Handles clicks on a session row. Kind 0 dispatches action.sessions.currentSession to
 * openSessionDetails, and other kinds dispatch action.activeSession to requestSessionDeletion.
 * Both values are read at invoke time, not when the lambda is built.
 */
package app.sessions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionLambda0 implements Function0 {
    public final int kind;
    public final SessionDetailsModel state;
    public final ViewState action;

    public SessionLambda0(SessionDetailsModel state, ViewState action, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.openSessionDetails.dispatch(this.action.sessions.currentSession);
                return Unit.INSTANCE;
            default:
                this.state.requestSessionDeletion.dispatch(this.action.activeSession);
                return Unit.INSTANCE;
        }
    }
}
