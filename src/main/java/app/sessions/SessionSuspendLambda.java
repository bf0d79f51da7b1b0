/*
 * Runs session-specific side effects for SessionViewModel, chosen by kind. invoke reads the third
 * argument as the session, builds a new instance holding it and runs invokeSuspend at once. Kind
 * 0, used for requestSessionDeletion, posts a DialogFactory effect carrying the session. Kind 1,
 * used for confirmSessionDeletion, passes deps.stepTen and an IdValue of the session id to g1_2.c.
 */
package app.sessions;

import accountfilter.DialogFactory;

import androidx.glance.appwidget.protobuf.g1_2;

import app.loader.ScreenLoader;
import app.session.model.UserSession;

import account.IdValue;

import kotlin.Unit;

public final class SessionSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * invoke sets this before invokeSuspend runs; the registered template keeps it null.
     */
    public UserSession session;
    public final int kind;
    public final SessionViewModel viewModel;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // The first two arguments are ignored.
        UserSession p32 = (UserSession) p2;
        kotlin.coroutines.Continuation p4 = (kotlin.coroutines.Continuation) p3;
        switch (this.kind) {
            case 0: {
                SessionSuspendLambda sessionSuspendLambda = new SessionSuspendLambda(this.viewModel, p4, 0);
                sessionSuspendLambda.session = p32;
                return sessionSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                SessionSuspendLambda sessionSuspendLambda2 = new SessionSuspendLambda(this.viewModel, p4, 1);
                sessionSuspendLambda2.session = p32;
                return sessionSuspendLambda2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    public SessionSuspendLambda(SessionViewModel sessionViewModel, kotlin.coroutines.Continuation p4, int kind) {
        super(4, p4);
        this.kind = kind;
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.kind) {
            case 0: {
                UserSession userSession = this.session;
                kotlin.coroutines.intrinsics.CoroutineSingletons obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                this.viewModel.postEffect(new DialogFactory(2, userSession));
                return Unit.INSTANCE;
            }
            default: {
                UserSession session = this.session;
                kotlin.coroutines.intrinsics.CoroutineSingletons obj_2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                ScreenLoader loader = this.viewModel.deps.stepTen;
                // The session must be non-null here, or reading id throws NullPointerException.
                // SessionViewModel binds stepTen's flow together with SessionResultHandler kind 0
                // and SessionErrorHandler kind 1.
                Integer id = session.id;
                g1_2.c(loader, new IdValue(id), null, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
