package app.signals;

import kotlin.Unit;

/**
 * Suspend lambda of arity 4 that serves two intent handlers. caseIndex chooses the body.
 */
public final class IntentHandlerLambda extends x70.i_2 implements e80.m_2 {

    // 0 handles navigateBack, 1 handles openFilter
    public final int caseIndex;
    public final SignalsTabFeature feature;

    public IntentHandlerLambda(SignalsTabFeature feature, v70.a_2 completion, int caseIndex) {
        super(4, completion);
        this.caseIndex = caseIndex;
        this.feature = feature;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.caseIndex) {
            case 0:
                // Each call builds a fresh instance bound to the fourth argument as its
                // continuation. The first three arguments are ignored.
                return new IntentHandlerLambda(this.feature, (v70.a_2) p4, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new IntentHandlerLambda(this.feature, (v70.a_2) p4, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (this.caseIndex) {
            case 0:
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(o);
                this.feature.init();
                return Unit.INSTANCE;
            default:
                w70.a_2 suspended2 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(o);
                // Any caseIndex other than 0 takes this branch and dispatches CardStatus.
                this.feature.dispatch(CardStatus.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
