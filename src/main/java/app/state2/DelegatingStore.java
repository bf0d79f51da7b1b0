/*
 * Joins two collaborators into one object that is both a ComposableStore and a FlowController. The
 * ComposableStore calls (compose, getState, transform, observe) go to store, and the
 * FlowController calls (appendNode, dispatchStep, invalidate, replaceItems, reset) go to sink,
 * with arguments and results passed through as they are. Only compose adds work of its own,
 * wrapping the call in a Compose replace group.
 */
package app.state2;

import app.feedback2.ActionContent;
import app.flow.FlowController;
import app.trade.ui.TradeScreen;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DelegatingStore implements ComposableStore, FlowController {

    /**
     * Receives compose, getState, transform and observe.
     */
    public final ComposableStore store;
    /**
     * Receives appendNode, dispatchStep, invalidate, replaceItems and reset.
     */
    public final FlowController sink;

    public DelegatingStore(ComposableStore store, FlowController flowController) {
        this.store = store;
        this.sink = flowController;
    }

    @Override
    public final Object appendNode(k2.b_2 composableLambdaImpl, int i, kotlin.coroutines.Continuation continuation) {
        return sink.appendNode(composableLambdaImpl, i, continuation);
    }

    @Override
    public final Object compose(Function1 function1, Composer composer, int i) {
        // The fixed group key lets Compose match this call site across recompositions;
        // startReplaceGroup and endReplaceGroup must stay paired around the delegated call.
        composer.startReplaceGroup(-1677255283);
        // Masking with 14 keeps only bits 1 to 3 of the flags, so 31 becomes 14 and 1 becomes 0.
        Object compose = store.compose(function1, composer, i & 14);
        composer.endReplaceGroup();
        return compose;
    }

    @Override
    public final Object dispatchStep(int i, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return sink.dispatchStep(i, continuation);
    }

    @Override
    public final TradeScreen getState() {
        return store.getState();
    }

    @Override
    public final Object invalidate(Object obj, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return sink.invalidate(obj, continuation);
    }

    @Override
    public final void observe(ActionContent actionContent) {
        store.observe(actionContent);
    }

    @Override
    public final Object replaceItems(int i, List list, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return sink.replaceItems(i, list, continuation);
    }

    @Override
    public final Object reset(kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return sink.reset(continuation);
    }

    @Override
    public final Object transform(FlowController flowController, Object obj, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return store.transform(flowController, obj, continuation);
    }
}
