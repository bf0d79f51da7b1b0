/*
 * Reducers that take the current state and a session and return a copied state. invoke makes a new
 * instance of the same kind, stores both inputs in its fields and runs invokeSuspend at once. The
 * instances registered in SessionViewModel therefore act only as templates. Kind 0 is the
 * confirmSessionDeletion reducer and kind 1 the openSessionDetails one.
 */
package app.sessions;

import app.session.model.UserSession;

import kotlin.Unit;

public final class SessionSuspendActionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    /**
     * invoke fills this on the fresh instance; it stays null on the registered template.
     */
    public ViewState state;
    public UserSession session;
    public final int kind;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ViewState p = (ViewState) p0;
        UserSession p22 = (UserSession) p1;
        kotlin.coroutines.Continuation p3 = (kotlin.coroutines.Continuation) p2;
        switch (this.kind) {
            case 0: {
                SessionSuspendActionLambda sessionSuspendActionLambda = new SessionSuspendActionLambda(3, p3, 0);
                sessionSuspendActionLambda.state = p;
                sessionSuspendActionLambda.session = p22;
                return sessionSuspendActionLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                SessionSuspendActionLambda sessionSuspendActionLambda2 = new SessionSuspendActionLambda(3, p3, 1);
                sessionSuspendActionLambda2.state = p;
                sessionSuspendActionLambda2.session = p22;
                return sessionSuspendActionLambda2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * p0 is the arity passed to SuspendLambda; invoke always passes 3.
     */
    public SessionSuspendActionLambda(int p0, kotlin.coroutines.Continuation p1, int kind) {
        super(p0, p1);
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.kind) {
            case 0: {
                ViewState viewState = this.state;
                UserSession userSession = this.session;
                kotlin.coroutines.intrinsics.CoroutineSingletons obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                // The session goes into the fourth argument slot of copy, with the boolean set to
                // false.
                return ViewState.copy(viewState, null, null, null, userSession, false, 19);
            }
            default: {
                ViewState viewState_2 = this.state;
                UserSession userSession_2 = this.session;
                kotlin.coroutines.intrinsics.CoroutineSingletons obj_2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                // This is the same copy as kind 0, except the session goes into the third slot and
                // the fourth is null.
                return ViewState.copy(viewState_2, null, null, userSession_2, null, false, 27);
            }
        }
    }
}
