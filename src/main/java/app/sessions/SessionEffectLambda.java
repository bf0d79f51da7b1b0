package app.sessions;

import app.ui2.ActionSender;

import kotlin.Unit;

/**
 * Side effect that ignores its arguments and acts only on the view model: kind 0 posts
 * sessionSpec, kind 1 triggers stepEleven, any other kind exits.
 */
public final class SessionEffectLambda extends x70.i_2 implements e80.m_2 {
    public final int kind;
    public final SessionViewModel viewModel;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        v70.a_2 continuation = (v70.a_2) p3;
        switch (this.kind) {
            case 0:
                // Each call gets its own instance, like the other suspend lambdas here.
                return new SessionEffectLambda(this.viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new SessionEffectLambda(this.viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new SessionEffectLambda(this.viewModel, continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    public SessionEffectLambda(SessionViewModel sessionViewModel, v70.a_2 p_4, int kind) {
        super(4, p_4);
        this.kind = kind;
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.kind) {
            case 0: {
                w70.a_2 obj = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a($result);
                this.viewModel.postEffect(SessionComposables.sessionSpec);
                return Unit.INSTANCE;
            }
            case 1: {
                w70.a_2 obj_2 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a($result);
                ActionSender.send(this.viewModel.deps.stepEleven, null, 3);
                return Unit.INSTANCE;
            }
            default: {
                w70.a_2 obj_3 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a($result);
                // Bound to the navigate-back intent.
                this.viewModel.exit();
                return Unit.INSTANCE;
            }
        }
    }
}
