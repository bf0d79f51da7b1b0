/*
 * Reducers that take only the state. invoke puts the incoming state into a new instance of the
 * same kind and runs invokeSuspend at once. Kind 0, the confirmAllSessionsDeletion reducer,
 * returns a copy with its boolean argument true. Kind 1, the closeSessionDetails reducer, returns
 * a copy with it false.
 */
package app.sessions;

import kotlin.Unit;

public final class SessionToggleLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    /**
     * invoke sets this on the fresh instance; it stays null on the template registered in
     * SessionViewModel.
     */
    public ViewState state;
    public final int kind;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ViewState p = (ViewState) p0;
        // The second argument is ignored.
        kotlin.coroutines.Continuation p_3 = (kotlin.coroutines.Continuation) p2;
        switch (this.kind) {
            case 0: {
                SessionToggleLambda sessionToggleLambda = new SessionToggleLambda(3, p_3, 0);
                sessionToggleLambda.state = p;
                return sessionToggleLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                SessionToggleLambda sessionToggleLambda2 = new SessionToggleLambda(3, p_3, 1);
                sessionToggleLambda2.state = p;
                return sessionToggleLambda2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    public SessionToggleLambda(int p0, kotlin.coroutines.Continuation p1, int kind) {
        super(p0, p1);
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.kind) {
            case 0: {
                ViewState viewState = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                // Only the boolean argument gets a value here; the other slots are passed null.
                return ViewState.copy(viewState, null, null, null, null, true, 15);
            }
            default: {
                ViewState viewState_2 = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons obj_2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                return ViewState.copy(viewState_2, null, null, null, null, false, 27);
            }
        }
    }
}
