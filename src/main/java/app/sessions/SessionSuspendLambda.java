package app.sessions;

import accountfilter.DialogFactory;

import androidx.glance.appwidget.protobuf.g1_2;

import app.loader.ScreenLoader;
import app.session.model.UserSession;

import account.IdValue;

import kotlin.Unit;

/**
 * Side effect for the session deletion intents; the session arrives as the third argument.
 */
public final class SessionSuspendLambda extends x70.i_2 implements e80.m_2 {
    public UserSession session;
    public final int kind;
    public final SessionViewModel viewModel;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        UserSession p32 = (UserSession) p2;
        v70.a_2 p4 = (v70.a_2) p3;
        switch (this.kind) {
            case 0: {
                // Each call gets a fresh instance, so the session field is never shared between
                // invocations.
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

    public SessionSuspendLambda(SessionViewModel sessionViewModel, v70.a_2 p4, int kind) {
        super(4, p4);
        this.kind = kind;
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.kind) {
            case 0: {
                UserSession userSession = this.session;
                w70.a_2 obj = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a($result);
                // Kind 0 only posts a dialog effect for the session; the loader runs from kind 1,
                // which is bound to the confirm intent.
                this.viewModel.postEffect(new DialogFactory(2, userSession));
                return Unit.INSTANCE;
            }
            default: {
                UserSession session = this.session;
                w70.a_2 obj_2 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a($result);
                ScreenLoader loader = this.viewModel.deps.stepTen;
                // Kind 1 starts stepTen with the id of the session being deleted.
                Integer id = session.id;
                g1_2.c(loader, new IdValue(id), null, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
