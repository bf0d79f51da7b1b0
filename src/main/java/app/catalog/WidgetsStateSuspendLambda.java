/*
 * Two reducers for the widgets screen, chosen by variant. invoke takes the current ViewState, a
 * Unit payload and a continuation, puts the state on a fresh instance and runs invokeSuspend at
 * once. Variant 0 backs out of a category: a Widgets page becomes AmountLabelLambda, and an
 * AmountLabelLambda page is returned as the same object. Every other variant sets the page to
 * AmountLabelLambda unconditionally.
 */
package app.catalog;

import continuation.SuspendContinuation;

import coroutines.SuspendingLambda;

import coroutinestate.SuspendMarker;

import functions.ComposableContent;

import results.ResultUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class WidgetsStateSuspendLambda extends SuspendingLambda implements ComposableContent {
    /**
     * invoke sets this on the new instance before invokeSuspend reads it; an instance made only by
     * the constructor, as in the presenter, leaves it null.
     */
    public ViewState state;
    public final int variant;

    public WidgetsStateSuspendLambda(int i, SuspendContinuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        ViewState viewState = (ViewState) obj;
        Unit unit = (Unit) obj2;
        SuspendContinuation continuation = (SuspendContinuation) obj3;
        switch (i) {
            case 0:
                // A new instance per call keeps each invocation's state off the shared instance
                // registered in the presenter.
                WidgetsStateSuspendLambda widgetsStateSuspendLambda = new WidgetsStateSuspendLambda(3, continuation, 0);
                widgetsStateSuspendLambda.state = viewState;
                return widgetsStateSuspendLambda.invokeSuspend(Unit.INSTANCE);
            default:
                WidgetsStateSuspendLambda widgetsStateSuspendLambda2 = new WidgetsStateSuspendLambda(3, continuation, 1);
                widgetsStateSuspendLambda2.state = viewState;
                return widgetsStateSuspendLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        AmountLabelLambda amountLabelLambda = AmountLabelLambda.INSTANCE;
        switch (i) {
            case 0:
                ViewState viewState = this.state;
                SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                // A failed resumed value is rethrown before any state is read.
                ResultUtils.throwOnFailure(obj);
                SelectionState selectionState = viewState.page;
                if (selectionState instanceof Widgets) {
                    // Backing out of a category returns a copy whose page is AmountLabelLambda.
                    viewState = ViewState.copy$default(viewState, amountLabelLambda, null, 6);
                } else if (!(selectionState instanceof AmountLabelLambda)) {
                    throw new NoWhenBranchMatchedException();
                }
                return viewState;
            default:
                ViewState viewState2 = this.state;
                SuspendMarker suspended2 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Unlike variant 0 there is no type check, so even an AmountLabelLambda page
                // yields a new copy rather than the same object.
                return ViewState.copy$default(viewState2, amountLabelLambda, null, 6);
        }
    }
}
