/*
 * Suspend lambda that performs one navigation step for SupportViewModel when a state-machine
 * handler fires. A stateType of 0 opens SupportMenuItem through the view model's navigator; any
 * other value calls navigateBack. invoke ignores the two CacheEntry values and the Unit it
 * receives, and runs a fresh copy bound to the given continuation.
 */
package app.form.state;

import app.menu.SupportMenuItem;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import r70.p_2;

public final class NavigationEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements m_2 {
    /**
     * Copied unchanged into the fresh instance made by invoke; SupportViewModel uses 0 for contact
     * support and 1 for navigate back.
     */
    public final int stateType;
    public final SupportViewModel viewModel;

    public NavigationEffect(SupportViewModel viewModel, kotlin.coroutines.Continuation continuation, int stateType) {
        super(4, continuation);
        this.stateType = stateType;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int stateType = this.stateType;
        CacheEntry cacheEntry = (CacheEntry) first;
        CacheEntry cacheEntry2 = (CacheEntry) second;
        Unit unit = (Unit) third;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) fourth;
        switch (stateType) {
            case 0:
                return new NavigationEffect(viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new NavigationEffect(viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int stateType = this.stateType;
        SupportViewModel viewModel = this.viewModel;
        switch (stateType) {
            case 0:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    // The resume result goes to p_2.a before navigating, and both branches finish
                    // without suspending and return Unit.
                    p_2.a(result);
                    viewModel.navigator.onItemClick(SupportMenuItem.INSTANCE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    p_2.a(result);
                    viewModel.navigateBack();
                    return Unit.INSTANCE;
                }
        }
    }
}
