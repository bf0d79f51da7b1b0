package app.feature;

import app.menu.SupportMenuItem;

import kotlin.Unit;

/**
 * Four-argument suspend lambda that runs one store action chosen by mode. Any mode above 2 falls
 * through to the support branch.
 */
public final class WithdrawalActionLambda extends x70.i_2 implements e80.m_2
{
    public final int mode;
    public final FeatureStore store;
    
    public WithdrawalActionLambda(final int mode, final FeatureStore store, final v70.a_2 completion) {
        this.mode = mode;
        this.store = store;
        super(4, completion);
    }
    
    /**
     * The first three arguments are ignored. Only the completion is kept, and a fresh instance
     * runs each call.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
        final int mode = this.mode;
        final v70.a_2 completion = (v70.a_2)p4;
        switch (mode) {
            case 0:
                return new WithdrawalActionLambda(0, this.store, completion).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new WithdrawalActionLambda(1, this.store, completion).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new WithdrawalActionLambda(2, this.store, completion).invokeSuspend(Unit.INSTANCE);
            default:
                return new WithdrawalActionLambda(3, this.store, completion).invokeSuspend(Unit.INSTANCE);
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final int mode = this.mode;
        final FeatureStore store = this.store;
        switch (mode) {
            case 0: {
                final w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(o);
                // Mode 0 reloads the store and sends no action.
                store.refresh();
                return Unit.INSTANCE;
            }
            case 1: {
                final w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(o);
                // Modes 1 and 2 differ only in the action object they send.
                store.sendAction(BarCompanion.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                final w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(o);
                store.sendAction(AccountRowLambda.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                final w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(o);
                // This branch goes through accountSource rather than sendAction.
                store.accountSource.send(SupportMenuItem.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
