/*
 * Runs two coroutine handlers for the copier feature, chosen by the selector given at
 * construction, each reacting to a ComponentHolder state. invoke builds a fresh instance with the
 * supplied continuation, stores the first argument as its state and runs its body at once.
 * Selector 0 may send a status event through the traders view model; any other selector refreshes
 * the feature while the state is not loaded.
 */
package app.copier;

import app.ui2.ActionSender;

import continuations.ContinuationHandle;

import coroutines.CoroutineLambda;

import functions.QuadFunction;

import intrinsics.SuspendMarker;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import results.ResultUtils;

import app.traders.TradersViewModel;

public final class CopierSuspendLambda extends CoroutineLambda implements QuadFunction {
    /**
     * invoke sets this on the fresh instance before calling invokeSuspend; the instance that
     * receives invoke never reads its own state.
     */
    public ComponentHolder state;
    public final int $arity;
    public final CopierFeature this$0;

    public CopierSuspendLambda(CopierFeature feature, ContinuationHandle continuation, int i) {
        // Declares four parameters, of which invoke uses only the first and the fourth, the
        // continuation.
        super(4, continuation);
        this.$arity = i;
        this.this$0 = feature;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$arity) {
            case 0:
                CopierSuspendLambda copierSuspendLambda = new CopierSuspendLambda(this.this$0, (ContinuationHandle) obj4, 0);
                copierSuspendLambda.state = (ComponentHolder) obj;
                return copierSuspendLambda.invokeSuspend(Unit.INSTANCE);
            default:
                CopierSuspendLambda copierSuspendLambda2 = new CopierSuspendLambda(this.this$0, (ContinuationHandle) obj4, 1);
                copierSuspendLambda2.state = (ComponentHolder) obj;
                return copierSuspendLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int arity = this.$arity;
        CopierFeature feature = this.this$0;
        switch (arity) {
            case 0: {
                TradersViewModel viewModel = feature.viewModel;
                ComponentHolder state = this.state;
                SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Sends one of two status events depending on whether the copier is active.
                if (state.copier != null) {
                    // A mode ordinal of 0 sends nothing, 1 or 2 sends an event, and any other
                    // ordinal throws NoWhenBranchMatchedException. A null copier skips all of
                    // this.
                    int ordinal = state.mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        if (state.copier.isActive()) {
                            ActionSender.send(viewModel.activeStatusEvent, null, 3);
                        } else {
                            ActionSender.send(viewModel.inactiveStatusEvent, null, 3);
                        }
                    } else {
                        Unit unit = Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ComponentHolder state = this.state;
                SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                if (!state.loaded) {
                    // Refresh is requested only while the state reports that it has not loaded.
                    feature.refresh();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
