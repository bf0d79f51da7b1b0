/*
 * A four-argument suspend function with two variants, used by SettingsViewModel as the handler
 * body for the navigateBack intent (variant 0) and the activate intent (variant 1). invoke does
 * not use its two ViewState values or the Unit; it builds a fresh instance tied to the caller's
 * continuation and runs invokeSuspend on it right away. Neither variant suspends, so each call
 * finishes before returning.
 */
package app.dashboard.state;

import androidx.glance.appwidget.protobuf.g1_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScreenEffectSuspend extends x70.i_2 implements e80.m_2 {
    public final int variant;
    public final SettingsViewModel viewModel;

    /**
     * The 4 passed to super is the number of arguments invoke takes: the previous and next
     * ViewState, a Unit, and the continuation.
     */
    public ScreenEffectSuspend(SettingsViewModel settingsViewModel, v70.a_2 continuation, int i) {
        super(4, continuation);
        this.variant = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        ViewState viewState = (ViewState) obj;
        ViewState viewState2 = (ViewState) obj2;
        Unit unit = (Unit) obj3;
        v70.a_2 continuation = (v70.a_2) obj4;
        // A new instance is made on each call, so the continuation stored by the constructor is
        // the current caller's, while the variant and view model are carried over.
        switch (i) {
            case 0:
                ScreenEffectSuspend screenEffectSuspend = new ScreenEffectSuspend(this.viewModel, continuation, 0);
                Unit unit2 = Unit.INSTANCE;
                return screenEffectSuspend.invokeSuspend(unit2);
            default:
                ScreenEffectSuspend screenEffectSuspend2 = new ScreenEffectSuspend(this.viewModel, continuation, 1);
                Unit unit3 = Unit.INSTANCE;
                return screenEffectSuspend2.invokeSuspend(unit3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // r70.p_2.a gets the incoming result before any work is done; its return value is
                // not used.
                r70.p_2.a(obj);
                // Variant 0 calls the view model's j() and completes at once with Unit.
                settingsViewModel.j();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                // Any other variant calls g1_2.c with the purchase state, the resources id, null
                // and 6, then completes with Unit.
                g1_2.c(settingsViewModel.dependencies.purchaseState, settingsViewModel.resources.id, null, 6);
                return Unit.INSTANCE;
        }
    }
}
