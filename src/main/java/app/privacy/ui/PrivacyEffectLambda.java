/*
 * Suspend lambda of four arguments that PrivacyPresenter attaches to the navigate-back intent
 * (variant 0) and the share-app intent (variant 1). invoke ignores its first three arguments,
 * builds a fresh instance with the same presenter and variant, and runs invokeSuspend directly.
 * Variant 0 calls presenter.j(). Any other variant hands a SuspendBlock with code 25 to e0_2.u,
 * together with the presenter's scope a and lb0.m_2.a.e. Both paths then return Unit.a.
 */
package app.privacy.ui;

import app.coroutine.state.e0_2;
import app.coroutine.state.q0_2;

import app.tasks.SuspendBlock;

import kotlin.Unit;

import r70.p_2;

public final class PrivacyEffectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    
    public final int variant;
    public final PrivacyPresenter presenter;
    
    public PrivacyEffectLambda(PrivacyPresenter presenter, kotlin.coroutines.Continuation continuation, int variant) {
        super(4, continuation);
        this.variant = variant;
        this.presenter = presenter;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int variant = this.variant;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p4;
        switch (variant) {
            case 0:
                return new PrivacyEffectLambda(presenter, continuation, 0).invokeSuspend(Unit.a);
            default:
                // Any variant other than 0 is rebuilt as 1, so it takes the share path.
                return new PrivacyEffectLambda(presenter, continuation, 1).invokeSuspend(Unit.a);
        }
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        int variant = this.variant;
        jd0.e_2 presenter = this.presenter;
        switch (variant) {
            case 0:
            {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a($result);
                presenter.j();
                return Unit.a;
            }
            default:
            {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a($result);
                lb0.d_2 scope = presenter.a;
                nb0.e_2 defaultDispatcher = q0_2.a;
                // The SuspendBlock receives the presenter so it can reach presenter fields; the
                // null and the trailing 2 are passed exactly as given.
                e0_2.u(scope, lb0.m_2.a.e, null, new SuspendBlock(presenter, null, 25), 2);
                return Unit.a;
            }
        }
    }
}
