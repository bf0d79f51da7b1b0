package app.ui.screen2;

import kotlin.Unit;

/**
 * Handler for a four-argument callback. Only the last argument, the completion, is used. Kind 0
 * calls the view model's j, and any other kind sends on actionFlow.
 */
public final class ClickContinuation extends x70.i_2 implements e80.m_2 {
    public final int clickKind;
    public final ScreenViewModel clickViewModel;

    public ClickContinuation(ScreenViewModel viewModel, v70.a_2 completion, int kind) {
        super(4, completion);
        this.clickViewModel = viewModel;
        this.clickKind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.clickKind) {
            case 0: {
                ClickContinuation continuation = new ClickContinuation(this.clickViewModel, (v70.a_2) p3, 0);
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ClickContinuation continuation = new ClickContinuation(this.clickViewModel, (v70.a_2) p3, 1);
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.clickKind) {
            case 0: {
                w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.clickViewModel.j();
                break;
            }
            default: {
                w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                // Sends null with default flags on the dependencies' action flow.
                ad.p1_2.b(this.clickViewModel.dependencies.actionFlow, null, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
