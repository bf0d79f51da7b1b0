/*
 * The body that BringIntoViewResponderNode.scrollIntoView runs inside its coroutine scope. create
 * copies the node, target coordinates, bounds provider and requester into a fresh instance and
 * records the scope. invoke casts its arguments and runs that copy. invokeSuspend starts two child
 * coroutines in the scope: a CoroutineTask over the node, coordinates and bounds provider, and a
 * ScreenFlowLambda over the node and requester.
 */
package app.tasks3;

import androidx.fragment.app.n_2;

import app.cabinet3.ScreenFlowLambda;
import app.coroutine.state.CoroutineScope;
import app.coroutine.state.Coroutines;
import app.flow5.CoroutineTask;
import app.util.DispatchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import node.NodeCoordinatorHolder;

import results.ResultUtils;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

public final class RelocationCoroutine extends SuspendLambda implements Function2 {
    public final BringIntoViewResponderNode node;
    public final NodeCoordinatorHolder coordinates;
    public final DispatchLambda boundsProvider;
    public final n_2 requester;
    /**
     * Set only by create; invoke always runs the copy, so the scope is present when invokeSuspend
     * reads it.
     */
    public Object scope;

    public RelocationCoroutine(final BringIntoViewResponderNode node, final NodeCoordinatorHolder coordinates, final DispatchLambda boundsProvider, final n_2 requester, final Continuation continuation) {
        super(2, continuation);
        this.node = node;
        this.coordinates = coordinates;
        this.boundsProvider = boundsProvider;
        this.requester = requester;
    }

    @Override
    public final Continuation create(final Object scope, final Continuation completion) {
        final DispatchLambda boundsProvider = this.boundsProvider;
        final n_2 requester = this.requester;
        final RelocationCoroutine relocationCoroutine = new RelocationCoroutine(this.node, this.coordinates, boundsProvider, requester, completion);
        relocationCoroutine.scope = scope;
        return relocationCoroutine;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((RelocationCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before anything is launched.
        ResultUtils.throwOnFailure(o);
        final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        final DispatchLambda boundsProvider = this.boundsProvider;
        final BringIntoViewResponderNode node = this.node;
        final NodeCoordinatorHolder coordinates = this.coordinates;
        // The first launch's result is discarded. Both children are started without waiting, so
        // they run side by side in the same scope.
        Coroutines.launch(coroutineScope, null, null, new CoroutineTask(node, coordinates, boundsProvider, null, 4), 3);
        final n_2 requester = this.requester;
        o = Coroutines.launch(coroutineScope, null, null, new ScreenFlowLambda(node, requester, null, 10), 3);
        // Returns what the second launch produced rather than Unit; scrollIntoView replaces any
        // non-suspended result with Unit anyway.
        return o;
    }
}
